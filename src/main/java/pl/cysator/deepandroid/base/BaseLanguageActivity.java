/*
 * Recreates the activity on each resume when the current configuration locale differs from the
 * user's stored language, so the screen picks up a language change made elsewhere.
 */
package pl.cysator.deepandroid.base;

import android.os.Build;

import java.util.Locale;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.common.model.LanguageFactory;

public abstract class BaseLanguageActivity<T extends BaseView, P extends BasePresenter> extends BaseActivity<T, P> {

    @Override
    public void onResume() {
        super.onResume();
        reloadTexts();
    }

    public void reloadTexts() {
        Locale locale = new Locale(LanguageFactory.languageStringForLanguageId(DeepApplication.getInstance().getUserLanguage()));
        // From Android N the configuration holds a locale list and its first entry is compared.
        // Older versions expose a single locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!locale.equals(getResources().getConfiguration().getLocales().get(0))) {
                recreateActivity();
            }
        } else if (!locale.equals(getResources().getConfiguration().locale)) {
            recreateActivity();
        }
    }

    private void recreateActivity() {
        recreate();
    }
}
