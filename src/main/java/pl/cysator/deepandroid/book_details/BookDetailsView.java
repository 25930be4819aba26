/*
 * Calls the book details presenter makes on its screen: showing the title and the flattened module
 * list, opening unit details, and steering unit playback and the background service.
 */
package pl.cysator.deepandroid.book_details;

import java.util.List;

import pl.cysator.deepandroid.base.BaseView;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.callback.PlayUnitClickListener;
import pl.cysator.deepandroid.common.model.Book;

public interface BookDetailsView extends BaseView {
    void showModulesWithUnits(List<ModulesListBaseItem> baseItems, ItemClickListener itemClickListener, PlayUnitClickListener playUnitClickListener, boolean isPlayingAvailable);
    void startUnitPlayback(long bookId, long unitId);
    /**
     * The presenter compares this with each unit's name to mark the matching row as playing.
     */
    String getCurrentPlayedUnitName();
    void pauseUnitPlayback();
    void updatePlaybackPosition();
    void resumeCurrentUnitPlayback();
    void showUnitDetails(long serverId);
    void showBookTitle(String title);

    void startBackgroundService(Book book);
}
