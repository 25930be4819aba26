/*
 * Holds a word, its audio path and its texts in several languages, and converts it from WordAPI
 * and to and from WordDB. A deck card looks up the word's text by app language code through
 * getTextForLanguage, which works because translations already hold mapped codes.
 */
package pl.cysator.deepandroid.common.model;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.deepandroid.database.model.WordDB;
import pl.cysator.deepandroid.network.retrofit.model.WordAPI;

/**
 * Shared form of a word with its translations. It converts between WordAPI and WordDB.
 */
public class Word {

    private long serverId;

    private String mp3Path;

    /**
     * Starts empty, so getTextForLanguage returns null rather than failing when the API sent no
     * translations.
     */
    private List<WordTranslation> translations = new ArrayList<>();

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }

    public List<WordTranslation> getTranslations() {
        return translations;
    }

    public void setTranslations(List<WordTranslation> translations) {
        this.translations = translations;
    }

    /**
     * The text in the given app language code, such as "en", or null when the word has none.
     */
    public String getTextForLanguage(String language) {
        // A linear scan that returns the first match by exact, case-sensitive equality. Entries
        // with a null language are skipped; a null argument matches nothing.
        for (WordTranslation translation : translations) {
            if (translation.getLanguage() != null && translation.getLanguage().equals(language)) {
                return translation.getText();
            }
        }
        return null;
    }

    public static Word fromAPIWord(WordAPI apiWord) {
        Word word = new Word();
        word.setServerId(apiWord.getId());
        word.setMp3Path(apiWord.getMp3Path());
        // A null translation list from the API keeps the empty default.
        if (apiWord.getTranslations() != null) {
            word.setTranslations(WordTranslation.fromAPIWordTranslations(apiWord.getTranslations()));
        }
        return word;
    }

    public static List<Word> fromAPIWords(List<WordAPI> apiWords) {
        List<Word> words = new ArrayList<>();
        for (WordAPI apiWord : apiWords) {
            words.add(fromAPIWord(apiWord));
        }
        return words;
    }

    public WordDB toDBWord() {
        WordDB wordDB = new WordDB();
        wordDB.setServerId(getServerId());
        wordDB.setMp3Path(getMp3Path());
        // Translations are nested in the WordDB, not stored apart like a unit's groups.
        wordDB.setTranslations(WordTranslation.toDBWordTranslations(getTranslations()));
        return wordDB;
    }

    public static RealmList<WordDB> toDBWords(List<Word> words) {
        RealmList<WordDB> wordsDB = new RealmList<>();
        for (Word word : words) {
            wordsDB.add(word.toDBWord());
        }
        return wordsDB;
    }

    public static Word fromDBWord(WordDB wordDB) {
        Word word = new Word();
        word.setServerId(wordDB.getServerId());
        word.setMp3Path(wordDB.getMp3Path());
        word.setTranslations(WordTranslation.fromDBWordTranslations(wordDB.getTranslations()));
        return word;
    }

    public static List<Word> fromDBWords(List<WordDB> wordsDB) {
        List<Word> words = new ArrayList<>();
        for (WordDB wordDB : wordsDB) {
            words.add(fromDBWord(wordDB));
        }
        return words;
    }
}
