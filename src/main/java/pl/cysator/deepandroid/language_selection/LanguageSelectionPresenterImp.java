/*
 * Holds the available languages, decides which one is shown as selected, and turns spinner
 * positions into language ids for the view. On attach it fills the view and preselects either the
 * device locale's language, on the first run, or the stored user language.
 */
package pl.cysator.deepandroid.language_selection;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.model.Language;
import pl.cysator.deepandroid.common.model.LanguageFactory;
import pl.cysator.deepandroid.general.PersistenceStorage;

public class LanguageSelectionPresenterImp extends BasePresenterImp<LanguageSelectionView> implements LanguageSelectionPresenter {

    @Inject
    PersistenceStorage persistenceStorage;
    private Locale userLocale;

    private List<Language> languages;

    public LanguageSelectionPresenterImp(Locale userLocale) {
        this.userLocale= userLocale;
    }

    @Override
    public void onViewAttached() {
        languages = LanguageFactory.provideAvailableLanguages();
        getView().showLanguages(languages);

        if (persistenceStorage.isFirstRun()) {
            int languageId = LanguageFactory.languageIdForLanguageString(userLocale.getLanguage());
            getView().setSelectedLanguage(findLanguagePositionById(languageId));
        }
        else {
            int languageId = persistenceStorage.getUserLanguage();
            getView().setSelectedLanguage(findLanguagePositionById(languageId));
        }
    }

    /**
     * This is a linear search by id. An unknown id, such as a device language that is not offered,
     * falls back to position 0, the first listed language.
     */
    private int findLanguagePositionById(int languageId) {
        for (int i = 0; i<languages.size(); i++) {
            if (languages.get(i).getLanguageId().getId() == languageId) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onLanguageSelected(int pos) {
        // pos indexes the same list passed to showLanguages, so it maps straight to the spinner
        // entry.
        getView().changeLanguageTo(languages.get(pos).getLanguageId().getId());
        persistenceStorage.setShouldReloadDictionary(true); //we must reload whole dictionary, when language have been changed
    }

    @Override
    public void onApplyButtonClick() {
        if (persistenceStorage.isFirstRun()) { //first time user decides on language
            persistenceStorage.setFirstRunDone();
            getView().openNextScreen();
        }
        // Closes in every case; the next screen is opened only on the first run, after that run is
        // marked done.
        getView().close();
    }
}
