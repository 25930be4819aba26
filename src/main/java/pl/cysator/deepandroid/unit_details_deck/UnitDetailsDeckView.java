/*
 * Declares what the presenter can ask of the screen: showing the group list and the flattened
 * deck, scrolling, showing progress, controlling the preview button and tooltips, and audio
 * playback. It adds nothing to BaseView's own contract beyond these calls.
 */
package pl.cysator.deepandroid.unit_details_deck;

import java.util.List;

import pl.cysator.deepandroid.base.BaseView;
import pl.cysator.deepandroid.common.callback.AudioPlayerListener;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.custom_view.FullScreenTooltipView;

public interface UnitDetailsDeckView extends BaseView {

    void setToolbarTitle(String name);

    void showGroupsList(List<Group> groups, ItemClickListener itemClickListener);

    void showGroupItems(List<GroupDeckItem> groupDeckItems, boolean isPlayingAvailable, long bookId);

    /**
     * Takes an absolute index into the flattened deck.
     */
    void scrollToDetailsDeck(int position);

    void updateGroupProgressVisibility(boolean visible);

    void setProgressValue(float value);

    void updatePreviewButtonVisibility(boolean visible);

    void setItemSoundClickListener(ItemClickListener itemClickListener);

    void setItemAudioPlayerListener(AudioPlayerListener audioPlayerListener);

    void preloadFile(long bookId);

    void playAudio(long bookId, String audioPath);

    /**
     * Returns an int that the presenter passes back from AudioPlayerListener.onPlayClicked;
     * pauseAudio's result is returned the same way.
     */
    int playAudio(long bookId, String audioPath, int playBackPosition);

    int pauseAudio();

    /**
     * Called with relative offsets (+1, -1, or target minus current group), and once after loading
     * with the start group's index.
     */
    void scrollToGroupByPosition(int position);

    void setPreviewButtonEnabled(boolean value);

    void showSwipesTooltip(FullScreenTooltipView.DismissListener dismissListener);

    void showGroupPreview(long id, String name, long bookId);

    void showPreviewButtonTooltip(FullScreenTooltipView.DismissListener dismissListener);

    /**
     * Receives the index after the group that was just completed.
     */
    void refreshGroupList(int selectedGroup);

    void setSwipeCardBackwardAction(boolean swipeCardBackward);

    void stopAudioPlayback();
}
