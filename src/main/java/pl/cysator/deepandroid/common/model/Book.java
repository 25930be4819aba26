/*
 * Holds the app's working copy of a book and converts it from the server model and to and from the
 * database model. The conversions do not carry the same fields. fromAPIBook reads catalogue data
 * and the server's bought flag. fromDBBook also restores modules, the purchase and progress.
 * toDBBook writes back everything except price, currency, the update flag and the download
 * figures. Whether a book counts as purchased combines the bought flag with any held purchase.
 */
package pl.cysator.deepandroid.common.model;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.cysator.deepandroid.database.model.BookDB;
import pl.cysator.deepandroid.database.model.ModuleDB;
import pl.cysator.deepandroid.network.retrofit.model.BookAPI;

/**
 * Shared form of a book. It converts between BookAPI and BookDB; price, currency, the update flag
 * and the download state live only here.
 */
public class Book {

    private long serverId;

    private String title;

    private String level;

    private String inAppId;

    private String coverUrl;

    private int unitsCount;

    private int modulesCount;

    private List<Module> modules;

    /**
     * Null when no purchase is held. When present, it overrides inAppId in
     * getPurchaseOrBookInAppId and supplies getPurchaseToken.
     */
    private Purchase purchase;

    /**
     * Copied to and from BookDB only; fromAPIBook leaves it at 0.
     */
    private int completedUnitsCount;

    private long lastCompletedUnit;

    /**
     * Sort key for BooksLastUsedComparator; null places the book last.
     */
    private Date lastUsageDate;

    /**
     * Filled from the API's last-changed time and stored in BookDB's update field.
     */
    private Date updatedAt;

    /**
     * The server's own flag; a stored purchase also makes the book bought. See isBookPurchased.
     */
    private boolean bought;

    /**
     * -1 until a price is set; neither conversion from the API nor from the database sets it.
     */
    private double price = -1;

    private String currency;

    private boolean updateAvailable;

    /**
     * Bytes downloaded so far and the whole size; -1 means no download is running.
     */
    private long bookDownloadProgress = -1;

    /**
     * -1 until a size is set, like bookDownloadProgress.
     */
    private long bookSize = -1;

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public int getUnitsCount() {
        return unitsCount;
    }

    public void setUnitsCount(int unitsCount) {
        this.unitsCount = unitsCount;
    }

    public int getModulesCount() {
        return modulesCount;
    }

    public void setModulesCount(int modulesCount) {
        this.modulesCount = modulesCount;
    }

    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public int getCompletedUnitsCount() {
        return completedUnitsCount;
    }

    public void setCompletedUnitsCount(int completedUnitsCount) {
        this.completedUnitsCount = completedUnitsCount;
    }

    public long getLastCompletedUnit() {
        return lastCompletedUnit;
    }

    public void setLastCompletedUnit(long lastCompletedUnit) {
        this.lastCompletedUnit = lastCompletedUnit;
    }

    public Date getLastUsageDate() {
        return lastUsageDate;
    }

