package pl.cysator.deepandroid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import pl.cysator.deepandroid.book_details.BookDetailsActivity;
import pl.cysator.deepandroid.books.container.BooksContainerActivity;
import pl.cysator.deepandroid.communication.BaseDataCallback;

import stubbackend.StubBackend;

/**
 * The host's part of a test: one stub backend for the test JVM, the app pointed at it, and a
 * clock that runs the main looper while network answers arrive. Tests of the running app extend it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    private static StubBackend backend;

    /** The audio sources that the app's media players were given, in order. */
    public static final List<DataSource> played = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Before
    public void prepareAndroid() {
        android();
    }

    /** The download service's connection ends with the test's app, as with its process. */
    @After
    public void endAndroid() {
        FileDownloader.getImpl().unBindService();
    }

    /** Starts the backend once and points the app at it; call before the app is created. */
    public static synchronized StubBackend backend() {
        if (backend == null) {
            // Retrofit answers on the main thread, as on a device, only when it sees Android's VM.
            System.setProperty("java.vm.name", "Dalvik");
            try {
                backend = new StubBackend(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("deep.api.url", backend.url());
        }
        return backend;
    }

    /**
     * What Android does for the app before its screens use the libraries: Picasso's provider is
     * created, and the download service is bound.
     */
    public static void android() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(null));
        // The service took the one message flow of this JVM; in its own process it would have its
        // own, so the app's side gets its receiver back.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // Robolectric's media player plays each source for one second, and the host notes them.
        played.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    /** Runs the main looper, in steps of simulated time, until the condition holds (30 s of real time at most, for slow machines). */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A callback that notes each answer of the app's data provider: "ok", or the error code. */
    public static BaseDataCallback<Object> note(List<String> answers) {
        return new BaseDataCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                answers.add("ok");
            }

            @Override
            public void onError(int code, String message) {
                answers.add(String.valueOf(code));
            }
        };
    }

    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    public static String error(Activity screen, int layout) {
        return String.valueOf(((TextInputLayout) screen.findViewById(layout)).getError());
    }

    public static void awaitDialog(Activity screen, int message) {
        AppHost.runUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof MaterialDialog && dialog.isShowing()
                    && screen.getString(message).contentEquals(((MaterialDialog) dialog).getContentView().getText());
        });
    }

    /** The device: mounted storage with this much free space, storage permissions as given. */
    public static void device(int freeMegabytes, boolean permitted) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int blocks = freeMegabytes * 256;
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, blocks, blocks);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), blocks, blocks, blocks);
        if (permitted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /** A list's row, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a series' books, as a series tap does, once they are listed. */
    public static BooksContainerActivity openSeries(long seriesId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BooksContainerActivity.class).putExtra("seriesId", seriesId);
        BooksContainerActivity screen = Robolectric.buildActivity(BooksContainerActivity.class, intent).setup().get();
        RecyclerView books = screen.findViewById(R.id.books_rv);
        runUntil(() -> books.getAdapter() != null && books.getAdapter().getItemCount() > 0);
        run(200);
        return screen;
    }

    /** Opens a series' books and downloads its first one, as the user does; returns the screen. */
    public static BooksContainerActivity download(long seriesId) {
        device(1000, true);
        BooksContainerActivity screen = openSeries(seriesId);
        RecyclerView books = screen.findViewById(R.id.books_rv);
        row(books, 0).findViewById(R.id.buy_book_button_tv).performClick();
        runUntil(() -> screen.getString(R.string.open_book).equals(((TextView) row(books, 0).findViewById(R.id.buy_book_button_tv)).getText().toString()));
        return screen;
    }

    /** Downloads the first book of series 1 and opens it with OPEN, once its five rows are listed. */
    public static ActivityController<BookDetailsActivity> openBook() {
        BooksContainerActivity books = download(1);
        row(books.findViewById(R.id.books_rv), 0).findViewById(R.id.buy_book_button_tv).performClick();
        ActivityController<BookDetailsActivity> controller = Robolectric.buildActivity(BookDetailsActivity.class, shadowOf(books).getNextStartedActivity()).setup();
        RecyclerView modules = controller.get().findViewById(R.id.modules_rv);
        runUntil(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 5);
        return controller;
    }
}
