/*
 * Model of one slide. It can be built by Gson or through the constructor. It keeps the raw JSON
 * "type" letter and turns it into a Slide type constant only when getType is called.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import pl.cysator.deepandroid.common.model.Slide;

public class SlideAPI {

    /**
     * One-letter codes that the JSON "type" field may carry.
     */
    private static final String VOCABULARY_SLIDE_TYPE_SIGN = "V";
    private static final String GRAMMAR_SLIDE_TYPE_SIGN = "G";
    private static final String EXAMPLE_SLIDE_TYPE_SIGN = "E";
    private static final String TEXT_SLIDE_TYPE_SIGN = "T";

    private long id;
    private String title;
    private String content;
    private String mp3;
    private String type;

    /**
     * Lets code build a slide directly, with the same raw type letter that Gson would set.
     */
    public SlideAPI(long id, String title, String content, String mp3, String type) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.mp3 = mp3;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    // Unknown signs fall back to the vocabulary slide type.
    public int getType() {
        // A String switch compares with equals, so matching is case-sensitive: "G" gives
        // TYPE_GRAMMAR, while "g" matches no case.
        switch (type) {
            case VOCABULARY_SLIDE_TYPE_SIGN:
                return Slide.TYPE_VOCABULARY;
            case GRAMMAR_SLIDE_TYPE_SIGN:
                return Slide.TYPE_GRAMMAR;
            case EXAMPLE_SLIDE_TYPE_SIGN:
                return Slide.TYPE_EXAMPLE;
            case TEXT_SLIDE_TYPE_SIGN:
                return Slide.TYPE_TEXT;
            default:
                return Slide.TYPE_VOCABULARY;
        }
    }

    /**
     * Returned as stored, without any check.
     */
    public String getMp3() {
        return mp3;
    }

}
