/*
 * Lists the events DictionaryFragment sends its presenter: becoming visible, each search text
 * change and clear-search taps.
 */
package pl.cysator.deepandroid.dictionary;

import pl.cysator.deepandroid.base.BasePresenter;

public interface DictionaryPresenter extends BasePresenter<DictionaryView> {

    void onViewVisible();

    void onSearchTextChanged(String searchText);

    void onClearSearchClick();

}
