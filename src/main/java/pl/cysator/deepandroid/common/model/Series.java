/*
 * Domain model of a purchasable series of books, holding its store product id, an optional
 * purchase, a price and a cover. Converters move it between the Retrofit SeriesAPI, this class and
 * the Realm SeriesDB, handing the books to Book and the purchase to Purchase. None of these
 * converters copy price or currency, so both keep their defaults until a setter is called. The
 * lookup methods search the books list, and getProductIds collects the series' own id followed by
 * each book's id.
 */
package pl.cysator.deepandroid.common.model;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.deepandroid.database.model.SeriesDB;
import pl.cysator.deepandroid.network.retrofit.model.SeriesAPI;

public class Series {

    private long serverId;

    private String name;

    private String description;

    /**
     * -1 marks an unknown price. isPriceAvailable treats any value of 0 or more as known,
     * including a price of 0.
     */
    private double price = -1;

    private String currency;

    private String coverUrl;

    /**
     * Store product id of the series itself; getProductIds puts it first.
     */
    private String inAppId;

    private Purchase purchase;

    private List<Book> books;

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

    public List<Book> getBooks() {
        return books;
    }

    public void setBooks(List<Book> books) {
        this.books = books;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public boolean isPriceAvailable() {
        return price >= 0;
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

    /**
     * Returns the stored URL with any query string cut off; for example "cover.jpg?w=200" becomes
     * "cover.jpg". A null URL stays null.
     */
    public String getCoverUrl() {
        if (coverUrl != null) {
            return getCoverUrlWithoutParams();
        } else {
            return null;
        }
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Cuts at the first '?', dropping everything after it. Callers must make sure coverUrl is not
     * null.
     */
    private String getCoverUrlWithoutParams() {
        String coverUrlWithoutParams;
        if (this.coverUrl.contains("?")) {
            coverUrlWithoutParams = this.coverUrl.substring(0, this.coverUrl.indexOf("?"));
        } else {
            coverUrlWithoutParams = this.coverUrl;
        }
        return coverUrlWithoutParams;
    }

    /**
     * Lists the series' in-app id, then each book's id in book order; for example, a series with
     * two books yields three ids. books must not be null, and null ids are added as they are.
     */
    public ArrayList<String> getProductIds() {
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add(getInAppId());
        for (Book book : getBooks()) {
            productIds.add(book.getInAppId());
        }
        return productIds;
    }

    /**
     * Returns the first book with the given in-app id, or null if none has it. The argument must
     * not be null, because equals is called on it, and books must be set.
     */
    public Book getBookWithInAppId(final String inAppId) {
        for (Book book : books) {
            if (inAppId.equals(book.getInAppId())) {
                return book;
            }
        }
        return null;
    }

    /**
     * Same search as getBookWithInAppId, keyed by server id instead; books must be set.
     */
    public Book getBookWithId(final long serverId) {
        for (Book book : books) {
            if (serverId == book.getServerId()) {
                return book;
            }
        }
        return null;
    }

    /**
     * Unlike the two lookups above, this returns false instead of failing when books is unset.
     */
    public boolean containsBookWithId(long serverId) {
        if (books == null) {
            return false;
        }

        for (Book book : books) {
            if (book.getServerId() == serverId) {
                return true;
            }
        }

        return false;
    }

    /**
     * Leaves the price at -1 and the currency and purchase unset.
     */
    public static Series fromAPISeries(SeriesAPI seriesAPI) {
        Series series = new Series();
        series.setServerId(seriesAPI.getId());
        series.setName(seriesAPI.getName());
        series.setDescription(seriesAPI.getDescription());
        series.setCoverUrl(seriesAPI.getCoverUrl());
        series.setInAppId(seriesAPI.getInAppId());
        series.setBooks(Book.fromAPIBooks(seriesAPI.getBooks()));
        return series;
    }

    public static List<Series> fromAPISeries(List<SeriesAPI> seriesAPIList) {
        List<Series> series = new ArrayList<>();
        for (SeriesAPI seriesAPI : seriesAPIList) {
            series.add(fromAPISeries(seriesAPI));
        }
        return series;
    }

    /**
     * Converts books and purchase only when the SeriesDB has them. Otherwise those fields stay
     * null, so code calling the book lookups or getProductIds needs books to be present.
     */
    public static Series fromDBSeries(SeriesDB dbSeries) {
        Series series = new Series();
        series.setServerId(dbSeries.getServerId());
        series.setName(dbSeries.getName());
        series.setDescription(dbSeries.getDescription());
        series.setCoverUrl(dbSeries.getCoverUrl());
        series.setInAppId(dbSeries.getInAppId());
        if (dbSeries.getBooks() != null) {
            series.setBooks(Book.fromDBBooks(dbSeries.getBooks()));
        }
        if (dbSeries.getPurchase() != null) {
            series.setPurchase(Purchase.fromDBPurchase(dbSeries.getPurchase()));
        }
        return series;
    }

    public static List<Series> fromDBSeries(RealmResults<SeriesDB> dbSeries) {
        List<Series> series = new ArrayList<>();
        for (SeriesDB seriesDB : dbSeries) {
            series.add(fromDBSeries(seriesDB));
        }
        return series;
    }

    /**
     * Stores getCoverUrl() rather than the raw field, so the query string is removed before saving
     * and is not there after a reload. Price and currency are not written.
     */
    public SeriesDB toDBSeries() {
        SeriesDB dbSeries = new SeriesDB();
        dbSeries.setServerId(getServerId());
        dbSeries.setName(getName());
        dbSeries.setDescription(getDescription());
        dbSeries.setCoverUrl(getCoverUrl());
        dbSeries.setInAppId(getInAppId());
        if (getBooks() != null) {
            dbSeries.setBooks(Book.toDBBooks(getBooks()));
        }
        if (getPurchase() != null) {
            dbSeries.setPurchase(getPurchase().toDBPurchase());
        }
        return dbSeries;
    }

    /**
     * Collects every converted series into a new RealmList, in input order.
     */
    public static RealmList<SeriesDB> toDBSeries(List<Series> series) {
        RealmList<SeriesDB> dbSeries = new RealmList<>();
        for (Series series1 : series) {
            dbSeries.add(series1.toDBSeries());
        }
        return dbSeries;
    }

}
