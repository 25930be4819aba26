/*
 * Once the group is loaded, builds a slide adapter from its slides, connects sound taps and gives
 * the adapter to the view if one is attached. A tap plays the mp3 of the slide at the tapped index
 * from the book's content file.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import pl.cysator.deepandroid.common.callback.ItemClickListener;

public class GroupSlideItemsListPresenter extends GroupItemsListPresenterImp {

    private GroupSlideItemsAdapter adapter;

    public GroupSlideItemsListPresenter(long groupId, long bookId, boolean isPlayingAvailable) {
        super(groupId, bookId, isPlayingAvailable);
    }

    @Override
    protected void onGroupDownloaded() {
        adapter = new GroupSlideItemsAdapter(bookId, group.getSlides(), isPlayingAvailable, this.contentManager);
        adapter.setOnSoundClickListener(itemSoundClickListener);
        // With no view attached, the adapter is built and kept in the field but not shown from
        // here.
        if (isViewAttached()) {
            getView().showItemsWithAdapter(adapter);
        }
    }

    /**
     * The index from the cell selects from group.getSlides(), the same list the adapter shows;
     * index 2 plays the third slide's mp3.
     */
    private ItemClickListener itemSoundClickListener = (deckPosition, index) -> {
        getView().playAudio(getView().getContentFileNameForBook(bookId), group.getSlides().get(index).getMp3Path());
    };
}
