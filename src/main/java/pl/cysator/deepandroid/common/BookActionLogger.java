/*
 * Sends book purchase and API failure details to Crashlytics as non-fatal reports. Each message
 * has three parts separated by "|": a fixed category, a fixed action and the detail text. Each
 * call wraps the message in a new Throwable so it is recorded as a logged exception rather than a
 * crash.
 */
package pl.cysator.deepandroid.common;

import com.crashlytics.android.Crashlytics;

import javax.inject.Inject;

import pl.cysator.deepandroid.common.model.Book;

public class BookActionLogger {
    private static final String API_BOOK_INFO = "Api response";
    private static final String INAPP_BOOK_INFO = "Book inapp";
    private static final String PURCHASE_TOKEN_INFO = "Purchase token";
    private static final String CATEGORY_KEY = "Book list";
    private static final String ACTION_KEY = "Download book";

    @Inject
    BookActionLogger() {
    }

    /**
     * Builds text such as "Book inapp: X, Purchase token: Y" from the book's purchase or in-app id
     * and its purchase token.
     */
    public void logBookData(Book book) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(INAPP_BOOK_INFO);
        stringBuilder.append(": ");
        stringBuilder.append(book.getPurchaseOrBookInAppId());
        stringBuilder.append(", ");
        stringBuilder.append(PURCHASE_TOKEN_INFO);
        stringBuilder.append(": ");
        stringBuilder.append(book.getPurchaseToken());

        // Yields "Book list|Download book|Book inapp: X, Purchase token: Y".
        String message = String.format("%s|%s|%s", CATEGORY_KEY, ACTION_KEY, stringBuilder.toString());
        // The Throwable is never thrown; it only carries the message into the report.
        Crashlytics.logException(new Throwable(message));
    }

    /**
     * Produces "Book list|Download book|Api response: 404 Not found" for code 404 and message "Not
     * found".
     */
    public void logApiResponse(int apiErrorCode, String message) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(API_BOOK_INFO);
        stringBuilder.append(": ");
        stringBuilder.append(apiErrorCode);
        stringBuilder.append(" ");
        stringBuilder.append(message);

        String formattedMessage = String.format("%s|%s|%s", CATEGORY_KEY, ACTION_KEY, stringBuilder.toString());
        Crashlytics.logException(new Throwable(formattedMessage));
    }
}
