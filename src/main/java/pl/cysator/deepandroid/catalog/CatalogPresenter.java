/*
 * Catalog presenter contract; the view calls onViewVisibleToUser whenever it becomes visible.
 */
package pl.cysator.deepandroid.catalog;

import pl.cysator.deepandroid.base.BasePresenter;

public interface CatalogPresenter extends BasePresenter<CatalogView> {
    void onViewVisibleToUser();
}
