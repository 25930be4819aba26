/*
 * Calls the user-books view makes into its presenter, covering lifecycle and visibility events,
 * refresh, sort choice and download outcomes.
 */
package pl.cysator.deepandroid.user_books;

import pl.cysator.deepandroid.base.BasePresenter;

public interface UserBooksPresenter extends BasePresenter<UserBooksView> {
    void onViewResumed();

    void refreshContent();

    void onViewVisible();

    void onSortOptionSelected(int position);

    void onDownloadCanceled(long bookId);

    void onNotEnoughFreeSpaceForBook(long bookId);
}
