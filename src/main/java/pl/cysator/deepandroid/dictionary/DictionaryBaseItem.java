/*
 * Carries the row type DictionaryAdapter uses to pick a section header (TYPE_SECTION) or a word
 * row (TYPE_ITEM).
 */
package pl.cysator.deepandroid.dictionary;

public class DictionaryBaseItem {

    public static final int TYPE_SECTION = 0;
    public static final int TYPE_ITEM = 1;

    private int type;

    public DictionaryBaseItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
