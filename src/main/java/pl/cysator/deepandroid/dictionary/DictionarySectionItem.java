package pl.cysator.deepandroid.dictionary;

/**
 * The letter header above the dictionary words that start with it.
 */
public class DictionarySectionItem extends DictionaryBaseItem {

    private String sectionName;

    public DictionarySectionItem(String sectionName) {
        super(TYPE_SECTION);
        this.sectionName = sectionName;
    }

    public String getSectionName() {
        return sectionName;
    }
}
