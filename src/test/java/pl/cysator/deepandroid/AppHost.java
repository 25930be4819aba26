package pl.cysator.deepandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubbackend.StubBackend;

/**
 * The host's part of a test: one stub backend for the test JVM, the app pointed at it, and a
 * clock that runs the main looper while network answers arrive.
 */
public final class AppHost {

    private static StubBackend backend;

    private AppHost() {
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
    }

    /** Runs the main looper, in steps of simulated time, until the condition holds (10 s at most). */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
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

    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
