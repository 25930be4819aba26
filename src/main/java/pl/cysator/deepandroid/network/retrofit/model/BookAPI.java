/*
 * Gson model of one book inside a series reply. Gson fills the fields by reflection, and
 * @SerializedName maps the snake_case JSON keys onto them.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BookAPI {
    private int id;
    private String title;
    private String level;

    @SerializedName("modules")
    private int modulesCount;

    @SerializedName("units")
    private int unitsCount;

    @SerializedName("inapp_id")
    private String inAppId;

    @SerializedName("cover_url")
    private String coverUrl;

    /**
     * Typed as java.util.Date, so the Joda DateTimeDeserializer does not apply to this field.
     */
    @SerializedName("updated_at")
    private Date lastChangedAt;

    /**
     * Boxed so that a missing key stays null rather than defaulting.
     */
    @SerializedName("is_bought")
    private Boolean isBought;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLevel() {
        return level;
    }

    public int getModulesCount() {
        return modulesCount;
    }

    public int getUnitsCount() {
        return unitsCount;
    }

    public String getInAppId() {
        return inAppId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Date getLastChangedAt() {
        return lastChangedAt;
    }

    public boolean isBought() {
        // A missing or null is_bought reads as not bought.
        return isBought == null ? false : isBought;
    }
}
