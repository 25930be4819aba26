/*
 * Lists what the dictionary presenter calls on its screen. It can show the sectioned list with a
 * click listener and toggle the clear button, the no-results label and the content area. It can
 * also clear the query, open a group and report whether a book's content is available.
 */
package pl.cysator.deepandroid.dictionary;

import java.util.List;

import pl.cysator.deepandroid.base.BaseView;
import pl.cysator.deepandroid.common.callback.ItemClickListener;

public interface DictionaryView extends BaseView {

    void updateClearSearchQueryButtonVisibility(boolean hasSearchQuery);

    void showDictionaryItems(List<DictionaryBaseItem> items, ItemClickListener listener);

    void updateDictionaryContentViewVisibility(boolean isDictionaryContentVisible);

    void updateNoSearchResultsLabelVisibility(boolean isCategoryListEmpty);

    void clearSearchQuery();

    void showGroupDetails(long bookId, long unitId, long groupId);

    boolean isBookContentAvailable(long serverId);
}
