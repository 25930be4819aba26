/*
 * Stores course content in Realm and turns it back into common model objects. Series hold books,
 * books hold modules, modules hold units, units hold groups, and groups hold words, questions and
 * slides. The createOrUpdate methods take server lists and match each item by serverId. They
 * either copy new rows into Realm or overwrite the fields of stored ones, inside one write
 * transaction, using private helpers that walk down the hierarchy. Separate date entries, keyed by
 * strings built from ids, record when each level was last synced. Every public write opens and
 * commits its own transaction, so none of them may be called while another transaction is open on
 * the same Realm.
 */
package pl.cysator.deepandroid.database;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.common.model.Module;
import pl.cysator.deepandroid.common.model.Purchase;
import pl.cysator.deepandroid.common.model.Question;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.common.model.Slide;
import pl.cysator.deepandroid.common.model.Unit;
import pl.cysator.deepandroid.common.model.Word;
import pl.cysator.deepandroid.common.model.WordTranslation;
import pl.cysator.deepandroid.database.model.BookDB;
import pl.cysator.deepandroid.database.model.GroupDB;
import pl.cysator.deepandroid.database.model.ModuleDB;
import pl.cysator.deepandroid.database.model.QuestionDB;
import pl.cysator.deepandroid.database.model.SeriesDB;
import pl.cysator.deepandroid.database.model.SlideDB;
import pl.cysator.deepandroid.database.model.UnitDB;
import pl.cysator.deepandroid.database.model.UpdateEntryDB;
import pl.cysator.deepandroid.database.model.WordDB;
import pl.cysator.deepandroid.database.model.WordTranslationDB;

public class DatabaseManager implements DatabaseStorage {

    /**
     * Format patterns for the date entry keys, where %d takes a unit or book id: unit 7 gives
     * Groups_7 and book 12 gives Modules_12 or Book_Download_12, so entries for different levels
     * never share a key.
     */
    private static final String GROUPS_KEY = "Groups_%d";
    private static final String MODULES_KEY = "Modules_%d";
    private static final String SERIES_KEY = "Series";
    private static final String BOOK_DOWNLOAD_KEY = "Book_Download_%d";

    /**
     * The one Realm instance behind every query and transaction here. Realm instances are confined
     * to the thread that opened them, so this manager must be used on that thread.
     */
    private Realm realm;

    public DatabaseManager(Realm realm) {
        this.realm = realm;
    }

    /***
     * SERIES AND DATE
     **/

    @Override
    public void createOrUpdateDateEntry(String key, DateTime dateTime) {
        // The date is stored as an ISO-8601 string in ISO chronology, so getDateEntry can parse it
        // back with ISODateTimeFormat.dateTime(). insertOrUpdate replaces a row with the same
        // primary key instead of adding a second one.
        realm.beginTransaction();
        realm.insertOrUpdate(new UpdateEntryDB(key, dateTime.toDateTimeISO().toString()));
        realm.commitTransaction();
    }

    @Override
    public DateTime getDateEntry(String key) {
        // Stays null when no entry exists for key; isBookDownloadedFirstTime relies on that null
        // to tell a book that was never downloaded.
        DateTime result = null;
        UpdateEntryDB updateEntryDB = realm.where(UpdateEntryDB.class).equalTo("key", key).findFirst();
        if (updateEntryDB != null) {
            result = DateTime.parse(updateEntryDB.getDate(), ISODateTimeFormat.dateTime());
        }
        return result;
    }

    @Override
    public void createOrUpdateSeriesDateEntry(DateTime dateTime) {
        createOrUpdateDateEntry(getSeriesKey(), dateTime);
    }

    @Override
    public DateTime getSeriesDateEntry() {
        return getDateEntry(getSeriesKey());
    }

    @Override
    public void createOrUpdateModulesDateEntry(long bookId, DateTime dateTime) {
        createOrUpdateDateEntry(getModulesKey(bookId), dateTime);
    }

    @Override
    public void updateBookDownloadDateEntry(long bookId, DateTime dateTime) {
        createOrUpdateDateEntry(getBookDownloadKey(bookId), dateTime);
    }

    @Override
    public DateTime getBookDownloadDateEntry(long bookId) {
        return getDateEntry(getBookDownloadKey(bookId));
    }

    @Override
    public DateTime getModulesDateEntry(long bookId) {
        return getDateEntry(getModulesKey(bookId));
    }

    @Override
    public void createOrUpdateGroupsDateEntry(long unitId, DateTime dateTime) {
        createOrUpdateDateEntry(getGroupsKey(unitId), dateTime);
    }

