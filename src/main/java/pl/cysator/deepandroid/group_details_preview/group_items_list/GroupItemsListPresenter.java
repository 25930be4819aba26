/*
 * Presenter contract for the list page, adding visibility callbacks that the fragment forwards.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import pl.cysator.deepandroid.base.BasePresenter;

public interface GroupItemsListPresenter extends BasePresenter<GroupItemsListView>{

    void onViewVisible();
    void onViewInvisible();
}
