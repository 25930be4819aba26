package pl.cysator.deepandroid.network.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * One translation of a word, keyed by the "lang" code.
 */
public class WordTranslationAPI {

	/** language code of 'value' */
	@SerializedName("lang") private String language;

	/** translation of word */
	private String value;

	public String getLanguage() {
		return language;
	}

	public String getValue() {
		return value;
	}

}
