/*
 * Drives the books list of series 1 through Robolectric, with its first row standing for book 11:
 * downloading, deleting and downloading again, a download from a dead link, a refused permission
 * request, and too little free space. The last test follows a downloaded book into the dashboard's
 * user list, its update button, the book details screen, and then the last-used card. Every test
 * first calls device(...). The test that passes false there expects a permission request, and the
 * one that passes 300 expects a not-enough-space toast. The helpers below look the row up again on
 * each call, so assertions read the row as it is now.
 */
package pl.cysator.deepandroid.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import pl.cysator.deepandroid.AppHost;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.book_details.BookDetailsActivity;
import pl.cysator.deepandroid.dashboard.DashboardActivity;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public class BookFilesTest extends AppHost {

    /**
     * Takes the first fragment of the series screen that AppHost opens and casts it, so the cast
     * throws if another fragment comes first.
     */
    private static BooksListFragment series(long seriesId) {
        return (BooksListFragment) AppHost.openSeries(seriesId).getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Row 0 of the books list, which the assertions in this class treat as book 11.
     */
    private static View cell(BooksListFragment list) {
        return AppHost.row(list.booksRv, 0);
    }

    /**
     * Reads the label of one button in row 0 and finds the row again each time, so a waiting
     * condition sees labels that change.
     */
    private static String text(BooksListFragment list, int button) {
        return ((TextView) cell(list).findViewById(button)).getText().toString();
    }

    @Test
    public void downloadThenDeleteThenDownloadAgain() {
        device(1000, true);
        BooksListFragment list = series(1);
        DeepContentManager content = list.contentManager;
        // Before any click, book 11 offers the download label.
        assertEquals(list.getString(R.string.download_book), text(list, R.id.buy_book_button_tv));
        java.util.List<Integer> progress = new java.util.ArrayList<>();
        // Collects every progress callback, so the test can prove the download reported progress
        // and did not just finish.
        content.registerDownloadListener(new DeepContentManager.ContentDownloadListener() {
            public void completed(String url, String path, long bookId) { }
            public void onError(Throwable e, long bookId) { }
            public void progress(String url, String path, int soFar, int total, long bookId) { progress.add(soFar); }
        });

        cell(list).findViewById(R.id.buy_book_button_tv).performClick();
        // The progress view has to appear first, and the label then has to turn into open_book;
        // both waits pump the looper through AppHost.runUntil.
        AppHost.runUntil(() -> cell(list).findViewById(R.id.book_download_progress_view).getVisibility() == View.VISIBLE);
        AppHost.runUntil(() -> list.getString(R.string.open_book).equals(text(list, R.id.buy_book_button_tv)));
        assertTrue(content.isContentForBookAvailable(11));
        assertFalse(progress.isEmpty());
        // Beyond the whole book, one file inside the unpacked content ("audio/w111111") has to be
        // on disk.
        assertTrue(content.isContentForFileBookAvailable(11, "audio/w111111"));
        assertEquals(list.getString(R.string.cell_book_delete), text(list, R.id.delete_book_button_tv));

        // Deletion is checked with no waiting, so the content manager has to drop the content
        // within the click.
        cell(list).findViewById(R.id.delete_book_button_tv).performClick();
        assertFalse(content.isContentForBookAvailable(11));
        // After deletion the delete button itself carries the download label, which is why the
        // next click goes to delete_book_button_tv and not to the buy button.
        assertEquals(list.getString(R.string.download_book), text(list, R.id.delete_book_button_tv));

        cell(list).findViewById(R.id.delete_book_button_tv).performClick();
        AppHost.runUntil(() -> content.isContentForBookAvailable(11));
    }

    @Test
    public void aDeadLinkEndsTheDownloadWithAnError() {
        device(1000, true);
        BooksListFragment list = series(1);
        java.util.List<Long> failed = new java.util.ArrayList<>();
        list.contentManager.registerDownloadListener(new DeepContentManager.ContentDownloadListener() {
            public void completed(String url, String path, long bookId) { }
            public void onError(Throwable e, long bookId) { failed.add(bookId); }
            public void progress(String url, String path, int soFar, int total, long bookId) { }
        });
        // Asks the manager directly for a URL that the stub backend does not serve; onError has to
        // report book id 11 and leave no content.
        list.contentManager.downloadBookContentFile(11, AppHost.backend().url() + "/content/none.zip");
        AppHost.runUntil(() -> failed.contains(11L));
        assertFalse(list.contentManager.isContentForBookAvailable(11));
    }

    @Test
    public void refusedPermissionOrTooLittleSpaceCancels() {
        device(1000, false);
        BooksListFragment list = series(1);
        // The ring view is fetched once before the click and polled afterwards, so the same view
        // object has to become visible.
        View ring = cell(list).findViewById(R.id.book_download_progress_view);
        cell(list).findViewById(R.id.buy_book_button_tv).performClick();
        AppHost.runUntil(() -> ring.getVisibility() == View.VISIBLE);
        Activity screen = list.getActivity();
        // Answers the activity's last permission request with two denials, as if the user refused
        // it.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // After the refusal, half a second of looper time has to hide the progress view again.
        AppHost.run(500);
        assertEquals(View.GONE, cell(list).findViewById(R.id.book_download_progress_view).getVisibility());

        device(300, true);
        cell(list).findViewById(R.id.buy_book_button_tv).performClick();
        AppHost.runUntil(() -> list.getString(R.string.not_enough_free_space).equals(ShadowToast.getTextOfLatestToast()));
        // Lets a second of background work run out, so a download that started anyway would have
        // time to finish before the check.
        AppHost.run(1000);
        assertFalse(list.contentManager.isContentForBookAvailable(11));
    }

    @Test
    public void myBooksListsDownloadedBooksAndLastUsed() {
        device(1000, true);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // A fresh install shows the no-books view on the dashboard.
        AppHost.runUntil(() -> dashboard.findViewById(R.id.no_books_content_view).getVisibility() == View.VISIBLE);

        AppHost.download(1);
        AppHost.run(500);
        // Changing book 11 on the backend after the download is what has to make the update button
        // appear further down.
        AppHost.backend().change(11, "level", "A1");

        // A new dashboard instance reloads the list, which now has to hold the one downloaded book
        // on page 0, while the last-used card stays hidden because no book has been opened yet.
        DashboardActivity later = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView mine = later.findViewById(R.id.user_books_rv);
        AppHost.runUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        assertEquals(0, ((ViewPager) later.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.GONE, later.findViewById(R.id.last_used_book).getVisibility());
        View book = AppHost.row(mine, 0);
        AppHost.runUntil(() -> book.findViewById(R.id.update_bt).getVisibility() == View.VISIBLE);
        book.findViewById(R.id.update_bt).performClick();
        // The update button starts an activity whose "seriesId" extra is 1; the default of -1
        // would show the extra was missing.
        AppHost.runUntil(() -> shadowOf(later).peekNextStartedActivity() != null);
        assertEquals(1L, shadowOf(later).getNextStartedActivity().getLongExtra("seriesId", -1));

        book.performClick();
        Intent details = shadowOf(later).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Building the details activity from the recorded intent is what marks the book as last
        // used, as the next dashboard shows.
        Robolectric.buildActivity(BookDetailsActivity.class, details).setup();
        AppHost.run(500);
        DashboardActivity last = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        AppHost.runUntil(() -> last.findViewById(R.id.last_used_book).getVisibility() == View.VISIBLE);
        assertEquals("Everyday English 1", ((TextView) last.findViewById(R.id.last_used_book).findViewById(R.id.title_tv)).getText().toString());
        // Once the book shows on the last-used card, the user books list is empty.
        assertEquals(0, ((RecyclerView) last.findViewById(R.id.user_books_rv)).getAdapter().getItemCount());
    }
}
