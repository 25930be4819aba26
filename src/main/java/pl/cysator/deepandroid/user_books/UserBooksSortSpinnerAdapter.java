/*
 * Feeds a spinner with one row per sorting option: the title is the option's string resource id,
 * the item is the option itself, and the row id is its position, so a selected position maps
 * straight back to an index in the same list.
 */
package pl.cysator.deepandroid.user_books;

import java.util.List;

import pl.cysator.deepandroid.common.adapter.DeepSpinnerAdapter;
import pl.cysator.deepandroid.general.SortingManager;

public class UserBooksSortSpinnerAdapter extends DeepSpinnerAdapter {

    private List<SortingManager.SortingOption> sortingOptions;

    public UserBooksSortSpinnerAdapter(List<SortingManager.SortingOption> sortingOptions) {
        this.sortingOptions = sortingOptions;
    }

    @Override
    protected int getTitleForItem(int position) {
        return sortingOptions.get(position).getNameResId();
    }

    @Override
    public int getCount() {
        return sortingOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return sortingOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
