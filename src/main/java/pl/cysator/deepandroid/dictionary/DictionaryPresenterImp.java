/*
 * Builds the dictionary screen's word list and filters it as the user searches. When the view
 * becomes visible it fetches purchased books, but only if nothing is loaded yet or storage asks
 * for a reload. It keeps the books whose content the view reports as available and turns every
 * word of every group into a DictionaryWordItem row. Both the first load and each search change go
 * through createListWithSections, which sorts and filters the rows, inserts letter headers and
 * records the query in lastSearchQuery. Clicks map an adapter position back into the visible list
 * and open that word's group.
 */
package pl.cysator.deepandroid.dictionary;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.comparator.DictionaryWordItemsComparator;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.common.model.LanguageFactory;
import pl.cysator.deepandroid.common.model.Module;
import pl.cysator.deepandroid.common.model.Unit;
import pl.cysator.deepandroid.common.model.Word;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;

public class DictionaryPresenterImp extends BasePresenterImp<DictionaryView> implements DictionaryPresenter {

    /**
     * Filled by field injection through DictionaryPresenterImp_MembersInjector, so it must be
     * injected before onViewVisible is called.
     */
    @Inject
    DataProvider dataProvider;
    @Inject
    PersistenceStorage persistenceStorage;

    //all dictionary items
    private List<DictionaryWordItem> dictionaryItems = new ArrayList<>();
    //items currently shown, with section headers
    // - all if search query is empty
    // - only items whose word or translation contains the search query
    private List<DictionaryBaseItem> dictionaryCurrentVisibleItems;
    /**
     * Null means no filter. It is written only by createListWithSections, so it always holds the
     * query last applied, and a reload after a search reuses it.
     */
    private String lastSearchQuery = null;

    public DictionaryPresenterImp() {

    }

    @Override
    public void onViewVisible() {
        // A fetch happens on the first visible call, while the row list is still empty (for
        // example after an empty load), or when storage flags a reload; otherwise the rows built
        // earlier are kept.
        if (dictionaryItems == null || dictionaryItems.isEmpty() || persistenceStorage.shouldReloadDictionary()) {
            dataProvider.getPurchasedBooksWithAllData(new BaseDataCallback<List<Book>>() {
                @Override
                public void onSuccess(List<Book> books) {
                    // The flag is cleared only on success, so a failed fetch leaves it set and the
                    // next visible call fetches again.
                    persistenceStorage.setShouldReloadDictionary(false);
                    onBookDownloadSuccess(books);
                }

                @Override
                public void onError(int code, String error) {

                }
            });
        }
        // Runs on every visible call, even while a fetch is pending, so the clear button matches
        // the last applied query.
        getView().updateClearSearchQueryButtonVisibility(!TextUtils.isEmpty(lastSearchQuery));
    }

    /**
     * query must be non-null because its length is read. Filtering always starts from the full
     * dictionaryItems, so both narrowing and widening a query work.
     */
    @Override
    public void onSearchTextChanged(String query) {
        // An empty query is passed as null so that all items are shown
        dictionaryCurrentVisibleItems = createListWithSections(dictionaryItems, query.length() > 0 ? query : null);
        getView().updateClearSearchQueryButtonVisibility(!TextUtils.isEmpty(query));
        // The label appears only when a non-empty query matched nothing; an empty list with no
        // query shows no label.
        getView().updateNoSearchResultsLabelVisibility(dictionaryCurrentVisibleItems.isEmpty() && !TextUtils.isEmpty(query));
        // The listener ignores its first argument and uses the adapter position, which indexes
        // dictionaryCurrentVisibleItems including header rows. The list given to the view must
        // therefore be the same one stored in the field.
        getView().showDictionaryItems(dictionaryCurrentVisibleItems, (position, adapterPosition) -> onWordItemClick(adapterPosition));
    }

    private void onWordItemClick(int position) {
        DictionaryBaseItem item = dictionaryCurrentVisibleItems.get(position);

        // Header rows fall through and do nothing.
        if (item.getType() == DictionaryBaseItem.TYPE_ITEM) {
            //handle click on item
            DictionaryWordItem dictionaryWordItem = (DictionaryWordItem) item;
            // The module id stored on the row is not passed on; only the book, unit and group ids
            // reach the view.
            getView().showGroupDetails(dictionaryWordItem.getBookId(), dictionaryWordItem.getUnitId(), dictionaryWordItem.getGroupId());
        }
    }

    @Override
    public void onClearSearchClick() {
        // Only asks the view to clear its text; the lists and lastSearchQuery change only when
        // onSearchTextChanged is called.
        getView().clearSearchQuery();
    }