    public void setLastUsageDate(Date lastUsageDate) {
        this.lastUsageDate = lastUsageDate;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    /**
     * Bought when the server says so or when a purchase is held for it.
     */
    public boolean isBookPurchased() {
        return bought || purchase != null;
    }

    /**
     * The purchased product's id, which is the series' id for a book bought with its series, or
     * else the book's own in-app id.
     */
    public String getPurchaseOrBookInAppId() {
        // With a held purchase the purchase's product id wins even when inAppId is set; otherwise
        // inAppId is returned, which may be null.
        return purchase != null ? purchase.getProductID() : inAppId;
    }

    public String getPurchaseToken() {
        return purchase != null ? purchase.getPurchaseToken() : null;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public long getBookDownloadProgress() {
        return bookDownloadProgress;
    }

    public void setBookDownloadProgress(long bookDownloadProgress) {
        this.bookDownloadProgress = bookDownloadProgress;
    }

    public long getBookSize() {
        return bookSize;
    }

    public void setBookSize(long bookSize) {
        this.bookSize = bookSize;
    }

    /**
     * Modules, purchase and progress are not read here, so modules stays null, purchase stays null
     * and lastCompletedUnit stays 0.
     */
    public static Book fromAPIBook(BookAPI apiBook) {
        Book book = new Book();
        book.setServerId(apiBook.getId());
        book.setTitle(apiBook.getTitle());
        book.setLevel(apiBook.getLevel());
        book.setInAppId(apiBook.getInAppId());
        book.setCoverUrl(apiBook.getCoverUrl());
        book.setUnitsCount(apiBook.getUnitsCount());
        book.setModulesCount(apiBook.getModulesCount());
        book.setUpdatedAt(apiBook.getLastChangedAt());
        book.setBought(apiBook.isBought());
        return book;
    }

    /**
     * A null list, as in a series sent without books, gives an empty one.
     */
    public static List<Book> fromAPIBooks(List<BookAPI> apiBooks) {
        List<Book> books = new ArrayList<>();
        if (apiBooks != null) {
            for (BookAPI apiBook : apiBooks) {
                books.add(fromAPIBook(apiBook));
            }
        }
        return books;
    }

    /**
     * Price, currency, the update flag and the download figures come back at their defaults (-1,
     * null, false, -1), because BookDB does not hold them.
     */
    public static Book fromDBBook(BookDB bookDB) {
        Book book = new Book();
        book.setServerId(bookDB.getServerId());
        book.setTitle(bookDB.getTitle());
        book.setLevel(bookDB.getLevel());
        book.setInAppId(bookDB.getInAppId());
        book.setCoverUrl(bookDB.getCoverUrl());
        book.setUnitsCount(bookDB.getUnitsCount());
        book.setModulesCount(bookDB.getModulesCount());
        // Modules and purchase stay null when absent from the record, rather than becoming empty.
        if (bookDB.getModules() != null) {
            book.setModules(Module.fromDBModules(bookDB.getModules()));
        }
        if (bookDB.getPurchase() != null) {
            book.setPurchase(Purchase.fromDBPurchase(bookDB.getPurchase()));
        }
        book.setCompletedUnitsCount(bookDB.getCompletedUnitsCount());
        book.setLastCompletedUnit(bookDB.getLastCompletedUnit());
        book.setLastUsageDate(bookDB.getLastUsageDate());
        book.setUpdatedAt(bookDB.getUpdateAt());
        // BookDB's bought is a Boolean that can be null; null reads as false, the same as an
        // explicit false.
        book.setBought(bookDB.getBought() != null && bookDB.getBought());
        return book;
    }

    /**
     * Unlike fromAPIBooks, this has no null guard, so the list passed in must not be null.
     */
    public static List<Book> fromDBBooks(List<BookDB> booksDB) {
        List<Book> books = new ArrayList<>();
        for (BookDB bookDB : booksDB) {
            books.add(fromDBBook(bookDB));
        }
        return books;
    }

    public BookDB toDBBook() {
        BookDB bookDB = new BookDB();
        bookDB.setServerId(getServerId());
        bookDB.setTitle(getTitle());
        bookDB.setLevel(getLevel());
        bookDB.setInAppId(getInAppId());
        bookDB.setCoverUrl(getCoverUrl());
        bookDB.setUnitsCount(getUnitsCount());
        bookDB.setModulesCount(getModulesCount());
        if (getModules() != null) {
            RealmList<ModuleDB> modulesDB = new RealmList<>();
            for (Module module : getModules()) {
                modulesDB.add(module.toDBModule());
            }
            bookDB.setModules(modulesDB);
        }
        if (getPurchase() != null) {
            bookDB.setPurchase(getPurchase().toDBPurchase());
        }
        bookDB.setCompletedUnitsCount(getCompletedUnitsCount());
        bookDB.setLastCompletedUnit(getLastCompletedUnit());
        bookDB.setLastUsageDate(getLastUsageDate());
        bookDB.setUpdateAt(getUpdatedAt());
        // Writes the raw server flag rather than isBookPurchased. A book bought only through a
        // held purchase is stored with bought false and is still reported as purchased after
        // reload, because its purchase is stored too.
        bookDB.setBought(bought);
        return bookDB;
    }

    /**
     * Each book becomes a new BookDB in a standalone RealmList; nothing is written to the database
     * here.
     */
    public static RealmList<BookDB> toDBBooks(List<Book> books) {
        RealmList<BookDB> booksDB = new RealmList<>();
        for (Book book : books) {
            booksDB.add(book.toDBBook());
        }
        return booksDB;
    }
}