    @Override
    public DateTime getGroupsDateEntry(long unitId) {
        return getDateEntry(getGroupsKey(unitId));
    }

    private String getModulesKey(long bookId) {
        return String.format(MODULES_KEY, bookId);
    }

    private String getGroupsKey(long unitId) {
        return String.format(GROUPS_KEY, unitId);
    }

    private String getBookDownloadKey(long bookId) {
        return String.format(BOOK_DOWNLOAD_KEY, bookId);
    }

    @Override
    public void createOrUpdateSeries(List<Series> seriesList) {
        // One transaction covers the whole list, so all series, their books and the field updates
        // commit together. The private update helpers below write to managed objects and depend on
        // this transaction being open.
        realm.beginTransaction();
        for (Series series : seriesList) {
            // Series are matched by serverId across all stored series. A new series is inserted
            // together with whatever books its toDBSeries conversion carries.
            SeriesDB seriesSavedInDatabase = realm.where(SeriesDB.class).equalTo("serverId", series.getServerId()).findFirst();
            if (seriesSavedInDatabase == null) {
                realm.insertOrUpdate(series.toDBSeries());
            } else {
                updateSeriesFromServer(series, seriesSavedInDatabase);
            }
        }
        realm.commitTransaction();
    }

    /**
     * Runs inside the transaction of createOrUpdateSeries. Scalar fields are overwritten from the
     * server, then books are merged; stored books missing from the server list are kept.
     */
    private void updateSeriesFromServer(Series series, SeriesDB seriesSavedInDatabase) {
        seriesSavedInDatabase.setName(series.getName());
        seriesSavedInDatabase.setCoverUrl(series.getCoverUrl());
        seriesSavedInDatabase.setDescription(series.getDescription());
        seriesSavedInDatabase.setInAppId(series.getInAppId());
        realm.insertOrUpdate(seriesSavedInDatabase);
        updateBooksFromServer(series, seriesSavedInDatabase);
    }

    /**
     * Books are matched only within this series. Unknown ids are copied into Realm and appended to
     * the series' book list, which links them to it.
     */
    private void updateBooksFromServer(Series series, SeriesDB seriesSavedInDatabase) {
        for (Book book : series.getBooks()) {
            if (seriesSavedInDatabase.containsBookWithId(book.getServerId())) {
                updateBookFromServer(book, seriesSavedInDatabase.getBookWithId(book.getServerId()));
            } else {
                BookDB bookToAdd = book.toDBBook();
                seriesSavedInDatabase.getBooks().add(realm.copyToRealm(bookToAdd));
            }
        }
    }

    /**
     * Overwrites only the server-owned book fields, including bought. Local progress such as the
     * last usage date, the last completed unit, the completed units count and the purchase is left
     * untouched.
     */
    private void updateBookFromServer(Book book, BookDB bookSavedInDatabase) {
        bookSavedInDatabase.setCoverUrl(book.getCoverUrl());
        bookSavedInDatabase.setInAppId(book.getInAppId());
        bookSavedInDatabase.setLevel(book.getLevel());
        bookSavedInDatabase.setModulesCount(book.getModulesCount());
        bookSavedInDatabase.setUnitsCount(book.getUnitsCount());
        bookSavedInDatabase.setTitle(book.getTitle());
        bookSavedInDatabase.setBought(book.isBookPurchased());
        bookSavedInDatabase.setUpdateAt(book.getUpdatedAt());
        realm.insertOrUpdate(bookSavedInDatabase);
    }

    @Override
    public List<Series> getSeriesList() {
        RealmResults<SeriesDB> seriesDB = realm.where(SeriesDB.class).findAll();
        return Series.fromDBSeries(seriesDB);
    }

    @Override
    public Series getSeriesWithId(long id) {
        SeriesDB seriesDB = realm.where(SeriesDB.class).equalTo("serverId", id).findFirst();
        Series series = null;
        if (seriesDB != null) {
            series = Series.fromDBSeries(seriesDB);
        }
        return series;
    }

    @Override
    public List<Book> getPurchasedBooks() {
        return getPurchasedBooks(false);
    }

    @Override
    public List<Book> getPurchasedBooksAsync() {
        return getPurchasedBooks(true);
    }