    private void onBookDownloadSuccess(List<Book> books) {
        // Cleared first so that a reload replaces the rows instead of appending to them.
        dictionaryItems.clear();
        // The stored user language id is turned into the language string that is given to
        // Word.getTextForLanguage for translations.
        String userDictionaryLanguage = LanguageFactory.languageStringForLanguageId(persistenceStorage.getUserLanguage());

        for (Book book : getBooksWithAvailableContent(books)) {
            for (Module module : book.getModules()) {
                for (Unit unit : module.getUnits()) {
                    for (Group group : unit.getGroups()) {
                        createDictionaryWordItems(book, module, unit, group, userDictionaryLanguage);
                    }
                }
            }
        }
        // The callback may arrive after the view has detached. Rows are still built and kept, so
        // the next onViewVisible skips the fetch unless a reload is flagged.
        if (isViewAttached()) {
            if (dictionaryItems.size() > 0) {
                getView().updateDictionaryContentViewVisibility(true);
                // Reapplies lastSearchQuery, so a query typed before the data arrived still
                // filters the new list.
                dictionaryCurrentVisibleItems = createListWithSections(dictionaryItems, lastSearchQuery);
                getView().updateNoSearchResultsLabelVisibility(dictionaryCurrentVisibleItems.isEmpty() && !TextUtils.isEmpty(lastSearchQuery));
                getView().showDictionaryItems(dictionaryCurrentVisibleItems, (position, adapterPosition) -> onWordItemClick(adapterPosition));
            } else {
                getView().updateDictionaryContentViewVisibility(false);
            }
        }
    }

    /**
     * Keeps the input order and asks the view about each book by its server id.
     */
    private List<Book> getBooksWithAvailableContent(List<Book> books) {
        List<Book> filteredBooks = new ArrayList<>();

        for (Book book : books) {
            if (getView().isBookContentAvailable(book.getServerId())) {
                filteredBooks.add(book);
            }
        }
        return filteredBooks;
    }

    /**
     * Adds one row per word in the group: the word in the group's default language and its
     * translation in the user's language. The book and unit names and four server ids are copied
     * so the row can be shown and clicked without the book tree.
     */
    private void createDictionaryWordItems(Book book, Module module, Unit unit, Group group, String userDictionaryLanguage) {

        for (Word word : group.getWords()) {

            DictionaryWordItem dictionaryWordItem = new DictionaryWordItem();
            dictionaryWordItem.setBookName(book.getTitle());
            dictionaryWordItem.setUnitName(unit.getName());
            dictionaryWordItem.setWord(word.getTextForLanguage(group.getDefaultLanguage()));
            dictionaryWordItem.setWordLanguage(group.getDefaultLanguage());
            dictionaryWordItem.setWordTranslation(word.getTextForLanguage(userDictionaryLanguage));
            dictionaryWordItem.setWordTranslationLanguage(userDictionaryLanguage);
            dictionaryWordItem.setBookId(book.getServerId());
            dictionaryWordItem.setModuleId(module.getServerId());
            dictionaryWordItem.setUnitId(unit.getServerId());
            dictionaryWordItem.setGroupId(group.getServerId());
            dictionaryItems.add(dictionaryWordItem);
        }
    }

    /**
     * Sorts dictionaryItemsSource in place with DictionaryWordItemsComparator, which reorders
     * dictionaryItems itself. A row is kept if its word is non-empty and either there is no query
     * or the lowercased word or translation contains the lowercased query. A header is added
     * whenever the uppercased first letter differs from the previous kept row's. Example: kept
     * rows "ant", "Apple", "bee" in that order give [A, ant, Apple, B, bee].
     */
    private List<DictionaryBaseItem> createListWithSections(List<DictionaryWordItem> dictionaryItemsSource, String query) {
        // Recording the query here ties lastSearchQuery to the list that was built last, whichever
        // caller built it.
        lastSearchQuery = query;
        Collections.sort(dictionaryItemsSource, new DictionaryWordItemsComparator());
        char lastAddedSectionLetter = '0';
        List<DictionaryBaseItem> listWithSections = new ArrayList<>();
        for (DictionaryWordItem dictionaryItem : dictionaryItemsSource) {
            // Rows with a null or empty word are dropped even without a query, because the header
            // needs their first character.
            if (dictionaryItem.getWord() != null && !dictionaryItem.getWord().isEmpty() &&
                    (query == null || dictionaryItem.getWord().toLowerCase().contains(query.toLowerCase()) ||
                    dictionaryItem.getWordTranslation() != null && dictionaryItem.getWordTranslation().toLowerCase().contains(query.toLowerCase()))) {

                if (lastAddedSectionLetter != dictionaryItem.getWord().toUpperCase().charAt(0)) {
                    lastAddedSectionLetter = dictionaryItem.getWord().toUpperCase().charAt(0);
                    listWithSections.add(new DictionarySectionItem("" + lastAddedSectionLetter));
                }
                listWithSections.add(dictionaryItem);
            }
        }
        return listWithSections;
    }
}
