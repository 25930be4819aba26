/*
 * Holds one language's text for a word and converts lists of them from the API model and to and
 * from the database model. Only the API path maps the language code, because the database already
 * holds app codes. Order is preserved in each conversion, so getTextForLanguage's first-match rule
 * sees the same order after a reload.
 */
package pl.cysator.deepandroid.common.model;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.deepandroid.database.model.WordTranslationDB;
import pl.cysator.deepandroid.network.retrofit.model.WordTranslationAPI;

/**
 * A word's text in one language. The API's language codes are mapped to the app's ("ch" to "zh").
 */
public class WordTranslation {

    private String language;

    private String text;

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

    public static List<WordTranslation> fromAPIWordTranslations(List<WordTranslationAPI> apiTranslations) {
        List<WordTranslation> translations = new ArrayList<>();
        for (WordTranslationAPI apiTranslation : apiTranslations) {
            WordTranslation translation = new WordTranslation();
            // Mapping happens here, once, so everything downstream compares app codes.
            translation.setLanguage(LanguageFactory.mapAPILanguageCodeToAppLanguageCode(apiTranslation.getLanguage()));
            // The API calls the text value; here it becomes text.
            translation.setText(apiTranslation.getValue());
            translations.add(translation);
        }
        return translations;
    }

    public static RealmList<WordTranslationDB> toDBWordTranslations(List<WordTranslation> translations) {
        RealmList<WordTranslationDB> translationsDB = new RealmList<>();
        for (WordTranslation translation : translations) {
            WordTranslationDB translationDB = new WordTranslationDB();
            translationDB.setLanguage(translation.getLanguage());
            translationDB.setText(translation.getText());
            translationsDB.add(translationDB);
        }
        return translationsDB;
    }

    /**
     * Codes were mapped before storing, so they are copied without mapping again.
     */
    public static List<WordTranslation> fromDBWordTranslations(List<WordTranslationDB> translationsDB) {
        List<WordTranslation> translations = new ArrayList<>();
        for (WordTranslationDB translationDB : translationsDB) {
            WordTranslation translation = new WordTranslation();
            translation.setLanguage(translationDB.getLanguage());
            translation.setText(translationDB.getText());
            translations.add(translation);
        }
        return translations;
    }
}
