/*
 * Defines the sorting choices offered for a user's books and sorts a Book list in place for a
 * chosen option type. The display options pair an OPTION_TYPE with a string resource for the
 * label. That type is later passed back to sortBoughtBooksWithOptionType, which picks the matching
 * comparator.
 */
package pl.cysator.deepandroid.general;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.comparator.BooksAlphabeticComparator;
import pl.cysator.deepandroid.common.comparator.BooksBoughtDateComparator;
import pl.cysator.deepandroid.common.comparator.BooksLastUsedComparator;
import pl.cysator.deepandroid.common.model.Book;

public class SortingManager {


    /**
     * Pairs a sort type with the string resource shown for it; both fields are mutable through
     * setters.
     */
    public static class SortingOption{
        public enum OPTION_TYPE{TYPE_ALPHABETIC, TYPE_LAST_USED, TYPE_LAST_BOUGHT}
        private OPTION_TYPE type;
        @StringRes
        private int nameResId;

        public SortingOption(OPTION_TYPE type, @StringRes int nameResId) {
            this.type = type;
            this.nameResId = nameResId;
        }

        public int getNameResId() {
            return nameResId;
        }

        public void setNameResId(int nameResId) {
            this.nameResId = nameResId;
        }

        public OPTION_TYPE getType() {
            return type;
        }

        public void setType(OPTION_TYPE type) {
            this.type = type;
        }

    }

    /**
     * Builds a new list on each call, containing alphabetic and last-used options only, so
     * TYPE_LAST_BOUGHT is never offered through this list even though the sort method handles it.
     */
    public static List<SortingOption> getUserBooksSortingOptions(){
        List<SortingOption> options = new ArrayList<>();
        options.add(new SortingOption(SortingOption.OPTION_TYPE.TYPE_ALPHABETIC, R.string.sort_option_alphabetic));
        options.add(new SortingOption(SortingOption.OPTION_TYPE.TYPE_LAST_USED, R.string.sort_option_last_used));
        return options;
    }

    /**
     * Sorts the caller's list in place through Collections.sort, so the list must be modifiable; a
     * null type makes the switch throw NullPointerException.
     */
    public static void sortBoughtBooksWithOptionType(List<Book> books, SortingOption.OPTION_TYPE type){
        switch (type){
            case TYPE_ALPHABETIC:
                Collections.sort(books, new BooksAlphabeticComparator());
                break;

            case TYPE_LAST_USED:
                Collections.sort(books, new BooksLastUsedComparator());
                break;
            case TYPE_LAST_BOUGHT:
                Collections.sort(books, new BooksBoughtDateComparator());
                break;
        }
    }



}
