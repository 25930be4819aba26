/*
 * Adapts a list of books to a RecyclerView, with each row a BookCellView built in code instead of
 * inflated from a layout. At bind time the fixed TYPE decides between the user-book and catalog
 * setup, and then the four stored click listeners are handed to the cell. Item ids come from each
 * book's server id and are declared stable. setBooks only swaps the list, so the caller must
 * notify the adapter itself, as BooksListFragment does with notifyDataSetChanged.
 */
package pl.cysator.deepandroid.books;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.cysator.deepandroid.common.BookButtonStateProvider;
import pl.cysator.deepandroid.common.callback.BookItemClickListener;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.custom_view.BookCellView;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.BooksViewHolder> {
    /**
     * The list object passed in is kept as is, so changes to it appear only after the adapter is
     * notified.
     */
    private List<Book> books;
    private final BookButtonStateProvider bookButtonStateProvider;
    /**
     * The listeners stay null until their setters run, and they reach a cell only when that cell
     * is next bound.
     */
    private ItemClickListener buyOpenUpdateClickListener;
    private BookItemClickListener updateDownloadClickListener;
    private ItemClickListener deleteDownloadClickListener;
    private ItemClickListener itemClickListener;
    private final TYPE type;

    public BooksAdapter(List<Book> books, TYPE type, BookButtonStateProvider bookButtonStateProvider) {
        this.books = books;
        this.type = type;
        this.bookButtonStateProvider = bookButtonStateProvider;
        // Stable ids let RecyclerView match old and new rows across notifyDataSetChanged, so
        // getItemId must give each book a distinct value.
        setHasStableIds(true);
    }

    /**
     * This does not notify the adapter, and until the caller does, getItemCount and binding
     * already read the new list.
     */
    public void setBooks(List<Book> books) {
        this.books = books;
    }

    @NonNull
    @Override
    public BooksViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // There is only one view type, so the view type argument is ignored and every row is a
        // fresh BookCellView.
        BookCellView bookCellView = new BookCellView(viewGroup.getContext());
        return new BooksViewHolder(bookCellView);
    }

    @Override
    public void onBindViewHolder(@NonNull BooksViewHolder booksViewHolder, int i) {
        Book book = books.get(i);
        // The type is fixed in the constructor, so one adapter shows either user books or catalog
        // books, never both.
        if (type==TYPE.TYPE_USER_BOOKS) {
            booksViewHolder.getBookCellView().setupWithUserBook(book, i, bookButtonStateProvider);
        } else {
            booksViewHolder.getBookCellView().setupWithCatalogBook(book, i, bookButtonStateProvider);
        }
        // Listeners are set again on every bind because a recycled cell still holds the listeners
        // from its last bind.
        booksViewHolder.getBookCellView().setBuyOpenUpdateButtonClickListener(buyOpenUpdateClickListener);
        booksViewHolder.getBookCellView().setBookClickListener(itemClickListener);
        booksViewHolder.getBookCellView().setDeleteDownloadClickListener(deleteDownloadClickListener);
        booksViewHolder.getBookCellView().setUpdateDownloadClickListener(updateDownloadClickListener);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public long getItemId(int position) {
        // The server id doubles as the stable id, so two books with the same server id would be
        // treated as the same row.
        return books.get(position).getServerId();
    }

    public void setBuyOpenUpdateClickListener(ItemClickListener buyOpenUpdateClickListener) {
        this.buyOpenUpdateClickListener = buyOpenUpdateClickListener;
    }

    public void setDeleteDownloadClickListener(ItemClickListener deleteDownloadClickListener) {
        this.deleteDownloadClickListener = deleteDownloadClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setUpdateDownloadClickListener(BookItemClickListener updateDownloadClickListener) {
        this.updateDownloadClickListener = updateDownloadClickListener;
    }

    public enum TYPE {
        TYPE_CATALOG, TYPE_USER_BOOKS
    }

    public class BooksViewHolder extends RecyclerView.ViewHolder {
        public BooksViewHolder(@NonNull BookCellView itemView) {
            super(itemView);
        }

        public BookCellView getBookCellView() {
            // The cast holds because the constructor only accepts a BookCellView.
            return (BookCellView) itemView;
        }
    }
}
