/*
 * Operations the presenters call on the fragment: attach the list adapter, open or play from the
 * book's audio archive, resolve that archive's path, and pause playback.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import androidx.recyclerview.widget.RecyclerView;

import pl.cysator.deepandroid.base.BaseView;

public interface GroupItemsListView extends BaseView {

    void showItemsWithAdapter(RecyclerView.Adapter adapter);
    void preloadFile(String zipPath);
    void playAudio(String zipPath, String audioName);
    String getContentFileNameForBook(long bookId);
    void stopAudioPlayback();
}
