/*
 * Declares the data operations the app relies on: account actions, lookups of series, books,
 * modules, units and groups, purchases and payment checks, progress updates and content download.
 * Most results come back asynchronously through a BaseDataCallback rather than as return values.
 * refreshToken instead returns its result directly and reports failure with IOException.
 * isBookContentAvailable returns a boolean, and the update methods take no callback at all, so
 * callers get no result from them.
 */
package pl.cysator.deepandroid.general;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.common.model.Module;
import pl.cysator.deepandroid.common.model.PaymentVerification;
import pl.cysator.deepandroid.common.model.Purchase;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.common.model.Unit;
import pl.cysator.deepandroid.communication.BaseDataCallback;

public interface DataProvider {
    void login(String login, String password, BaseDataCallback putDataCallback);

    void register(String email, String password, BaseDataCallback putDataCallback);

    void resetPassword(String email, BaseDataCallback putDataCallback);

    void getSeriesWithId(long seriesId, BaseDataCallback<Series> dataCallback);

    void getBookWithId(long serverId, BaseDataCallback<Book> dataCallback);

    /**
     * BooksUnitPlayer calls this with withGroups set to true and sorts the returned modules, and
     * each module's units, by id itself.
     */
    void getModulesWithUnits(long serverBookId, boolean withGroups, BaseDataCallback<List<Module>> dataCallback);

    void getUnitWithId(long unitId, BaseDataCallback<Unit> dataCallback);

    /**
     * BooksUnitPlayer sorts the returned groups by name and plays the first one, so for that
     * caller the list must not be empty.
     */
    void getGroups(long unitId, BaseDataCallback<List<Group>> dataCallback);

    void getGroupLocally(long groupId, BaseDataCallback<Group> dataCallback);

    void getPurchasedBooks(BaseDataCallback<List<Book>> dataCallback);

    void downloadBookContent(long serverBookId, BaseDataCallback<Void> dataCallback);

    void updateBookLastUsageDate(long serverBookId, Date lastUsage);

    void getSeriesWithBooks(boolean downloadOnly, BaseDataCallback<List<Series>> series);

    void updateBookPurchase(long serverId, Purchase purchase);

    void getSeriesWithBook(long serverId, BaseDataCallback<Series> series);

    void getPurchasedBooksWithAllData(BaseDataCallback<List<Book>> purchasedBooks);

    void updateGroupCompleted(long groupId);

    void updateLastCompletedUnitGroup(long groupId, long moduleId, boolean markAsCompleted);

    void updateLastCompletedBookUnit(long bookId, long unitId, boolean markAsCompleted);

    /**
     * A blocking call that returns the new token string directly instead of using a callback.
     */
    String refreshToken(String currentRefreshToken) throws IOException;

    void changePassword(String oldPassword, String newPassword, BaseDataCallback baseDataCallback);

    void synchronizePayments(List<String> confirmedTransactions, BaseDataCallback baseDataCallback);

    void verifyPayment(String sku, String purchaseToken, BaseDataCallback<PaymentVerification> baseDataCallback);

    void updateRestoredTransactions(List<Purchase> purchases, BaseDataCallback<List<Series>> seriesCallback);

    boolean isBookContentAvailable(long bookId);
}
