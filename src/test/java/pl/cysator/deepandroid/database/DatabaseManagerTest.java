/*
 * Checks DatabaseManager's rules over a Realm opened from the default configuration: a server
 * update keeps the local state of a book and adds new books, progress is recorded on groups, units
 * and books, an updated group replaces its words' translations, and removals of words, books or
 * all data take effect. Every test gets a new manager, and the builders below create plain model
 * objects for it to store.
 */
package pl.cysator.deepandroid.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.common.model.Module;
import pl.cysator.deepandroid.common.model.Purchase;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.common.model.Unit;
import pl.cysator.deepandroid.common.model.Word;
import pl.cysator.deepandroid.common.model.WordTranslation;

/** DatabaseManager's store, update, link-query and removal rules over the in-memory Realm. */
public class DatabaseManagerTest {

    private DatabaseManager database;

    @Before
    public void open() {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
        database = new DatabaseManager(Realm.getDefaultInstance());
    }

    private static Book book(long id, String title) {
        Book book = new Book();
        book.setServerId(id);
        book.setTitle(title);
        return book;
    }

    /**
     * Books go into a mutable ArrayList, so the stored series can later drop a removed book.
     */
    private static Series series(long id, String name, Book... books) {
        Series series = new Series();
        series.setServerId(id);
        series.setName(name);
        series.setBooks(new ArrayList<>(Arrays.asList(books)));
        return series;
    }

    private static Unit unit(long id, String name) {
        Unit unit = new Unit();
        unit.setServerId(id);
        unit.setName(name);
        // Every unit claims two groups, so completing one group leaves the unit incomplete.
        unit.setGroupsCount(2);
        return unit;
    }

    private static Group group(long id, String text) {
        WordTranslation translation = new WordTranslation();
        translation.setLanguage("en");
        translation.setText(text);
        Word word = new Word();
        // The one word of a group gets the group id times 10, so group 11111 holds word 111110,
        // the id removed further down.
        word.setServerId(id * 10);
        word.setTranslations(Collections.singletonList(translation));
        Group group = new Group();
        group.setServerId(id);
        group.setName("1");
        group.setWords(new ArrayList<>(Collections.singletonList(word)));
        return group;
    }

    @Test
    public void serverUpdatesKeepLocalStateAndAddNewBooks() {
        database.createOrUpdateSeries(Collections.singletonList(series(1, "One", book(11, "A"))));
        database.updateBookLastUsageDate(11, new Date(5));
        // Updating book 99, which was never stored, must not create it, as the null series lookup
        // at the end shows.
        database.updateBookLastUsageDate(99, new Date(6));
        Purchase purchase = new Purchase();
        purchase.setProductID("book.a");
        database.updateBookPurchase(11, purchase);

        // The same series and book ids come back with a new name and title plus book 12. Title and
        // name are replaced, while the usage date and purchase of book 11 have to survive.
        database.createOrUpdateSeries(Collections.singletonList(series(1, "One again", book(11, "A2"), book(12, "B"))));

        Series stored = database.getSeriesWithId(1);
        assertEquals("One again", stored.getName());
        assertEquals(2, stored.getBooks().size());
        Book updated = database.getBookWithId(11);
        assertEquals("A2", updated.getTitle());
        assertEquals(new Date(5), updated.getLastUsageDate());
        assertEquals("book.a", updated.getPurchaseOrBookInAppId());
        assertEquals(1, database.getSeriesWithBook(12).getServerId());
        assertEquals(2, database.getPurchasedBooksAsync().size());
        assertNull(database.getSeriesWithBook(99));
    }

    @Test
    public void progressIsStoredOnUnitsAndBooks() {
        database.createOrUpdateSeries(Collections.singletonList(series(1, "One", book(11, "A"))));
        Module module = new Module();
        module.setServerId(111);
        module.setUnits(Collections.singletonList(unit(1111, "U")));
        database.createOrUpdateModules(11, Collections.singletonList(module));
        database.createOrUpdateGroups(1111, Arrays.asList(group(11111, "house"), group(11112, "water")));

        // Group 11111 is marked completed, and its unit records it as the last completed group.
        database.updateGroupCompleted(11111);
        database.updateLastCompletedUnitGroup(1111, 11111, true);
        // Repeating the same group with false leaves the unit's completed count at 1.
        database.updateLastCompletedUnitGroup(1111, 11111, false);
        // Completing unit 1111 raises book 11's completed units count to 1.
        database.updateLastCompletedBookUnit(11, 1111, true);

        Unit unit = database.getUnitWithId(1111);
        assertEquals(1, unit.getCompletedGroupsCount());
        assertEquals(11111, unit.getLastCompletedGroup());
        assertTrue(database.getGroupWithId(11111).isCompleted());
        assertFalse(database.getGroupWithId(11112).isCompleted());
        assertEquals(1, database.getBookWithId(11).getCompletedUnitsCount());
        assertEquals(1111, database.getModulesList(11).get(0).getUnits().get(0).getServerId());
        // A book with no stored modules gives an empty list, not null.
        assertTrue(database.getModulesList(99).isEmpty());
    }

    @Test
    public void updatedGroupReplacesTranslationsAndRemovalsLeaveEveryList() {
        database.createOrUpdateSeries(Collections.singletonList(series(1, "One", book(11, "A"), book(12, "B"))));
        Module module = new Module();
        module.setServerId(111);
        module.setUnits(Collections.singletonList(unit(1111, "U")));
        database.createOrUpdateModules(11, Collections.singletonList(module));
        database.createOrUpdateGroups(1111, Collections.singletonList(group(11111, "house")));
        // Saving group 11111 again with "home" leaves one group whose word reads "home" and not
        // "house".
        database.createOrUpdateGroups(1111, Collections.singletonList(group(11111, "home")));

        List<Group> groups = database.getGroupsList(1111);
        assertEquals(1, groups.size());
        assertEquals("home", groups.get(0).getWords().get(0).getTextForLanguage("en"));

        // Removing word 111110 empties the group's word list.
        database.removeWords(Collections.singletonList(111110L));
        assertTrue(database.getGroupWithId(11111).getWords().isEmpty());
        // Removing book 12 deletes it and takes it out of series 1, which keeps only book 11.
        database.removeBooks(Collections.singletonList(12L));
        assertEquals(1, database.getSeriesWithId(1).getBooks().size());
        assertNull(database.getBookWithId(12));
        // removeAllData leaves no series at all.
        database.removeAllData();
        assertTrue(database.getSeriesList().isEmpty());
    }
}
