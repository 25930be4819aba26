/*
 * Receives the language spinner's selected position and the apply click from the selection screen.
 */
package pl.cysator.deepandroid.language_selection;

import pl.cysator.deepandroid.base.BasePresenter;

public interface LanguageSelectionPresenter extends BasePresenter<LanguageSelectionView> {
    void onLanguageSelected(int pos);
    void onApplyButtonClick();
}
