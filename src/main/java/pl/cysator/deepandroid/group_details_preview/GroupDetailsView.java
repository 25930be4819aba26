/*
 * View contract for group details, with no members beyond those of BaseView.
 */
package pl.cysator.deepandroid.group_details_preview;

import pl.cysator.deepandroid.base.BaseView;

public interface GroupDetailsView extends BaseView {
}
