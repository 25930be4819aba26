/*
 * Gives a Context whose resources resolve in one of the app's languages, turning a language id
 * into a locale through LanguageFactory.
 */
package pl.cysator.deepandroid.general.language;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

import pl.cysator.deepandroid.common.model.LanguageFactory;

/**
 * A context whose resources are in the given language.
 */
public class LanguageContextWrapper extends ContextWrapper {

    /**
     * Private, so wrap is the only way to get one.
     */
    private LanguageContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, int languageId) {
        // The configuration is copied, so the caller's context keeps its own locale and only the
        // context from createConfigurationContext carries the new one.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(LanguageFactory.languageStringForLanguageId(languageId)));
        return new LanguageContextWrapper(context.createConfigurationContext(configuration));
    }
}
