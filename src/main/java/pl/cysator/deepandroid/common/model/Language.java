/*
 * Pairs a string resource for a language's display name with a LanguageId, whose numeric id is the
 * code that LanguageFactory converts to and from two-letter language strings.
 */
package pl.cysator.deepandroid.common.model;

import androidx.annotation.StringRes;

public class Language {

    /**
     * Resource id of the localized display name. The annotation lets lint check that only string
     * resources are passed here.
     */
    @StringRes
    private int nameResId;

    private LanguageId languageId;

    public Language(int nameResId, LanguageId languageId) {
        this.nameResId = nameResId;
        this.languageId = languageId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public LanguageId getLanguageId() {
        return languageId;
    }

    /**
     * Ids are set explicitly rather than taken from ordinal(), and the same numbers appear as
     * literals in LanguageFactory's switches, so both places must change together.
     */
    public enum LanguageId {
        // Polish = 1
        PL(1),

        // German = 2
        DE(2),

        // English = 3
        EN(3),

        // Spanish = 4
        ES(4),

        // Russian = 5
        RU(5),

        // Italian = 6
        IT(6),

        // Czech = 7
        CZ(7),

        // Slovak = 8
        SK(8),

        // French = 9
        FR(9),

        // Chinese
        CHN(10),

        // Portugese
        PT(11),

        // Ukrainian
        UK(12);

        private int id;

        LanguageId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

}
