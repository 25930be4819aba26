/*
 * Orders books by title with compareToIgnoreCase, so titles differing only in case compare as
 * equal and keep their order under a stable sort.
 */
package pl.cysator.deepandroid.common.comparator;

import java.util.Comparator;

import pl.cysator.deepandroid.common.model.Book;

/**
 * Books by title, ignoring case.
 */
public class BooksAlphabeticComparator implements Comparator<Book> {

    @Override
    public int compare(Book first, Book second) {
        return first.getTitle().compareToIgnoreCase(second.getTitle());
    }
}