    private List<Book> getPurchasedBooks(Boolean async) {
        RealmQuery<BookDB> query = realm.where(BookDB.class);
        RealmResults<BookDB> purchasedBooks;
        // In the async branch load() blocks until the background query finishes, so both branches
        // hand fully loaded results to the conversion.
        if (async) {
            purchasedBooks = query.findAllAsync();
            purchasedBooks.load();
        } else {
            purchasedBooks = query.findAll();
        }
        // The results are copied into a standalone RealmList, the type Book.fromDBBooks takes.
        return Book.fromDBBooks(realmResultToRealmList(purchasedBooks));
    }

    @Override
    public Book getBookWithId(long id) {
        BookDB bookDB = realm.where(BookDB.class).equalTo("serverId", id).findFirst();
        Book book = null;
        if (bookDB != null) {
            book = Book.fromDBBook(bookDB);
        }
        return book;
    }

    @Override
    public void updateBookLastUsageDate(long bookId, Date date) {
        // The lookup runs before any transaction, so an unknown book id returns without opening
        // one.
        BookDB bookDB = realm.where(BookDB.class).equalTo("serverId", bookId).findFirst();
        if (bookDB == null) {
            return;
        }
        realm.beginTransaction();
        bookDB.setLastUsageDate(date);
        realm.commitTransaction();
    }

    @Override
    public void updateBookPurchase(long bookId, Purchase purchase) {
        BookDB bookDB = realm.where(BookDB.class).equalTo("serverId", bookId).findFirst();
        realm.beginTransaction();
        // The purchase is copied into Realm first so the book links to a managed row. The book is
        // then marked as bought in the same transaction.
        bookDB.setPurchase(realm.copyToRealm(purchase.toDBPurchase()));
        bookDB.setBought(true);
        realm.commitTransaction();
    }

    /***
     * MODULES
     **/

    @Override
    public void createOrUpdateModules(long bookId, List<Module> modulesList) {
        // The transaction opens before the book lookup. When the book is missing, the transaction
        // is cancelled rather than committed, so no write is left pending.
        realm.beginTransaction();
        BookDB bookDB = realm.where(BookDB.class).equalTo("serverId", bookId).findFirst();
        if (bookDB == null) {
            realm.cancelTransaction();
            return;
        }
        for (Module module : modulesList) {
            // Existing modules are found by serverId across all books, not just this one, and
            // updated in place. Only new modules are appended to this book's list.
            ModuleDB moduleSavedInDatabase = realm.where(ModuleDB.class).equalTo("serverId", module.getServerId()).findFirst();
            if (moduleSavedInDatabase == null) {
                bookDB.getModules().add(realm.copyToRealm(module.toDBModule()));
            } else {
                updateModuleFromServer(module, moduleSavedInDatabase);
            }
        }
        realm.commitTransaction();
    }

    @Override
    public List<Module> getModulesList(long bookId) {
        return getModulesList(bookId, false);
    }

    @Override
    public List<Module> getModulesListAsync(long bookId) {
        return getModulesList(bookId, true);
    }

    private List<Module> getModulesList(long bookId, boolean async) {
        RealmQuery<BookDB> query = realm.where(BookDB.class).equalTo("serverId", bookId);
        // findFirstAsync returns a placeholder object rather than null. load() waits for that
        // object, and isValid() is false when no book matched.
        BookDB bookDB = async ? query.findFirstAsync() : query.findFirst();
        // An async lookup is loaded first. An unknown book gives an empty list, never null.
        return bookDB != null && bookDB.load() && bookDB.isValid() ? Module.fromDBModules(bookDB.getModules()) : new ArrayList<Module>();
    }

    @Override
    public Unit getUnitWithId(long id) {
        UnitDB unit = realm.where(UnitDB.class).equalTo("serverId", id).findFirst();
        Unit toReturn = null;
        if (unit != null) {
            toReturn = Unit.fromDBUnit(unit);
        }
        return toReturn;
    }

    @Override
    public Series getSeriesWithBook(long bookId) {
        // Queries through the books link, so it finds the first series whose book list contains
        // this book id, or null when none does.
        SeriesDB seriesDB = realm.where(SeriesDB.class).equalTo("books.serverId", bookId).findFirst();
        Series series = null;
        if (seriesDB != null) {
            series = Series.fromDBSeries(seriesDB);
        }
        return series;
    }

    /**
     * Runs inside the transaction of createOrUpdateModules; only the name and the units are
     * refreshed.
     */
    private void updateModuleFromServer(Module module, ModuleDB moduleSavedInDatabase) {
        moduleSavedInDatabase.setName(module.getName());
        updateUnitsFromServer(module, moduleSavedInDatabase);
    }

