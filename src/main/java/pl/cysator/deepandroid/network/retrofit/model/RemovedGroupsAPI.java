/*
 * Ids removed since last_update, split into groups, words, questions and slides. A missing key
 * leaves its list null.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import java.util.List;

public class RemovedGroupsAPI {

    private List<Long> groups;
    private List<Long> words;
    private List<Long> questions;
    private List<Long> slides;

    public List<Long> getGroups() {
        return groups;
    }

    public List<Long> getWords() {
        return words;
    }

    public List<Long> getQuestions() {
        return questions;
    }

    public List<Long> getSlides() {
        return slides;
    }
}
