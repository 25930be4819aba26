/*
 * Decides which button state a book shows from three facts: whether it is purchased, whether its
 * content is on the device, and whether a first download was recorded in the database. It also
 * decides whether stored content is older than the book's last server update.
 */
package pl.cysator.deepandroid.common;

import javax.inject.Inject;

import org.joda.time.DateTime;

import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public class BookButtonStateProvider {

    private final DatabaseStorage databaseStorage;
    private final DeepContentManager deepContentManager;

    @Inject
    BookButtonStateProvider(DatabaseStorage databaseStorage, DeepContentManager deepContentManager) {
        this.databaseStorage = databaseStorage;
        this.deepContentManager = deepContentManager;
    }

    /**
     * Both lookups run before the purchase check, so storage is queried even for books that end up
     * as BUY.
     */
    public BookButtonState provideBookState(Book book) {
        long bookServerId = book.getServerId();
        boolean isContentForBookAvailable = deepContentManager.isContentForBookAvailable(bookServerId);
        boolean bookDownloadFirstTime = databaseStorage.isBookDownloadedFirstTime(bookServerId);

        // Branch order matters: purchase comes first, then the update check, which needs available
        // content.
        if (!book.isBookPurchased()) {
            return BookButtonState.BUY;
        } else if (!isContentForBookAvailable && !bookDownloadFirstTime) {
            return BookButtonState.DOWNLOAD;
        } else if (isContentForBookAvailable && shouldUpdateBook(book)) {
            return BookButtonState.UPDATE;
        } else if (!isContentForBookAvailable && bookDownloadFirstTime) {
            return BookButtonState.OPEN_AND_DOWNLOAD_CONTENT;
        } else if (isContentForBookAvailable && bookDownloadFirstTime) {
            return BookButtonState.OPEN_AND_DELETE_CONTENT;
        } else {
            return BookButtonState.BUY;
        }
    }

    public boolean isContentAvailable(long bookServerId) {
        return deepContentManager.isContentForBookAvailable(bookServerId);
    }

    /**
     * Returns true if no first download is recorded, if there is no download date, or if updatedAt
     * is strictly later than that date. For example, a download on the 1st and an update on the
     * 3rd return true; an update on the same instant returns false.
     */
    public boolean shouldUpdateBook(Book book) {
        DateTime downloadSuccessDate = databaseStorage.getBookDownloadDateEntry(book.getServerId());
        boolean bookDownloadedFirstTime = databaseStorage.isBookDownloadedFirstTime(book.getServerId());
        return !bookDownloadedFirstTime ||
                downloadSuccessDate == null || book.getUpdatedAt().after(downloadSuccessDate.toDate());
    }
}
