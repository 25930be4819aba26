/*
 * Holds one dictionary row: a word in its group's default language and its translation in the
 * user's language, with the language of each. It also holds the book and unit names to display,
 * and the book, module, unit and group server ids used to open the word's group. The presenter
 * creates it empty and fills it field by field.
 */
package pl.cysator.deepandroid.dictionary;

public class DictionaryWordItem extends DictionaryBaseItem {
    private String bookName;
    private String unitName;
    /**
     * May be null or empty; such rows are left out of the displayed list and get no section
     * header.
     */
    private String word;
    /**
     * May be null; search then matches on the word alone.
     */
    private String wordTranslation;
    private long bookId;
    private long moduleId;
    private long unitId;
    private long groupId;
    private String wordLanguage;
    private String wordTranslationLanguage;

    public DictionaryWordItem() {
        // Passes type 1 to the base class. The presenter's click handler compares getType with
        // DictionaryBaseItem.TYPE_ITEM before casting, so clicks on word rows work only while this
        // value equals that constant.
        super(1);
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWordTranslation() {
        return wordTranslation;
    }

    public void setWordTranslation(String wordTranslation) {
        this.wordTranslation = wordTranslation;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getWordLanguage() {
        return wordLanguage;
    }

    public void setWordLanguage(String wordLanguage) {
        this.wordLanguage = wordLanguage;
    }

    public String getWordTranslationLanguage() {
        return wordTranslationLanguage;
    }

    public void setWordTranslationLanguage(String wordTranslationLanguage) {
        this.wordTranslationLanguage = wordTranslationLanguage;
    }
}
