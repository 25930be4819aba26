/*
 * Drives the purchased-books screen: it loads the user's purchased books, keeps only those whose
 * content the view reports as available (one per server id), and flags which ones need an update.
 * It then splits out the most recently used book, sorts the rest, and hands both to the view with
 * click listeners. A download click verifies the payment, fetches the book content if needed, and
 * asks the view to download the files. Download events then come back through the
 * ContentDownloadListener methods, which find the book by id and refresh either the last-book
 * layout or one list row. books, otherBooks and lastUsedBook are null until the first load
 * finishes, and onViewAttached must run before then so that a sort option is selected.
 */
package pl.cysator.deepandroid.user_books;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.BookActionLogger;
import pl.cysator.deepandroid.common.BookButtonStateProvider;
import pl.cysator.deepandroid.common.callback.BookItemClickListener;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.PaymentVerification;
import pl.cysator.deepandroid.common.model.PaymentVerificationItem;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.ResourcesProvider;
import pl.cysator.deepandroid.general.SortingManager;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public class UserBooksPresenterImp extends BasePresenterImp<UserBooksView> implements UserBooksPresenter, DeepContentManager.ContentDownloadListener {

    /**
     * The three injected fields are assigned by UserBooksPresenterImp_MembersInjector after
     * construction, so they are still null inside the constructor.
     */
    @Inject
    DataProvider dataProvider;

    @Inject
    BookButtonStateProvider bookButtonStateProvider;

    @Inject
    BookActionLogger logger;

    private ResourcesProvider resourcesProvider;

    /**
     * Filled in onViewAttached; the spinner receives this same list, so spinner positions index
     * into it.
     */
    private List<SortingManager.SortingOption> sortingOptions;
    private SortingManager.SortingOption selectedSortingOption;

    /**
     * Available books with duplicate server ids removed; getBookWithId searches this list.
     */
    private List<Book> books;
    /**
     * books without lastUsedBook, in the currently selected sort order; list positions coming from
     * the view index into this list, so it must only be reordered in place and then followed by a
     * reload.
     */
    private List<Book> otherBooks;
    /**
     * Null when no book has a usage date.
     */
    private Book lastUsedBook;

    /**
     * Looks up the series that contains the book and opens that series' books screen; an error
     * response changes nothing on screen.
     */
    private BookItemClickListener updateBookClickListener = book ->

            dataProvider.getSeriesWithBook(book, new BaseDataCallback<Series>() {
                @Override
                public void onSuccess(Series series) {
                    getView().showBooksActivity(series.getServerId());
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                }
            });
    /**
     * Uses the row position to pick the book from otherBooks.
     */
    private ItemClickListener downloadBookClickListener = (view, position) -> verifyPaymentAndDownloadBook(otherBooks.get(position));

    /**
     * The position argument is ignored because the last-used layout holds a single book.
     */
    private ItemClickListener downloadLastBookClickListener = (view, position) -> verifyPaymentAndDownloadBook(lastUsedBook);


    private ItemClickListener lastUsedBookClickListener = (view, position) -> {
        if (lastUsedBook != null) {
            // lastUsedBook always has a usage date (findLastUsedBook only picks such books), so
            // the second argument is true here.
            getView().showBookDetailsView(lastUsedBook.getServerId(), lastUsedBook.getLastUsageDate() != null);
        }
    };
    private ItemClickListener bookClickListener = (view, position) ->
            getView().showBookDetailsView(otherBooks.get(position).getServerId(), otherBooks.get(position).getLastUsageDate() != null);

    public UserBooksPresenterImp(ResourcesProvider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Unregisters first because super.detachView may drop the view that getView returns.
     */
    @Override
    public void detachView() {
        getView().unregisterDownloadListener(this);
        super.detachView();
    }

    /**
     * Selects the first option before any load, because onUserBooksDownloaded sorts with
     * selectedSortingOption. The spinner stays hidden until a load finds more than one other book.
     */
    @Override
    public void onViewAttached() {
        sortingOptions = SortingManager.getUserBooksSortingOptions();
        selectedSortingOption = sortingOptions.get(0);
        getView().setupSortOptionsSpinner(sortingOptions);
        getView().registerDownloadListener(this);
        getView().updateSortingSpinnerVisibility(false);
    }

    @Override
    public void onViewVisible() {
        // Loads only on the first visible event; later reloads come from onViewResumed or
        // refreshContent.
        if (books == null) {
            requestUserBooks();
        }
    }

    /**
     * Each resume fetches the series and, on success, reloads the purchased books, so two requests
     * run one after the other.
     */
    @Override
    public void onViewResumed() {
        requestSeries();
    }

    @Override
    public void refreshContent() {
        requestUserBooks();
    }

    /**
     * Ignored until the first load has built otherBooks. The position must be valid in
     * sortingOptions. The list is sorted in place, so existing row positions now point to the new
     * order.
     */
    @Override
    public void onSortOptionSelected(int selectedOptionPosition) {
        if (otherBooks == null) {
            return;
        }

        selectedSortingOption = sortingOptions.get(selectedOptionPosition);
        SortingManager.sortBoughtBooksWithOptionType(otherBooks, selectedSortingOption.getType());
        getView().reloadBooksList();
    }

    /**
     * An error is ignored, so the book list is not reloaded.
     */
    private void requestSeries() {
        dataProvider.getSeriesWithBooks(false, new BaseDataCallback<List<Series>>() {
            @Override
            public void onSuccess(List<Series> series) {
                refreshContent();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    private void requestUserBooks() {
        dataProvider.getPurchasedBooks(new BaseDataCallback<List<Book>>() {
            @Override
            public void onSuccess(List<Book> data) {
                onUserBooksDownloaded(data);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Keeps the book with the latest non-null usage date. Because the test is a strict before(), a
     * tie keeps the earlier book: for A(d1), B(no date), C(d2), D(d2) with d1 before d2, it
     * returns C. An empty list, or one where no book has a date, gives null.
     */
    private Book findLastUsedBook(List<Book> books) {
        Book resultBook = null;
        for (Book book : books) {
            if (book.getLastUsageDate() != null && (resultBook == null || resultBook.getLastUsageDate().before(book.getLastUsageDate()))) {
                resultBook = book;
            }
        }

        return resultBook;
    }

    /**
     * Keeps a book only if the view reports its content as available and no earlier kept book has
     * the same server id. For example, ids 5, 7, 5 become 5, 7, and the first copy wins. Each book
     * is checked against the whole result list.
     */
    private List<Book> getBooksWithAvailableContent(List<Book> sourceBooks) {
        List<Book> result = new ArrayList<>();

        for (Book book : sourceBooks) {
            if (getView().isBookContentAvailable(book.getServerId())) {
                boolean toBeRemoved = false;
                for (Book resultBook : result) {
                    if (resultBook.getServerId() == book.getServerId()) {
                        toBeRemoved = true;
                        break;
                    }
                }

                if (!toBeRemoved) {
                    result.add(book);
                }
            }
        }

        return result;
    }

    private void onUserBooksDownloaded(List<Book> sourceBooks) {

        // A response that arrives after detach is dropped, and the previous lists are kept.
        if (isViewAttached()) {

            books = getBooksWithAvailableContent(sourceBooks);

            for (Book book : books) {
                // Runs before the list is split, so the last-used book and the other books both
                // carry the flag.
                book.setUpdateAvailable(bookButtonStateProvider.shouldUpdateBook(book));
            }

            lastUsedBook = findLastUsedBook(books);
            otherBooks = new ArrayList<>(books);
            // Every element was dereferenced in the filter, so the list has no nulls, and removing
            // a null lastUsedBook removes nothing.
            otherBooks.remove(lastUsedBook);

            updateLastUsedBook();
            getView().updateNoBooksPlaceholderVisibility(books.isEmpty());

            // This only ever shows the spinner; it is hidden in onViewAttached.
            if (otherBooks.size() > 1) {
                getView().updateSortingSpinnerVisibility(true);
            }

            // Sorting happens before showOtherBooks so that the positions the view reports match
            // otherBooks.
            SortingManager.sortBoughtBooksWithOptionType(otherBooks, selectedSortingOption.getType());

            getView().showOtherBooks(otherBooks, bookClickListener, updateBookClickListener, downloadBookClickListener);
        }
    }

    private void updateLastUsedBook() {
        if (lastUsedBook != null) {
            getView().showLastBookLayout();
            getView().showLastUsedBook(lastUsedBook, lastUsedBookClickListener, updateBookClickListener, downloadLastBookClickListener);
        } else {
            getView().hideLastBookUsedLayout();
        }
    }

    /**
     * Every failure branch hides the loading dialog only while the view is attached. The payment
     * is checked with the purchase-or-in-app id and token, and the matching item is then looked up
     * by in-app id. A missing item counts as a verification failure.
     */
    private void verifyPaymentAndDownloadBook(Book book) {
        getView().showLoadingDialog();
        dataProvider.verifyPayment(book.getPurchaseOrBookInAppId(), book.getPurchaseToken(), new BaseDataCallback<PaymentVerification>() {
            @Override
            public void onSuccess(PaymentVerification paymentVerification) {
                PaymentVerificationItem verificationItem = paymentVerification.getItemWithProductId(book.getInAppId());
                if (isViewAttached()) {
                    if (verificationItem != null) {
                        downloadBookContent(book.getServerId(), verificationItem.getDownloadUrl());
                    } else {
                        getView().hideLoadingDialog();
                        getView().showQuickInfo(resourcesProvider.getString(R.string.payment_verification_failure));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (isViewAttached()) {
                    getView().hideLoadingDialog();
                    getView().showQuickInfo(resourcesProvider.getString(R.string.payment_verification_failure));
                    logger.logBookData(book);
                    logger.logApiResponse(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Fetches the book content only when dataProvider does not already have it; either way, the
     * file download starts from startBookFilesContentDownload, which also hides the loading
     * dialog.
     */
    private void downloadBookContent(long bookId, String downloadUrl) {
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
                public void onError(int errorCode, String errorMessage) {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        getView().showQuickInfo(resourcesProvider.getString(R.string.payment_verification_failure));
                    }
                }
            });
        }
    }

    /**
     * Linear search by server id; returns null when the id is not in books.
     */
    private Book getBookWithId(long bookId) {
        for (Book book : books) {
            if (book.getServerId() == bookId) {
                return book;
            }
        }

        return null;
    }

    /**
     * Resets the counters to 0 of 100 so the row shows a download that has just started;
     * progress() later replaces them with real sizes.
     */
    private void startBookFilesContentDownload(long bookId, String downloadUrl) {
        Book book = getBookWithId(bookId);
        book.setBookSize(100L);
        book.setBookDownloadProgress(0L);
        // lastUsedBook is not in otherBooks, so it has its own layout to refresh.
        if (book == lastUsedBook) {
            getView().reloadLastBookDownloadProgress();
        } else {
            getView().updateBooksItemDownloadProgress(otherBooks.indexOf(book));
        }
        getView().downloadBookFilesContent(bookId, downloadUrl);
        getView().hideLoadingDialog();
    }

    /**
     * Returns early before the first load because there is nothing to look up. A completed book
     * gets a full row reload rather than a progress update.
     */
    @Override
    public void completed(String filePath, String url, long bookId) {
        if (books == null) {
            return;
        }

        Book book = getBookWithId(bookId);
        if (book != null && isViewAttached()) {
            if (book == lastUsedBook) {
                updateLastUsedBook();
            } else {
                getView().reloadBooksItem(otherBooks.indexOf(book));
            }
        }
    }

    /**
     * Stores the reported sizes on the book and refreshes only the progress of that row or the
     * last-book layout.
     */
    @Override
    public void progress(String filePath, String url, int sizeDownloaded, int totalSize, long bookId) {
        if (books == null) {
            return;
        }

        Book book = getBookWithId(bookId);
        if (book != null && isViewAttached()) {
            book.setBookSize(totalSize);
            book.setBookDownloadProgress(sizeDownloaded);
            if (book == lastUsedBook) {
                getView().reloadLastBookDownloadProgress();
            } else {
                getView().updateBooksItemDownloadProgress(otherBooks.indexOf(book));
            }
        }
    }

    /**
     * Both counters are set to -1, and the whole row or the last-book layout is redrawn.
     */
    @Override
    public void onError(Throwable e, long bookId) {
        if (books == null) {
            return;
        }

        Book book = getBookWithId(bookId);
        if (book != null && isViewAttached()) {
            book.setBookSize(-1L);
            book.setBookDownloadProgress(-1L);
            if (book == lastUsedBook) {
                updateLastUsedBook();
            } else {
                getView().reloadBooksItem(otherBooks.indexOf(book));
            }
        }
    }

    /**
     * The progress is reset even while the view is detached, so the book's state is already
     * updated when the view next draws it.
     */
    @Override
    public void onDownloadCanceled(long bookId) {
        if (books == null) {
            return;
        }

        Book book = getBookWithId(bookId);
        if (book != null) {
            book.setBookDownloadProgress(-1L);
            if (isViewAttached()) {
                if (book == lastUsedBook) {
                    updateLastUsedBook();
                } else {
                    getView().reloadBooksItem(otherBooks.indexOf(book));
                }
            }
        }
    }

    /**
     * Shows the space message and then runs the same reset as a cancelled download.
     */
    @Override
    public void onNotEnoughFreeSpaceForBook(long bookId) {
        getView().showQuickInfo(resourcesProvider.getString(R.string.not_enough_free_space));
        onDownloadCanceled(bookId);
    }
}
