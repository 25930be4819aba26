package pl.cysator.deepandroid.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Holds one word by its server id, with its translations and the path of an mp3 file.
 */
public class WordDB extends RealmObject {

    @PrimaryKey
    private long serverId;
    private RealmList<WordTranslationDB> translations;
    /**
     * Stored as a plain string; nothing here checks that a file exists at this path.
     */
    private String mp3Path;

    /**
     * Needed by Realm; every field stays at its default until set.
     */
    public WordDB() {
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public RealmList<WordTranslationDB> getTranslations() {
        return translations;
    }

    public void setTranslations(RealmList<WordTranslationDB> translations) {
        this.translations = translations;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }
}
