/*
 * Gson model of one exercise group, with its words, slides and questions lists. The count getters
 * treat a missing list as zero, so they never fail on absent keys.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupAPI {
    private long id;
    private String name;
    @SerializedName("default_lang")
    private String defaultLanguage;
    private List<WordAPI> words;
    private List<SlideAPI> slides;
    private List<QuestionAPI> questions;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public List<WordAPI> getWords() {
        return words;
    }

    public List<SlideAPI> getSlides() {
        return slides;
    }

    public List<QuestionAPI> getQuestions() {
        return questions;
    }

    public int getWordsCount() {
        return words != null ? words.size() : 0;
    }

    public int getSlidesCount() {
        return slides != null ? slides.size() : 0;
    }

    public int getQuestionsCount() {
        return questions != null ? questions.size() : 0;
    }

    /**
     * Sum of the three counts. For example, 3 words, no slides key and 2 questions give 3 + 0 + 2
     * = 5.
     */
    public int getExercisesCount() {
        return getWordsCount() + getSlidesCount() + getQuestionsCount();
    }
}
