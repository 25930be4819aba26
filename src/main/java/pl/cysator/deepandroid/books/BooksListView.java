/*
 * Declares what the books list presenter needs from its screen: showing and reloading the list or
 * single rows by position, showing prices and messages, starting purchases and billing lookups,
 * handling book files and downloads, and registering download listeners. Row positions refer to
 * the list passed to showBooksList.
 */
package pl.cysator.deepandroid.books;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.deepandroid.base.BaseView;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public interface BooksListView extends BaseView {
    void reloadBooksList();

    void purchaseProduct(String productId);

    /**
     * Results come back through the callback rather than a return value; the presenter uses them
     * to set prices.
     */
    void requestProductsBillingDetails(ArrayList<String> productIds, BaseDataCallback<List<SkuDetails>> callback);

    void showBooksList(List<Book> books, ItemClickListener buyOpenUpdatelistener, ItemClickListener deleteDownloadlistener);

    void reloadDownloadProgress();

    void showBuySeriesPrice(String price);

    void updateBuySeriesButtonVisibility(boolean visible);

    /**
     * Answered synchronously; the presenter uses the answer to choose between deleting and
     * downloading.
     */
    boolean isBookFilesContentAvailable(long bookId);

    boolean isBookDownloadedFirstTime(long bookId);

    void showBookDetailsView(long bookId, boolean isDownloaded);

    void deleteBookFilesContent(long bookId);

    void updateBooksItemAfterDelete(int position);

    void updateBooksItemDownloadProgress(int position);

    void reloadBooksItem(int position);

    void downloadBookFilesContent(long bookId, String downloadUrl);

    void registerDownloadListener(DeepContentManager.ContentDownloadListener downloadListener);

    void unregisterDownloadListener(DeepContentManager.ContentDownloadListener downloadListener);

    String getBookPathForBookId(long bookId);
}
