/*
 * Stores a Realm series keyed by serverId that groups BookDB rows. It also holds descriptive text,
 * an in-app product id, a cover address and an optional PurchaseDB link. Two helpers search the
 * books list by serverId.
 */
package pl.cysator.deepandroid.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SeriesDB extends RealmObject {

    /**
     * Realm keeps serverId unique among SeriesDB rows.
     */
    @PrimaryKey
    private long serverId;
    private String name;
    private String description;
    private String inAppId;
    private String coverUrl;
    /**
     * Ordered link to BookDB rows; a book stored here is the same Realm row, not a copy.
     */
    private RealmList<BookDB> books;
    private PurchaseDB purchase;

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInAppId() {
        return inAppId;
    }

    public void setInAppId(String inAppId) {
        this.inAppId = inAppId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public RealmList<BookDB> getBooks() {
        return books;
    }

    public void setBooks(RealmList<BookDB> books) {
        this.books = books;
    }

    public PurchaseDB getPurchase() {
        return purchase;
    }

    public void setPurchase(PurchaseDB purchase) {
        this.purchase = purchase;
    }

    /**
     * Returns false right away when books is null, so a series with no list is treated as
     * containing no books.
     */
    public boolean containsBookWithId(long id) {
        if (books == null) {
            return false;
        }

        // Stops at the first book whose serverId equals id.
        for (BookDB bookDB : books) {
            if (bookDB.getServerId() == id) {
                return true;
            }
        }

        return false;
    }

    /**
     * Keeps the first matching book and breaks out of the loop. With no match, foundBook stays
     * null and is returned; for example, books with ids 3 and 7 give the second book for id 7 and
     * null for id 8.
     */
    public BookDB getBookWithId(long id) {
        BookDB foundBook = null;

        for (BookDB bookDB : books) {
            if (id == bookDB.getServerId()) {
                foundBook = bookDB;
                break;
            }
        }

        return foundBook;
    }
}
