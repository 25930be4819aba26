/*
 * Domain model of one lesson slide: a title, content, an optional MP3 and a numeric type.
 * Converters move it between the Retrofit SlideAPI, this class and the Realm SlideDB, copying all
 * five fields as they are. The list helpers convert element by element and keep the order.
 */
package pl.cysator.deepandroid.common.model;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.deepandroid.database.model.SlideDB;
import pl.cysator.deepandroid.network.retrofit.model.SlideAPI;

public class Slide {

    /**
     * Values the type field is compared against. The converters never check the received type, so
     * any other int passes through unchanged.
     */
    public static final int TYPE_VOCABULARY = 1;

    public static final int TYPE_GRAMMAR = 2;

    public static final int TYPE_EXAMPLE = 3;

    public static final int TYPE_TEXT = 4;

    private long serverId;

    private String title;

    private String content;

    private String mp3;

    /**
     * Defaults to 0, which matches none of the TYPE_ constants, until a type is set.
     */
    private int type;

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the mp3 field. The setter is named setMp3, matching the getMp3 and setMp3 calls on
     * the API and DB classes.
     */
    public String getMp3Path() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public static Slide fromAPISlide(SlideAPI apiSlide) {
        Slide slide = new Slide();
        slide.setServerId(apiSlide.getId());
        slide.setTitle(apiSlide.getTitle());
        slide.setContent(apiSlide.getContent());
        slide.setMp3(apiSlide.getMp3());
        slide.setType(apiSlide.getType());
        return slide;
    }

    public static List<Slide> fromAPISlides(List<SlideAPI> apiSlides) {
        List<Slide> slides = new ArrayList<>();
        for (SlideAPI apiSlide : apiSlides) {
            slides.add(fromAPISlide(apiSlide));
        }
        return slides;
    }

    public SlideDB toDBSlide() {
        SlideDB slide = new SlideDB();
        slide.setServerId(getServerId());
        slide.setTitle(getTitle());
        slide.setContent(getContent());
        slide.setMp3(getMp3Path());
        slide.setType(getType());
        return slide;
    }

    /**
     * Builds a new RealmList in input order; a null input list throws.
     */
    public static RealmList<SlideDB> toDBSlides(List<Slide> slides) {
        RealmList<SlideDB> slidesDb = new RealmList<>();
        for (Slide slide : slides) {
            slidesDb.add(slide.toDBSlide());
        }
        return slidesDb;
    }

    public static Slide fromDBSlide(SlideDB slideDb) {
        Slide slide = new Slide();
        slide.setServerId(slideDb.getServerId());
        slide.setTitle(slideDb.getTitle());
        slide.setContent(slideDb.getContent());
        slide.setMp3(slideDb.getMp3());
        slide.setType(slideDb.getType());
        return slide;
    }

    /**
     * Accepts any List, including a RealmList, and returns a new ArrayList in the same order.
     */
    public static List<Slide> fromDBSlides(List<SlideDB> slidesDb) {
        List<Slide> slides = new ArrayList<>();
        for (SlideDB slideDb : slidesDb) {
            slides.add(fromDBSlide(slideDb));
        }
        return slides;
    }

}
