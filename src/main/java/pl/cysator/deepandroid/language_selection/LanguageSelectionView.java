/*
 * Requests the presenter makes of the selection screen. Positions refer to the list last shown,
 * while changeLanguageTo takes a language id.
 */
package pl.cysator.deepandroid.language_selection;

import java.util.List;

import pl.cysator.deepandroid.base.BaseView;
import pl.cysator.deepandroid.common.model.Language;

public interface LanguageSelectionView extends BaseView {

    void showLanguages(List<Language> languages);
    void setSelectedLanguage(int currentlySelectedLanguage);

    void changeLanguageTo(int languageId);
    void openNextScreen();
}
