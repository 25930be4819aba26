/*
 * Callback for a tap on a book, identified by id.
 */
package pl.cysator.deepandroid.common.callback;

public interface BookItemClickListener {

    void onBookItemClick(long bookId);
}