    /**
     * Units are matched only within this module. New ones are copied and appended, and existing
     * ones get a new name and image URL.
     */
    private void updateUnitsFromServer(Module module, ModuleDB moduleSavedInDatabase) {
        for (Unit unit : module.getUnits()) {
            if (moduleSavedInDatabase.containsUnitWithId(unit.getServerId())) {
                updateUnitFromServer(unit, moduleSavedInDatabase.getUnitWithId(unit.getServerId()));
            } else {
                UnitDB unitToAdd = unit.toDBUnit();
                moduleSavedInDatabase.getUnits().add(realm.copyToRealm(unitToAdd));
            }
        }
    }

    private void updateUnitFromServer(Unit unit, UnitDB unitSavedInDatabase) {
        unitSavedInDatabase.setName(unit.getName());
        unitSavedInDatabase.setImageUrl(unit.getImageUrl());
    }

    /***
     * GROUPS
     **/

    @Override
    public void createOrUpdateGroups(long unitId, List<Group> groupsList) {
        // Follows the same pattern as createOrUpdateModules: an unknown unit cancels the
        // transaction, and groups are matched by serverId across all units.
        realm.beginTransaction();
        UnitDB unitDB = realm.where(UnitDB.class).equalTo("serverId", unitId).findFirst();
        if (unitDB == null) {
            realm.cancelTransaction();
            return;
        }
        for (Group group : groupsList) {
            GroupDB groupSavedInDatabase = realm.where(GroupDB.class).equalTo("serverId", group.getServerId()).findFirst();

            if (groupSavedInDatabase == null) {
                unitDB.getGroups().add(realm.copyToRealm(group.toDBGroup()));
            } else {
                updateGroupFromServer(group, groupSavedInDatabase);
            }
        }
        realm.commitTransaction();
    }

    @Override
    public List<Group> getGroupsList(long unitId) {
        return getGroupsList(unitId, false);
    }

    @Override
    public List<Group> getGroupsListAsync(long unitId) {
        return getGroupsList(unitId, true);
    }

    private List<Group> getGroupsList(long unitId, boolean async) {
        RealmQuery<UnitDB> query = realm.where(UnitDB.class).equalTo("serverId", unitId);
        UnitDB unitDB = async ? query.findFirstAsync() : query.findFirst();
        // Mirrors getModulesList: an async lookup is loaded first, and a missing or unmatched unit
        // yields an empty list.
        return unitDB != null && unitDB.load() && unitDB.isValid() ? Group.fromDBGroups(unitDB.getGroups()) : new ArrayList<Group>();
    }

    @Override
    public Group getGroupWithId(long id) {
        GroupDB groupDB = realm.where(GroupDB.class).equalTo("serverId", id).findFirst();
        Group groupToGet = null;
        if (groupDB != null) {
            groupToGet = Group.fromDBGroup(groupDB);
        }
        return groupToGet;
    }

    @Override
    public Boolean isBookDownloadedFirstTime(long bookId) {
        // True when a download date was ever recorded for the book, false when that entry is
        // missing.
        return getBookDownloadDateEntry(bookId) != null;
    }

    @Override
    public void updateGroupCompleted(long groupId) {
        // An unknown group id is ignored without opening a transaction.
        GroupDB groupDB = realm.where(GroupDB.class).equalTo("serverId", groupId).findFirst();
        if (groupDB != null) {
            realm.beginTransaction();
            groupDB.setCompleted(true);
            realm.commitTransaction();
        }
    }

    @Override
    public void updateLastCompletedUnitGroup(long unitId, long groupId, boolean newGroup) {
        // Records the group as last completed, with the current time as an ISO string. The count
        // rises by one only for a new group: 3 becomes 4 when newGroup is true and stays 3
        // otherwise.
        UnitDB unitDB = realm.where(UnitDB.class).equalTo("serverId", unitId).findFirst();
        if (unitDB != null) {
            realm.beginTransaction();
            unitDB.setLastCompletedGroup(groupId);
            unitDB.setLastCompletedGroupDate(new DateTime().toString());
            unitDB.setCompletedGroupsCount(unitDB.getCompletedGroupsCount() + (newGroup ? 1 : 0));
            realm.commitTransaction();
        }
    }

