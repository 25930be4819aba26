package pl.cysator.deepandroid.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestStore;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
        BooksListPresenterImp graph = new BooksListPresenterImp(2, null);
        DeepApplication.getInstance().getComponent().inject(graph);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BooksContainerActivity.class).putExtra("seriesId", 2L);
        AppHost.run(500);
        BooksContainerActivity screen = Robolectric.buildActivity(BooksContainerActivity.class, intent).setup().get();
        RecyclerView books = screen.findViewById(R.id.books_rv);
        AppHost.runUntil(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 1);
        books.measure(0, 0);
        books.layout(0, 0, 1000, 2000);
        TextView buy = books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buy_book_button_tv);
        buy.performClick();
        AppHost.run(500);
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
        assertEquals(buy.getText().toString(), ((TextView) books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buy_book_button_tv)).getText().toString());
    }

    @After
    public void closeStore() {
        TestStore.clear();
    }

    @Test
    public void reportedPurchaseIsStoredAndUnverifiedDownloadRefused() {
        TestStore.sellAndOwn("book.business1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BooksContainerActivity.class).putExtra("seriesId", 2L);
        BooksContainerActivity screen = Robolectric.buildActivity(BooksContainerActivity.class, intent).setup().get();
        BooksListFragment list = (BooksListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        AppHost.runUntil(() -> list.booksRv.getAdapter() != null && list.booksRv.getAdapter().getItemCount() == 1);
        list.booksRv.measure(0, 0);
        list.booksRv.layout(0, 0, 1000, 2000);
        list.booksRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buy_book_button_tv).performClick();
        AppHost.runUntil(() -> list.databaseStorage.getBookWithId(21).getPurchase() != null);
        assertEquals("token-book.business1", list.databaseStorage.getBookWithId(21).getPurchaseToken());

        list.booksRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buy_book_button_tv).performClick();
        AppHost.runUntil(() -> screen.getString(R.string.payment_verification_failure).equals(ShadowToast.getTextOfLatestToast()));
    }
}
