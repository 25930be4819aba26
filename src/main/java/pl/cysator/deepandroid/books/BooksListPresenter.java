/*
 * The calls a books list view makes to its presenter: visibility, refresh, buy-series taps,
 * completed purchases, cancelled downloads and low space.
 */
package pl.cysator.deepandroid.books;

import com.android.billingclient.api.Purchase;

import pl.cysator.deepandroid.base.BasePresenter;

public interface BooksListPresenter extends BasePresenter<BooksListView> {
    void onProductPurchased(Purchase purchase);
    void onViewVisible();
    void refreshContent();
    void onBuySeriesClick();
    void onNotEnoughFreeSpaceForBook(long bookId);

    void onDownloadCanceled(long bookId);
}
