/*
 * Saves the chosen language id in PersistenceStorage and then switches the process default locale
 * and the given context's resources to it; unlike LanguageContextWrapper, it changes existing
 * objects in place.
 */
package pl.cysator.deepandroid.general.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import pl.cysator.deepandroid.common.model.LanguageFactory;
import pl.cysator.deepandroid.general.PersistenceStorage;

/**
 * Stores the user's language and applies its locale.
 */
public class LanguageManager {

    private final PersistenceStorage persistenceStorage;

    public LanguageManager(PersistenceStorage persistenceStorage) {
        this.persistenceStorage = persistenceStorage;
    }

    public void setLocale(Context context, int languageId) {
        // The id is saved before anything is applied, so it is already stored even if the locale
        // change below throws.
        persistenceStorage.saveUserLanguage(languageId);
        Locale locale = new Locale(LanguageFactory.languageStringForLanguageId(languageId));
        // The JVM default affects everything that formats with the default locale, not just this
        // context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Updates the existing Resources object, so views that were already inflated keep the
        // texts they were given.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
