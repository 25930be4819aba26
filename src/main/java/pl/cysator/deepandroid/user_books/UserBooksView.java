/*
 * Operations the purchased-books presenter calls on its screen: showing the last-used book and the
 * list of other books with their click listeners, sort spinner setup, visibility toggles, download
 * progress refreshes, and navigation. Row position arguments index into the list last given to
 * showOtherBooks.
 */
package pl.cysator.deepandroid.user_books;

import java.util.List;

import pl.cysator.deepandroid.base.BaseView;
import pl.cysator.deepandroid.common.callback.BookItemClickListener;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.general.SortingManager;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public interface UserBooksView extends BaseView {
    void setupSortOptionsSpinner(List<SortingManager.SortingOption> sortingOptions);

    /**
     * Receives a single book, whose listener gets no meaningful position.
     */
    void showLastUsedBook(Book lastUsedBook, ItemClickListener bookClickListener, BookItemClickListener updateBookClickListener, ItemClickListener downloadBookClickListener);

    void showOtherBooks(List<Book> books, ItemClickListener bookClickListener, BookItemClickListener updateBookClickListener, ItemClickListener downloadBookClickListener);

    void updateSortingSpinnerVisibility(boolean isVisible);

    void showBookDetailsView(long serverId, boolean wasBookUsed);

    void showLastBookLayout();

    void reloadBooksList();

    /**
     * Called on every progress event, so it should redraw only the progress of that row rather
     * than the whole row.
     */
    void updateBooksItemDownloadProgress(int position);

    void showBooksActivity(long serverId);

    void reloadBooksItem(int position);

    void updateNoBooksPlaceholderVisibility(boolean isVisible);

    void unregisterDownloadListener(DeepContentManager.ContentDownloadListener contentDownloadListener);

    void registerDownloadListener(DeepContentManager.ContentDownloadListener contentDownloadListener);

    /**
     * Results are reported to listeners added through registerDownloadListener.
     */
    void downloadBookFilesContent(long bookId, String downloadUrl);

    /**
     * The presenter drops any book for which this returns false.
     */
    boolean isBookContentAvailable(long bookId);

    void hideLastBookUsedLayout();

    void reloadLastBookDownloadProgress();
}
