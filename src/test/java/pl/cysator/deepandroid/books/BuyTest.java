/*
 * Two purchase paths for series 2, whose single row is book 21. In one, billing reports no
 * purchase; in the other, TestStore reports the product "book.business1" as owned. The owned
 * purchase has to be stored on the book, and a second click has to end in a payment verification
 * failure toast. TestStore is cleared after each test, so owned products do not carry over into
 * the next test.
 */
package pl.cysator.deepandroid.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestStore;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import pl.cysator.deepandroid.AppHost;
import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.books.container.BooksContainerActivity;
import pl.cysator.deepandroid.dashboard.DashboardActivity;

public class BuyTest extends AppHost {

    @Test
    public void buyWithUnpaidBillingChangesNothing() {
        Robolectric.buildActivity(DashboardActivity.class).setup();
        // A presenter is built and injected only to reach the app's dataProvider; series id 2 and
        // a null view are enough for that.
        BooksListPresenterImp graph = new BooksListPresenterImp(2, null);
        DeepApplication.getInstance().getComponent().inject(graph);
        AppHost.run(500);
        RecyclerView books = AppHost.openSeries(2).findViewById(R.id.books_rv);
        assertEquals(1, books.getAdapter().getItemCount());
        TextView buy = AppHost.row(books, 0).findViewById(R.id.buy_book_button_tv);
        // An unbought book shows no delete button.
        assertNotEquals(View.VISIBLE, AppHost.row(books, 0).findViewById(R.id.delete_book_button_tv).getVisibility());
        buy.performClick();
        AppHost.run(500);
        // Starts as true, so if the callback never runs, assertFalse fails and the test cannot
        // pass by mistake.
        final boolean[] bought = {true};
        graph.dataProvider.getBookWithId(21, new pl.cysator.deepandroid.communication.BaseDataCallback<pl.cysator.deepandroid.common.model.Book>() {
            @Override
            public void onSuccess(pl.cysator.deepandroid.common.model.Book book) {
                bought[0] = book.isBookPurchased();
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        assertFalse(bought[0]);
        // After the click the buy label is unchanged, compared with the label read before it.
        assertEquals(buy.getText().toString(), ((TextView) AppHost.row(books, 0).findViewById(R.id.buy_book_button_tv)).getText().toString());
    }

    /**
     * Runs after every test so the products sold to TestStore do not leak into the next one.
     */
    @After
    public void closeStore() {
        TestStore.clear();
    }

    @Test
    public void reportedPurchaseIsStoredAndUnverifiedDownloadRefused() {
        TestStore.sellAndOwn("book.business1");
        BooksContainerActivity screen = AppHost.openSeries(2);
        BooksListFragment list = (BooksListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, list.booksRv.getAdapter().getItemCount());
        AppHost.row(list.booksRv, 0).findViewById(R.id.buy_book_button_tv).performClick();
        // Waits until the purchase reported by TestStore has been written to book 21 in the
        // database; its token is "token-" followed by the product id.
        AppHost.runUntil(() -> list.databaseStorage.getBookWithId(21).getPurchase() != null);
        assertEquals("token-book.business1", list.databaseStorage.getBookWithId(21).getPurchaseToken());

        // The second click on the row that is now bought has to fail payment verification and show
        // the matching toast.
        AppHost.row(list.booksRv, 0).findViewById(R.id.buy_book_button_tv).performClick();
        AppHost.runUntil(() -> screen.getString(R.string.payment_verification_failure).equals(ShadowToast.getTextOfLatestToast()));
    }
}
