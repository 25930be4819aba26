/*
 * Gson model of one series, holding its name, description, store id, cover URL and the books it
 * contains.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeriesAPI {

    private int id;
    private String name;
    private String description;

    @SerializedName("inapp_id")
    private String inAppId;
    /**
     * Each book is a nested BookAPI, parsed in the same pass as the series.
     */
    private List<BookAPI> books;

    @SerializedName("cover_url")
    private String coverUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInAppId() {
        return inAppId;
    }

    public List<BookAPI> getBooks() {
        return books;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }
}