    @Override
    public void updateLastCompletedBookUnit(long bookId, long unitId, boolean newUnit) {
        // Same counting rule for units: completedUnitsCount goes up by one only when newUnit is
        // true, and an unknown book is ignored.
        BookDB bookDB = realm.where(BookDB.class).equalTo("serverId", bookId).findFirst();
        if (bookDB != null) {
            realm.beginTransaction();
            bookDB.setLastCompletedUnit(unitId);
            bookDB.setCompletedUnitsCount(bookDB.getCompletedUnitsCount() + (newUnit ? 1 : 0));
            realm.commitTransaction();
        }
    }

    @Override
    public void removeSeries(List<Long> seriesIds) {
        // A null or empty id list is a no-op, so no query or transaction runs. Otherwise every
        // series whose serverId is in the list is deleted.
        if (seriesIds != null && !seriesIds.isEmpty()) {
            RealmResults<SeriesDB> results = realm.where(SeriesDB.class).in("serverId", seriesIds.toArray(new Long[seriesIds.size()])).findAll();
            removeAllResultsFromQuery(results);
        }
    }

    @Override
    public void removeBooks(List<Long> bookIds) {
        if (bookIds != null && !bookIds.isEmpty()) {
            // Deletes only BookDB rows. Realm does not cascade deletes, so rows linked from these
            // books stay until their own remove method deletes them.
            RealmResults<BookDB> results = realm.where(BookDB.class).in("serverId", bookIds.toArray(new Long[bookIds.size()])).findAll();
            removeAllResultsFromQuery(results);
        }
    }

    @Override
    public void removeModules(List<Long> moduleIds) {
        if (moduleIds != null && !moduleIds.isEmpty()) {
            RealmResults<ModuleDB> results = realm.where(ModuleDB.class).in("serverId", moduleIds.toArray(new Long[moduleIds.size()])).findAll();
            removeAllResultsFromQuery(results);
        }
    }

    @Override
    public void removeUnits(List<Long> unitIds) {
        if (unitIds != null && !unitIds.isEmpty()) {
            RealmResults<UnitDB> results = realm.where(UnitDB.class).in("serverId", unitIds.toArray(new Long[unitIds.size()])).findAll();
            removeAllResultsFromQuery(results);
        }
    }

    @Override
    public void removeGroups(List<Long> groupIds) {
        if (groupIds != null && !groupIds.isEmpty()) {
            RealmResults<GroupDB> results = realm.where(GroupDB.class).in("serverId", groupIds.toArray(new Long[groupIds.size()])).findAll();
            removeAllResultsFromQuery(results);
        }
    }

    @Override
    public void removeWords(List<Long> wordIds) {
        if (wordIds != null && !wordIds.isEmpty()) {
            RealmResults<WordDB> results = realm.where(WordDB.class).in("serverId", wordIds.toArray(new Long[wordIds.size()])).findAll();
            removeAllResultsFromQuery(results);
        }
    }

    @Override
    public void removeSlides(List<Long> slideIds) {
        if (slideIds != null && !slideIds.isEmpty()) {
            RealmResults<SlideDB> results = realm.where(SlideDB.class).in("serverId", slideIds.toArray(new Long[slideIds.size()])).findAll();
            removeAllResultsFromQuery(results);
        }
    }

    @Override
    public void removeQuestions(List<Long> questionIds) {
        if (questionIds != null && !questionIds.isEmpty()) {
            RealmResults<QuestionDB> results = realm.where(QuestionDB.class).in("serverId", questionIds.toArray(new Long[questionIds.size()])).findAll();
            removeAllResultsFromQuery(results);
        }
    }

