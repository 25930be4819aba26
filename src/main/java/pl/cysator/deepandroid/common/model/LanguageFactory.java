/*
 * Supplies the list of selectable languages and converts between two-letter language strings and
 * the numeric ids of Language.LanguageId. The two switch methods are inverses over the twelve
 * codes. Both fall back to English (id 3, "en") for anything unknown, so an unknown string always
 * comes back from a round trip as "en". mapAPILanguageCodeToAppLanguageCode rewrites the server
 * code "ch" to "zh", which is the code these tables use for Chinese.
 */
package pl.cysator.deepandroid.common.model;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.deepandroid.R;

public class LanguageFactory {

    /**
     * Builds a new list on every call, so callers may change it freely. The list is in display
     * order, which is not id order: EN comes first, and PT comes before CHN.
     */
    public static List<Language> provideAvailableLanguages() {
        List<Language> languages = new ArrayList<>();
        languages.add(new Language(R.string.language_en, Language.LanguageId.EN));
        languages.add(new Language(R.string.language_de, Language.LanguageId.DE));
        languages.add(new Language(R.string.language_pl, Language.LanguageId.PL));
        languages.add(new Language(R.string.language_it, Language.LanguageId.IT));
        languages.add(new Language(R.string.language_es, Language.LanguageId.ES));
        languages.add(new Language(R.string.language_ru, Language.LanguageId.RU));
        languages.add(new Language(R.string.language_cz, Language.LanguageId.CZ));
        languages.add(new Language(R.string.language_sk, Language.LanguageId.SK));
        languages.add(new Language(R.string.language_fr, Language.LanguageId.FR));
        languages.add(new Language(R.string.language_pt, Language.LanguageId.PT));
        languages.add(new Language(R.string.language_chn, Language.LanguageId.CHN));
        languages.add(new Language(R.string.language_uk, Language.LanguageId.UK));
        return languages;
    }

    /**
     * Maps a two-letter code to its LanguageId number; for example "de" gives 2, and "xx" falls to
     * the default 3 (English). Czech is keyed by "cs", not by the enum name CZ. The argument must
     * not be null, because a switch on a null String throws NullPointerException.
     */
    public static int languageIdForLanguageString(String languageString) {
        switch (languageString) {
            case "pl": {
                return 1;
            }
            case "de": {
                return 2;
            }
            case "en": {
                return 3;
            }
            case "es": {
                return 4;
            }
            case "ru": {
                return 5;
            }
            case "it": {
                return 6;
            }
            case "cs": {
                return 7;
            }
            case "sk": {
                return 8;
            }
            case "fr": {
                return 9;
            }
            case "zh": {
                return 10;
            }
            case "pt": {
                return 11;
            }
            case "uk": {
                return 12;
            }
            default: {
                return 3;
            }
        }
    }

    /**
     * Only "ch" is rewritten, to "zh". Every other code, including null, is returned unchanged.
     */
    public static String mapAPILanguageCodeToAppLanguageCode(String apiLanguageCode) {
        if ("ch".equals(apiLanguageCode)) {
            return "zh";
        }
        return apiLanguageCode;
    }

    /**
     * Inverse of languageIdForLanguageString for ids 1 to 12; for example 7 gives "cs". Any other
     * id, such as 0, yields "en".
     */
    public static String languageStringForLanguageId(int languageId) {
        switch (languageId) {
            case 1: {
                return "pl";
            }
            case 2: {
                return "de";
            }
            case 3: {
                return "en";
            }
            case 4: {
                return "es";
            }
            case 5: {
                return "ru";
            }
            case 6: {
                return "it";
            }
            case 7: {
                return "cs";
            }
            case 8: {
                return "sk";
            }
            case 9: {
                return "fr";
            }
            case 10: {
                return "zh";
            }
            case 11: {
                return "pt";
            }
            case 12: {
                return "uk";
            }
            default: {
                return "en";
            }
        }
    }

}
