package pl.cysator.deepandroid.database.model;

import io.realm.RealmObject;

/**
 * Has no primary key, so Realm does not merge two translations with the same language and text.
 */
public class WordTranslationDB extends RealmObject {

    private String language;
    private String text;

    public WordTranslationDB() {
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
