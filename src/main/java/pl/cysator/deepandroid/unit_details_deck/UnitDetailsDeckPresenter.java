/*
 * Actions the screen reports to its presenter: group selection and list scrolling, deck swipes,
 * preview clicks, and requests to reset deck position and group progress.
 */
package pl.cysator.deepandroid.unit_details_deck;

import pl.cysator.deepandroid.base.BasePresenter;

public interface UnitDetailsDeckPresenter extends BasePresenter<UnitDetailsDeckView> {
    void onGroupSelected(int position);
    void onDetailsDeckSwipedForward(int position);
    void onDetailsDeckSwipedBackward(int position);
    void onPreviewButtonClick();
    void onGroupScrollStarted();
    void onGroupScrollFinished();
    void scrollToFirstDetailsDeckInGroup();
    void setInitialGroupProgress();
}
