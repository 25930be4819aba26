/*
 * Presenter contract for group details, adding nothing to the base presenter.
 */
package pl.cysator.deepandroid.group_details_preview;

import pl.cysator.deepandroid.base.BasePresenter;

public interface GroupDetailsPresenter extends BasePresenter<GroupDetailsView> {
}
