/*
 * Group details presenter whose behavior comes entirely from the base implementation.
 */
package pl.cysator.deepandroid.group_details_preview;

import pl.cysator.deepandroid.base.BasePresenterImp;

public class GroupDetailsPresenterImp extends BasePresenterImp<GroupDetailsView> implements GroupDetailsPresenter {
}
