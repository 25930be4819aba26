package pl.cysator.deepandroid.common.comparator;

import java.util.Comparator;
import java.util.Date;

import pl.cysator.deepandroid.common.model.Book;

/**
 * The most recently used book first; books never used come last.
 */
public class BooksLastUsedComparator implements Comparator<Book> {

    @Override
    public int compare(Book first, Book second) {
        return compareNewestFirst(first.getLastUsageDate(), second.getLastUsageDate());
    }

    /**
     * Shared with BooksBoughtDateComparator. A null sorts after any date and two nulls are equal.
     * Otherwise the operands are swapped, so a later date gives a negative result and comes first.
     * For example, if first is later than second, second.compareTo(first) is negative.
     */
    static int compareNewestFirst(Date first, Date second) {
        if (first == null || second == null) {
            return first == second ? 0 : (first == null ? 1 : -1);
        }
        return second.compareTo(first);
    }
}
