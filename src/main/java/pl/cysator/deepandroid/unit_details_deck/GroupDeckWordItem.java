/*
 * Wraps one Word under the word type code together with the default and translation language
 * strings, which the pager adapter passes to the word card; the item path comes from the word's
 * mp3 path.
 */
package pl.cysator.deepandroid.unit_details_deck;

import pl.cysator.deepandroid.common.model.Word;

public class GroupDeckWordItem extends GroupDeckItem {

    private Word word;
    private String defaultLanguage;
    private String translationLanguage;

    public GroupDeckWordItem(Word word, String defaultLanguage, String translationLanguage) {
        super(GroupDeckItem.TYPE_WORD);
        this.defaultLanguage = defaultLanguage;
        this.translationLanguage = translationLanguage;
        this.word = word;
    }

    public Word getWord() {
        return word;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public String getTranslationLanguage() {
        return translationLanguage;
    }

    @Override
    public String getItemPath() {
        return word.getMp3Path();
    }
}
