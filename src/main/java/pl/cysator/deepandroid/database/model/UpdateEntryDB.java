package pl.cysator.deepandroid.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Pairs a key with a date string; since the key is the primary key, each key has at most one
 * entry.
 */
public class UpdateEntryDB extends RealmObject {

    @PrimaryKey
    private String key;
    private String date;

    /**
     * Needed by Realm to build objects when it reads them back.
     */
    public UpdateEntryDB() {
    }

    public UpdateEntryDB(String key, String date) {
        this.key = key;
        this.date = date;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