    @Override
    public void removeAllData() {
        // Deletes every object of every model class in this Realm, including the sync date
        // entries, so afterwards getDateEntry returns null for every key.
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    /**
     * Opens its own transaction around the delete, so the remove methods cannot be called from
     * inside another write transaction.
     */
    private void removeAllResultsFromQuery(RealmResults results) {
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Name and default language are set on a detached copy, which copyToRealmOrUpdate writes back
     * by primary key. Only after that write-back are words, questions and slides merged into the
     * managed groupSavedInDatabase.
     */
    private void updateGroupFromServer(Group group, GroupDB groupSavedInDatabase) {
        GroupDB groupToSave = realm.copyFromRealm(groupSavedInDatabase);
        groupToSave.setName(group.getName());
        groupToSave.setDefaultLanguage(group.getDefaultLanguage());
        realm.copyToRealmOrUpdate(groupToSave);

        updateWordsFromServer(group, groupSavedInDatabase);
        updateQuestionsFromServer(group, groupSavedInDatabase);
        updateSlidesFromServer(group, groupSavedInDatabase);
    }

    /**
     * Words are matched within the group by id. New words are copied into Realm and appended, and
     * existing ones get a new mp3 path and new translations.
     */
    private void updateWordsFromServer(Group group, GroupDB groupSavedInDatabase) {
        for (Word word : group.getWords()) {
            if (groupSavedInDatabase.containsWordWithId(word.getServerId())) {
                updateWordFromServer(word, groupSavedInDatabase.getWordWithId(word.getServerId()));
            } else {
                WordDB wordToAdd = word.toDBWord();
                groupSavedInDatabase.getWords().add(realm.copyToRealm(wordToAdd));
            }
        }
    }

    private void updateWordFromServer(Word word, WordDB wordSavedInDatabase) {
        wordSavedInDatabase.setMp3Path(word.getMp3Path());
        // Translations are replaced as a whole with freshly copied rows instead of being matched
        // by id. The old rows are deleted.
        wordSavedInDatabase.getTranslations().deleteAllFromRealm();
        // copyToRealm on the list returns managed copies. They are wrapped in a RealmList because
        // the setter takes that type, which links the word to the new rows.
        List<WordTranslationDB> wordTranslationsDB = realm.copyToRealm(WordTranslation.toDBWordTranslations(word.getTranslations()));
        RealmList<WordTranslationDB> realmList = listToRealmList(wordTranslationsDB);
        wordSavedInDatabase.setTranslations(realmList);
    }

    /**
     * Questions follow the same match-or-append rule. A matched question gets its text, answer and
     * both audio paths overwritten.
     */
    private void updateQuestionsFromServer(Group group, GroupDB groupSavedInDatabase) {
        for (Question question : group.getQuestions()) {
            if (groupSavedInDatabase.containsQuestionWithId(question.getServerId())) {
                updateQuestionFromServer(question, groupSavedInDatabase.getQuestionWithId(question.getServerId()));
            } else {
                QuestionDB questionToAdd = question.toDBQuestion();
                groupSavedInDatabase.getQuestions().add(realm.copyToRealm(questionToAdd));
            }
        }
    }

    private void updateQuestionFromServer(Question question, QuestionDB questionSavedInDatabase) {
        questionSavedInDatabase.setQuestion(question.getQuestion());
        questionSavedInDatabase.setAnswer(question.getAnswer());
        questionSavedInDatabase.setQuestionMp3Path(question.getQuestionMp3Path());
        questionSavedInDatabase.setAnswerMp3Path(question.getAnswerMp3Path());
    }

    /**
     * Slides follow the same match-or-append rule; a matched slide gets its title, content and
     * type overwritten.
     */
    private void updateSlidesFromServer(Group group, GroupDB groupSavedInDatabase) {
        for (Slide slide : group.getSlides()) {
            if (groupSavedInDatabase.containsSlideWithId(slide.getServerId())) {
                updateSlideFromServer(slide, groupSavedInDatabase.getSlideWithId(slide.getServerId()));
            } else {
                SlideDB slideToSave = slide.toDBSlide();
                groupSavedInDatabase.getSlides().add(realm.copyToRealm(slideToSave));
            }
        }
    }

    private void updateSlideFromServer(Slide slide, SlideDB slideSavedInDatabase) {
        slideSavedInDatabase.setTitle(slide.getTitle());
        slideSavedInDatabase.setContent(slide.getContent());
        slideSavedInDatabase.setType(slide.getType());
    }

    /**
     * Copies the results into an unmanaged RealmList. The elements stay managed objects, so they
     * are usable only while this Realm is open.
     */
    private <T extends RealmObject> RealmList<T> realmResultToRealmList(RealmResults<T> results) {
        RealmList<T> list = new RealmList<>();
        for (T t : results) {
            list.add(t);
        }
        return list;
    }

    private <T extends RealmObject> List<T> realmResultToList(RealmResults<T> results) {
        List<T> list = new ArrayList<>();
        for (T t : results) {
            list.add(t);
        }
        return list;
    }

    /**
     * Wraps a plain list in an unmanaged RealmList holding the same elements; updateWordFromServer
     * uses it to pass managed translations to setTranslations.
     */
    private <T extends RealmObject> RealmList<T> listToRealmList(List<T> results) {
        RealmList<T> list = new RealmList<>();
        for (T t : results) {
            list.add(t);
        }
        return list;
    }

    /**
     * The series date entry uses the fixed key Series, since it is not tied to any id.
     */
    private String getSeriesKey() {
        return SERIES_KEY;
    }
}
