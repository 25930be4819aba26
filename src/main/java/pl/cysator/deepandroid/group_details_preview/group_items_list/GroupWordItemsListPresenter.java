/*
 * Once the group is loaded, builds a word adapter from its words, its default language and a
 * translation language taken from the user's stored language id. It then connects sound taps and
 * shows the adapter if a view is attached. A tap plays the mp3 of the word at the tapped index
 * from the book's content file. persistenceStorage and resourcesProvider must be injected before
 * onGroupDownloaded runs, since both are read there.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import javax.inject.Inject;

import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.LanguageFactory;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.ResourcesProvider;

public class GroupWordItemsListPresenter extends GroupItemsListPresenterImp {

    @Inject
    PersistenceStorage persistenceStorage;

    @Inject
    ResourcesProvider resourcesProvider;

    private GroupWordItemsAdapter adapter;

    public GroupWordItemsListPresenter(long groupId, long bookId, boolean isPlayingAvailable) {
        super(groupId, bookId, isPlayingAvailable);
    }

    @Override
    protected void onGroupDownloaded() {
        // The stored user language is an id; LanguageFactory turns it into the language string
        // that the adapter passes to each cell.
        adapter = new GroupWordItemsAdapter(group.getWords(),
                group.getDefaultLanguage(), LanguageFactory.languageStringForLanguageId(persistenceStorage.getUserLanguage()),
                resourcesProvider, isPlayingAvailable);
        adapter.setOnSoundClickListener(itemSoundClickListener);
        // Without an attached view, the adapter is only kept in the field.
        if (isViewAttached()) {
            getView().showItemsWithAdapter(adapter);
        }
    }

    /**
     * The index selects from group.getWords(), the same list the adapter was built from, so index
     * 0 plays the first word's mp3.
     */
    private ItemClickListener itemSoundClickListener = (deckPosition, index) -> {
        getView().playAudio(getView().getContentFileNameForBook(bookId), group.getWords().get(index).getMp3Path());
    };
}
