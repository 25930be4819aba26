package pl.cysator.deepandroid.common.comparator;

import java.util.Comparator;

import pl.cysator.deepandroid.dictionary.DictionaryWordItem;

/**
 * Dictionary words alphabetically, ignoring case, so words of one first letter stand together; words missing come last.
 */
public class DictionaryWordItemsComparator implements Comparator<DictionaryWordItem> {

    @Override
    public int compare(DictionaryWordItem first, DictionaryWordItem second) {
        if (first.getWord() == null || second.getWord() == null) {
            return first.getWord() == second.getWord() ? 0 : (first.getWord() == null ? 1 : -1);
        }
        return first.getWord().compareToIgnoreCase(second.getWord());
    }
}
