/*
 * Drives a screen that lists the books of one series. It fetches every series from the data
 * provider, keeps the one whose server id matches seriesId, sorts its books alphabetically and
 * passes them to the view with two click listeners. Each click leads to one of four actions: a
 * purchase, payment verification followed by a content download, opening the book's details, or
 * deleting its files. The choice depends on the state the button-state provider reports for the
 * book. Purchases, billing prices and download callbacks all change the same cached series and its
 * Book objects, then ask the view to redraw the row found by the book's index. Most view updates
 * are skipped while no view is attached.
 */
package pl.cysator.deepandroid.books;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.BookActionLogger;
import pl.cysator.deepandroid.common.BookButtonStateProvider;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.comparator.BooksAlphabeticComparator;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.PaymentVerification;
import pl.cysator.deepandroid.common.model.PaymentVerificationItem;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.ResourcesProvider;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public class BooksListPresenterImp extends BasePresenterImp<BooksListView> implements BooksListPresenter, DeepContentManager.ContentDownloadListener {
    @Inject
    DataProvider dataProvider;
    @Inject
    PersistenceStorage persistenceStorage;
    @Inject
    BookButtonStateProvider bookActionProvider;
    @Inject
    BookActionLogger logger;

    /**
     * Server id of the series to show; fetchSeries keeps only a fetched series whose server id
     * equals this value.
     */
    private long seriesId;
    /**
     * Null until the first successful fetch and replaced on every refresh; the click listeners,
     * purchase handling, price updates and download callbacks all read and change this one object.
     */
    private Series series;
    private ResourcesProvider resourcesProvider;

    /**
     * The position indexes the list given to showBooksList, which is this series' sorted book
     * list. UPDATE and DOWNLOAD share the verify-then-download path. The two open states pass
     * whether the book has a last usage date.
     */
    private ItemClickListener buyOpenUpdateClickListener = (view, position) -> {
        Book book = series.getBooks().get(position);

        switch (bookActionProvider.provideBookState(book)) {
            case BUY:
                getView().purchaseProduct(book.getInAppId());
                break;
            case UPDATE:
            case DOWNLOAD:
                verifyPaymentAndDownloadBook(book);
                break;
            case OPEN_AND_DELETE_CONTENT:
            case OPEN_AND_DOWNLOAD_CONTENT:
                getView().showBookDetailsView(book.getServerId(), book.getLastUsageDate() != null);
                break;
        }
    };

    /**
     * If the view reports the book's files as present, they are deleted and the row is refreshed.
     * Otherwise the book goes through the same verification and download path as a download click.
     */
    private ItemClickListener deleteDownloadBookClickListener = (view, position) -> {
        Book book = series.getBooks().get(position);

        if (getView().isBookFilesContentAvailable(book.getServerId())) {
            getView().deleteBookFilesContent(book.getServerId());
            getView().updateBooksItemAfterDelete(series.getBooks().indexOf(book));
        } else {
            verifyPaymentAndDownloadBook(book);
        }
    };

    public BooksListPresenterImp(long seriesId, ResourcesProvider resourcesProvider) {
        this.seriesId = seriesId;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Registration needs the attached view, so it follows the base attach here; detachView
        // removes the listener before the base detach runs.
        getView().registerDownloadListener(this);
    }

    @Override
    public void detachView() {
        getView().unregisterDownloadListener(this);
        super.detachView();
    }

    @Override
    public void onViewVisible() {
        // Each time the view becomes visible, the series list is fetched again and the cached
        // series is replaced.
        refreshContent();
    }

    @Override
    public void refreshContent() {
        fetchSeries();
    }

    @Override
    public void onBuySeriesClick() {
        // Does nothing until a series has been fetched, because the product id comes from it.
        if (series == null) {
            return;
        }
        getView().purchaseProduct(series.getInAppId());
    }

    @Override
    public void onProductPurchased(Purchase purchase) {
        // Converts the billing library's Purchase into the app's own Purchase model.
        pl.cysator.deepandroid.common.model.Purchase purchaseObject = pl.cysator.deepandroid.common.model.Purchase.fromTransactionDetails(purchase);

        // A purchase of the series' own product is given to every book that has no purchase yet,
        // so existing single-book purchases stay. Any other product id is matched to one book, and
        // assignPurchaseToBook ignores a missing match.
        if (purchaseObject.getProductID().equals(series.getInAppId())) {
            for (Book book : series.getBooks()) {
                if (book.getPurchase() == null) {
                    assignPurchaseToBook(book, purchaseObject);
                }
            }
        } else {
            assignPurchaseToBook(series.getBookWithInAppId(purchaseObject.getProductID()), purchaseObject);
        }

        // The null callback means the verification result is not awaited or handled here.
        dataProvider.verifyPayment(purchaseObject.getProductID(), purchaseObject.getPurchaseToken(), null);

        if (isViewAttached()) {
            updateBuySeriesButtonVisibility(series);
            getView().reloadBooksList();
        }
    }

    @Override
    public void onDownloadCanceled(long bookId) {
        Book book = series.getBookWithId(bookId);

        if (book != null) {
            // -1 marks the book as not downloading, the same value onError uses.
            book.setBookDownloadProgress(-1L);

            if (isViewAttached()) {
                getView().reloadBooksItem(series.getBooks().indexOf(book));
            }
        }
    }

    @Override
    public void onNotEnoughFreeSpaceForBook(long id) {
        // Shows the message, then reuses the cancel handling to reset that book's progress.
        getView().showQuickInfo(resourcesProvider.getString(R.string.not_enough_free_space));
        onDownloadCanceled(id);
    }

    private void assignPurchaseToBook(Book book, pl.cysator.deepandroid.common.model.Purchase purchaseObject) {
        if (book != null) {
            // Updates both the in-memory book and the stored record through the data provider.
            book.setPurchase(purchaseObject);
            dataProvider.updateBookPurchase(book.getServerId(), purchaseObject);
        }
    }

    private void fetchSeries() {
        // The whole list is fetched and filtered here. If no series matches seriesId, nothing
        // changes. If several match, each one is processed in turn and the last one stays cached.
        dataProvider.getSeriesWithBooks(false, new BaseDataCallback<List<Series>>() {
            @Override
            public void onSuccess(List<Series> data) {
                for (Series series : data) {
                    if (series.getServerId() == seriesId) {
                        onSeriesFetched(series);
                    }
                }
            }

            @Override
            public void onError(int statusCode, String errorMessage) {
                onSeriesFetchError(statusCode);
            }
        });
    }

    private void onSeriesFetched(Series series) {
        // Runs before the cached series is replaced. It copies download progress and size from the
        // old books onto the newly fetched ones, so running downloads keep their row state after a
        // refresh.
        updateBooksDownloadStatus(series);

        this.series = series;
        // The sort is done in place on the fetched list, and the click listeners depend on this
        // order for their positions.
        Collections.sort(this.series.getBooks(), new BooksAlphabeticComparator());

        if (isViewAttached()) {
            requestProductsBillingDetails(this.series);
            updateBuySeriesButtonVisibility(this.series);
            getView().showBooksList(this.series.getBooks(), buyOpenUpdateClickListener, deleteDownloadBookClickListener);
            getView().reloadDownloadProgress();
        }
    }

    private void updateBooksDownloadStatus(Series updatedSeries) {
        // On the first fetch there is no earlier state to carry over.
        if (series == null) {
            return;
        }

        for (int i = 0; i < series.getBooks().size(); i++) {
            Book currentBook = series.getBooks().get(i);
            // Books are matched by server id. Old books missing from the new data are dropped, and
            // new books keep the values the fetch gave them.
            Book updatedBook = updatedSeries.getBookWithId(currentBook.getServerId());

            if (updatedBook != null) {
                updatedBook.setBookDownloadProgress(currentBook.getBookDownloadProgress());
                updatedBook.setBookSize(currentBook.getBookSize());
            }
        }
    }

    private void onSeriesFetchError(int errorCode) {
        if (isViewAttached()) {
            getView().showQuickInfo(resourcesProvider.getString(R.string.error_general_message));
            getView().close();
        }
    }

    private void updateBuySeriesButtonVisibility(Series series) {
        for (Book book : series.getBooks()) {
            book.isBookPurchased();
        }

        // The buy series button is always hidden
        getView().updateBuySeriesButtonVisibility(false);
    }

    private void requestProductsBillingDetails(Series series) {
        // Asks for billing details of every product id the series reports; the prices arrive later
        // in onBillingDetailsDownloaded.
        getView().requestProductsBillingDetails(series.getProductIds(), new BaseDataCallback<List<SkuDetails>>() {
            @Override
            public void onSuccess(List<SkuDetails> data) {
                onBillingDetailsDownloaded(data);
            }

            @Override
            public void onError(int statusCode, String errorMessage) {
                // A failure is only logged, so series and book prices stay unset.
                Log.e("Error with get price", errorMessage);
            }
        });
    }

    private void onBillingDetailsDownloaded(List<SkuDetails> data) {
        for (SkuDetails sku : data) {
            // The series' own product sets the series price. Every other SKU is matched to a book
            // by in-app id, and SKUs without a matching book are skipped.
            if (sku.getSku().equals(series.getInAppId())) {
                // Micros are turned into a unit amount; for example, 9990000 micros divided by
                // 1000000 gives 9.99.
                series.setPrice(sku.getPriceAmountMicros() / 1000000d);
                series.setCurrency(sku.getPriceCurrencyCode());

            } else {
                Book book = series.getBookWithInAppId(sku.getSku());

                if (book != null) {
                    book.setPrice(sku.getPriceAmountMicros() / 1000000d);
                    book.setCurrency(sku.getPriceCurrencyCode());
                }
            }
        }

        if (isViewAttached()) {
            getView().reloadBooksList();

            if (series.isPriceAvailable()) {
                // Puts the price before the currency code; for example, 9.99 and PLN give "9.99
                // PLN".
                getView().showBuySeriesPrice(String.format("%s %s", series.getPrice(), series.getCurrency()));
            }
        }
    }

    private void verifyPaymentAndDownloadBook(Book book) {
        // The dialog is hidden either when the file download starts or on a failure, each time
        // only while a view is attached.
        getView().showLoadingDialog();

        dataProvider.verifyPayment(book.getPurchaseOrBookInAppId(), book.getPurchaseToken(), new BaseDataCallback<PaymentVerification>() {
            @Override
            public void onSuccess(PaymentVerification data) {
                // The answer must hold an item for the book's in-app id; that item's download URL
                // is passed on, and without it verification counts as failed.
                PaymentVerificationItem itemWithProductId = data.getItemWithProductId(book.getInAppId());

                if (isViewAttached()) {
                    if (itemWithProductId != null) {
                        downloadBookContent(book.getServerId(), itemWithProductId.getDownloadUrl());
                    } else {
                        getView().hideLoadingDialog();
                        getView().showQuickInfo(resourcesProvider.getString(R.string.payment_verification_failure));
                    }
                }
            }

            @Override
            public void onError(int statusCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideLoadingDialog();
                    getView().showQuickInfo(resourcesProvider.getString(R.string.payment_verification_failure));
                    // The book's data and the raw status and message are logged only when the API
                    // call fails.
                    logger.logBookData(book);
                    logger.logApiResponse(statusCode, errorMessage);
                }
            }
        });
    }

    private void downloadBookContent(long bookId, String downloadUrl) {
        // If the book's content record is already available, the file download starts at once.
        // Otherwise that content is fetched first and the file download follows on success.
        if (dataProvider.isBookContentAvailable(bookId)) {
            startBookFilesContentDownload(bookId, downloadUrl);

        } else {
            dataProvider.downloadBookContent(bookId, new BaseDataCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    if (isViewAttached()) {
                        startBookFilesContentDownload(bookId, downloadUrl);
                    }
                }

                @Override
                public void onError(int statusCode, String errorMessage) {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        getView().showQuickInfo(resourcesProvider.getString(R.string.payment_verification_failure));
                    }
                }
            });
        }
    }

    private void startBookFilesContentDownload(long bookId, String downloadUrl) {
        Book book = series.getBookWithId(bookId);

        // Size 100 with progress 0 makes the row show 0 of 100 until progress callbacks replace
        // both values.
        book.setBookSize(100L);
        book.setBookDownloadProgress(0L);
        getView().updateBooksItemDownloadProgress(series.getBooks().indexOf(book));
        getView().downloadBookFilesContent(bookId, downloadUrl);
        getView().hideLoadingDialog();
    }

    @Override
    public void completed(String notificationId, String destinationPath, long id) {
        // Download callbacks are ignored while no series is cached.
        if (series == null) {
            return;
        }

        Book book = series.getBookWithId(id);

        // An id that belongs to no book of this series gives null and is ignored.
        if (book != null && isViewAttached()) {
            getView().reloadBooksItem(series.getBooks().indexOf(book));
        }
    }

    @Override
    public void progress(String notificationId, String destinationPath, int progress, int totalBytes, long id) {
        if (series == null) {
            return;
        }

        Book book = series.getBookWithId(id);

        if (book != null && isViewAttached()) {
            // The total bytes become the size and the progress is stored beside it, so the row
            // shows progress against the total byte count.
            book.setBookSize(totalBytes);
            book.setBookDownloadProgress(progress);
            getView().updateBooksItemDownloadProgress(series.getBooks().indexOf(book));
        }
    }

    @Override
    public void onError(Throwable throwable, long id) {
        if (series == null) {
            return;
        }

        Book book = series.getBookWithId(id);

        if (book != null && isViewAttached()) {
            // Setting both size and progress to -1 returns the row to its not-downloading state.
            book.setBookSize(-1L);
            book.setBookDownloadProgress(-1L);
            getView().reloadBooksItem(series.getBooks().indexOf(book));
        }
    }
}
