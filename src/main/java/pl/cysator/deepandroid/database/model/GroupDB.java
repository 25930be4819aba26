/*
 * Stores a Realm group keyed by serverId that holds three ordered lists of WordDB, QuestionDB and
 * SlideDB rows, a default language and a completion flag. Lookup helpers scan these lists by
 * serverId, and each contains-check calls the matching lookup.
 */
package pl.cysator.deepandroid.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GroupDB extends RealmObject {

    /**
     * Realm keeps serverId unique among GroupDB rows.
     */
    @PrimaryKey
    private long serverId;
    private String name;
    private RealmList<WordDB> words;
    private RealmList<QuestionDB> questions;
    private RealmList<SlideDB> slides;
    private String defaultLanguage;

    /**
     * Primitive flag, so a new group reads false until setCompleted(true) is called.
     */
    private boolean completed;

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

    public RealmList<WordDB> getWords() {
        return words;
    }

    public void setWords(RealmList<WordDB> words) {
        this.words = words;
    }

    public RealmList<QuestionDB> getQuestions() {
        return questions;
    }

    public void setQuestions(RealmList<QuestionDB> questions) {
        this.questions = questions;
    }

    public RealmList<SlideDB> getSlides() {
        return slides;
    }

    public void setSlides(RealmList<SlideDB> slides) {
        this.slides = slides;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Walks words in list order and returns the first item whose serverId equals id, or null when
     * none does. The cost grows with list length, because the lookup runs over the list rather
     * than as a Realm query.
     */
    public WordDB getWordWithId(long id) {
        for (WordDB wordDB : words) {
            if (wordDB.getServerId() == id) {
                return wordDB;
            }
        }

        return null;
    }
    /**
     * True exactly when getWordWithId finds a match, so it shares that scan and its first-match
     * rule.
     */
    public boolean containsWordWithId(long id) {
        return getWordWithId(id) != null;
    }

    /**
     * Same linear first-match scan as getWordWithId, applied to questions; returns null when no
     * question has that id.
     */
    public QuestionDB getQuestionWithId(long id) {
        for (QuestionDB questionDB : questions) {
            if (questionDB.getServerId() == id) {
                return questionDB;
            }
        }

        return null;
    }
    public boolean containsQuestionWithId(long id) {
        return getQuestionWithId(id) != null;
    }

    /**
     * Same linear first-match scan, over slides; for example, with slides whose ids are 5, 9 and
     * 9, id 9 returns the second slide and id 4 returns null.
     */
    public SlideDB getSlideWithId(long id) {
        for (SlideDB slideDB : slides) {
            if (slideDB.getServerId() == id) {
                return slideDB;
            }
        }

        return null;
    }
    public boolean containsSlideWithId(long id) {
        return getSlideWithId(id) != null;
    }

}
