/*
 * Word read from API JSON. Gson fills id and translations by field name and the "mp3" key into
 * mp3Path, and the getters return these values unchanged.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WordAPI {

	private long id;

	@SerializedName("mp3") private String mp3Path;

	private List<WordTranslationAPI> translations;

	public long getId() {
		return id;
	}

	public String getMp3Path() {
		return mp3Path;
	}

	public List<WordTranslationAPI> getTranslations() {
		return translations;
	}

}
