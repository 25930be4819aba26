/*
 * Feeds the language list to the spinner, giving each entry's title as a string resource id and
 * using the position itself as the item id.
 */
package pl.cysator.deepandroid.language_selection;

import androidx.annotation.StringRes;

import java.util.List;

import pl.cysator.deepandroid.common.adapter.DeepSpinnerAdapter;
import pl.cysator.deepandroid.common.model.Language;

public class LanguagesSpinnerAdapter extends DeepSpinnerAdapter {

    private List<Language> languages;

    public LanguagesSpinnerAdapter(List<Language> languages) {
        this.languages = languages;
    }

    /**
     * Takes the list as given; the caller must then notify the adapter so the spinner redraws.
     */
    public void setLanguages(List<Language> languages) {
        this.languages = languages;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner shows no entries.
        return languages != null ? languages.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return languages.get(i);
    }

    @Override
    protected @StringRes
    int getTitleForItem(int pos) {
        return languages.get(pos).getNameResId();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
