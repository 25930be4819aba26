/*
 * Holds one group of study content and turns it into the cards of a deck. Cards come in a fixed
 * order: words, then slides, then questions. Card positions index a per-card seen list, which is
 * built lazily from the current list sizes. The group converts from GroupAPI, mapping the language
 * code, and to and from GroupDB. The whole-group completed flag is stored, but the per-card list
 * is not.
 */
package pl.cysator.deepandroid.common.model;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.deepandroid.database.model.GroupDB;
import pl.cysator.deepandroid.network.retrofit.model.GroupAPI;
import pl.cysator.deepandroid.unit_details_deck.GroupDeckItem;
import pl.cysator.deepandroid.unit_details_deck.GroupDeckQuestionItem;
import pl.cysator.deepandroid.unit_details_deck.GroupDeckSlideItem;
import pl.cysator.deepandroid.unit_details_deck.GroupDeckWordItem;

/**
 * Shared form of a group of words, slides and questions. It converts between GroupAPI and GroupDB,
 * builds the deck cards and keeps which of them were seen.
 */
public class Group {

    private long serverId;

    private String name;

    /**
     * Always an app language code. fromAPIGroup maps it, and the database holds it already mapped,
     * so fromDBGroup copies it unchanged.
     */
    private String defaultLanguage;

    /**
     * All three lists start empty, so a group sent without words, slides or questions still builds
     * a deck and sizes its seen list.
     */
    private List<Word> words = new ArrayList<>();

    private List<Slide> slides = new ArrayList<>();

    private List<Question> questions = new ArrayList<>();

    /**
     * Independent of completedList: marking every card does not set this flag, and only this flag
     * is stored in GroupDB.
     */
    private boolean completed;

    /**
     * One entry per deck card, in deck order; made on first use.
     */
    private List<Boolean> completedList;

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

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public List<Word> getWords() {
        return words;
    }

    public void setWords(List<Word> words) {
        this.words = words;
    }

    public List<Slide> getSlides() {
        return slides;
    }

    public void setSlides(List<Slide> slides) {
        this.slides = slides;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * The deck cards: words first, then slides, then questions. Words show their text in the
     * group's language and the translation in the user's.
     */
    public List<GroupDeckItem> createDeckItemsFromGroup(String userLanguage) {
        // The card order here must match the index order of getCompletedList. With 3 words, 2
        // slides and 1 question, cards 0–2 are words, 3–4 slides and 5 the question.
        List<GroupDeckItem> items = new ArrayList<>();
        for (Word word : words) {
            items.add(new GroupDeckWordItem(word, defaultLanguage, userLanguage));
        }
        for (Slide slide : slides) {
            items.add(new GroupDeckSlideItem(slide));
        }
        for (Question question : questions) {
            items.add(new GroupDeckQuestionItem(question));
        }
        return items;
    }

    public List<Boolean> getCompletedList() {
        // Sized from the three lists at the first call. Lists replaced or changed afterwards do
        // not resize it.
        if (completedList == null) {
            completedList = new ArrayList<>();
            for (int i = 0; i < words.size() + slides.size() + questions.size(); i++) {
                completedList.add(false);
            }
        }
        return completedList;
    }

    /**
     * Marks the card at this position of the group's deck as seen; other positions are ignored.
     */
    public void completeElement(int position) {
        // Calling getCompletedList first guarantees the list exists before set. With 2 words, 1
        // slide and no questions, positions 0–2 are marked and 3 is skipped.
        if (position < getCompletedList().size()) {
            completedList.set(position, true);
        }
    }

    public static Group fromAPIGroup(GroupAPI apiGroup) {
        Group group = new Group();
        group.setServerId(apiGroup.getId());
        group.setName(apiGroup.getName());
        // API codes go through LanguageFactory so that defaultLanguage matches the codes used in
        // WordTranslation and in the user's language.
        group.setDefaultLanguage(LanguageFactory.mapAPILanguageCodeToAppLanguageCode(apiGroup.getDefaultLanguage()));
        if (apiGroup.getWords() != null) {
            group.setWords(Word.fromAPIWords(apiGroup.getWords()));
        }
        if (apiGroup.getSlides() != null) {
            group.setSlides(Slide.fromAPISlides(apiGroup.getSlides()));
        }
        if (apiGroup.getQuestions() != null) {
            group.setQuestions(Question.fromAPIQuestions(apiGroup.getQuestions()));
        }
        return group;
    }

    /**
     * A null list yields an empty one, as in Book.fromAPIBooks.
     */
    public static List<Group> fromAPIGroups(List<GroupAPI> apiGroups) {
        List<Group> groups = new ArrayList<>();
        if (apiGroups != null) {
            for (GroupAPI apiGroup : apiGroups) {
                groups.add(fromAPIGroup(apiGroup));
            }
        }
        return groups;
    }

    /**
     * completedList is not stored, so after a round trip through the database every card reads as
     * unseen again.
     */
    public GroupDB toDBGroup() {
        GroupDB groupDB = new GroupDB();
        groupDB.setServerId(getServerId());
        groupDB.setName(getName());
        groupDB.setDefaultLanguage(getDefaultLanguage());
        groupDB.setWords(Word.toDBWords(getWords()));
        groupDB.setSlides(Slide.toDBSlides(getSlides()));
        groupDB.setQuestions(Question.toDBQuestions(getQuestions()));
        groupDB.setCompleted(isCompleted());
        return groupDB;
    }

    public static Group fromDBGroup(GroupDB groupDB) {
        Group group = new Group();
        group.setServerId(groupDB.getServerId());
        group.setName(groupDB.getName());
        group.setDefaultLanguage(groupDB.getDefaultLanguage());
        group.setWords(Word.fromDBWords(groupDB.getWords()));
        group.setSlides(Slide.fromDBSlides(groupDB.getSlides()));
        group.setQuestions(Question.fromDBQuestions(groupDB.getQuestions()));
        group.setCompleted(groupDB.isCompleted());
        return group;
    }

    public static List<Group> fromDBGroups(List<GroupDB> groupsDB) {
        List<Group> groups = new ArrayList<>();
        for (GroupDB groupDB : groupsDB) {
            groups.add(fromDBGroup(groupDB));
        }
        return groups;
    }
}
