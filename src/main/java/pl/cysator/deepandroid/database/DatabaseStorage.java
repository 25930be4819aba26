/*
 * Declares the storage operations on course data, implemented by DatabaseManager on Realm. They
 * cover sync date entries for series, book modules, book downloads and unit groups. They also
 * cover create-or-update and lookup of series, books, modules, units and groups, with synchronous
 * and async forms of the list reads. Further operations record progress on completed groups and
 * units, last usage and purchases, and remove rows by lists of server ids or remove everything. In
 * DatabaseManager, lookups by id return null when nothing matches, and the module and group list
 * reads return an empty list.
 */
package pl.cysator.deepandroid.database;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.common.model.Module;
import pl.cysator.deepandroid.common.model.Purchase;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.common.model.Unit;

public interface DatabaseStorage {
    void updateBookLastUsageDate(long bookId, Date date);

    void updateBookPurchase(long bookId, Purchase purchase);

    void createOrUpdateDateEntry(String key, DateTime dateTime);

    DateTime getDateEntry(String key);

    void createOrUpdateSeriesDateEntry(DateTime dateTime);

    DateTime getSeriesDateEntry();

    void createOrUpdateSeries(List<Series> seriesList);

    List<Series> getSeriesList();

    List<Book> getPurchasedBooks();

    List<Book> getPurchasedBooksAsync();

    Series getSeriesWithId(long id);

    Book getBookWithId(long id);

    void createOrUpdateModulesDateEntry(long bookId, DateTime dateTime);

    void updateBookDownloadDateEntry(long bookId, DateTime dateTime);

    DateTime getBookDownloadDateEntry(long bookId);

    /**
     * Returns true when a download date entry exists for the book.
     */
    Boolean isBookDownloadedFirstTime(long bookId);

    DateTime getModulesDateEntry(long bookId);

    void createOrUpdateModules(long bookId, List<Module> modulesList);

    List<Module> getModulesList(long bookId);

    List<Module> getModulesListAsync(long bookId);

    Series getSeriesWithBook(long bookId);

    Unit getUnitWithId(long id);

    Group getGroupWithId(long id);

    void createOrUpdateGroups(long unitId, List<Group> groupsList);

    List<Group> getGroupsList(long unitId);

    List<Group> getGroupsListAsync(long unitId);

    void createOrUpdateGroupsDateEntry(long unitId, DateTime dateTime);

    DateTime getGroupsDateEntry(long unitId);

    /**
     * newGroup decides whether the unit's completed-groups count grows by one.
     */
    void updateLastCompletedUnitGroup(long unitId, long groupId, boolean newGroup);

    void updateGroupCompleted(long groupId);

    void removeSeries(List<Long> seriesIds);

    void removeBooks(List<Long> bookIds);

    void removeModules(List<Long> moduleIds);

    void removeUnits(List<Long> unitIds);

    void removeGroups(List<Long> groupIds);

    void removeWords(List<Long> wordIds);

    void removeSlides(List<Long> slidesIds);

    void removeQuestions(List<Long> questionIds);

    void updateLastCompletedBookUnit(long bookId, long unitId, boolean newUnit);

    void removeAllData();
}
