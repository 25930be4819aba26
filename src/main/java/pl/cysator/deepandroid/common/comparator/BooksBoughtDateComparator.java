package pl.cysator.deepandroid.common.comparator;

import java.util.Comparator;

import pl.cysator.deepandroid.common.model.Book;

/**
 * The most recently bought book first; books without a purchase come last.
 */
public class BooksBoughtDateComparator implements Comparator<Book> {

    @Override
    public int compare(Book first, Book second) {
        return BooksLastUsedComparator.compareNewestFirst(
                first.getPurchase() != null ? first.getPurchase().getPurchaseDate() : null,
                second.getPurchase() != null ? second.getPurchase().getPurchaseDate() : null);
    }
}
