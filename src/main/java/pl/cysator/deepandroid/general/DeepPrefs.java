/*
 * Keeps the app's persistent settings in the default SharedPreferences: access and refresh tokens,
 * last login, chosen language, first-run, tooltip, dictionary-reload and update-info flags, and
 * version numbers. Every setter writes with apply(), which updates the in-memory values at once
 * and saves to disk in the background. Version tracking works as a pair. setCurrentVersionNumber
 * copies the stored current number into the last number before writing the new one, and
 * wasApplicationUpdatedBeforeLastRun compares the two numbers.
 */
package pl.cysator.deepandroid.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

import pl.cysator.deepandroid.common.model.LanguageFactory;

public class DeepPrefs implements PersistenceStorage {
    private static final String FIRST_RUN = "firstRun";
    private static final String TOOLTIP_SWIPES = "tooltipSwipesShown";
    private static final String TOOLTIP_PREVIEW = "tooltipPreviewShown";
    private static final String CURRENT_VERSION_NUMBER = "currentVersionNumber";
    private static final String LAST_VERSION_NUMBER = "lastVersionNumber";
    private static final String SELECTED_LANGUAGE = "selectedLanguage";
    private static final String LAST_LOGIN = "lastLogin";
    private static final String ACCESS_TOKEN = "accessToken";
    private static final String REFRESH_TOKEN = "refreshToken";
    private static final String UPDATE_INFO_SHOWN = "updateInfoShown";
    private static final String RELOAD_DICTIONARY = "reloadDictionary";

    /**
     * Default for both version keys when nothing has been stored.
     */
    private static final int NO_VERSION_SAVED = -1;
    private SharedPreferences prefs;

    public DeepPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void setAccessToken(String accessToken) {
        prefs.edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    @Override
    public String getAccessToken() {
        // Null when no token is stored, including after logoutUser.
        return prefs.getString(ACCESS_TOKEN, null);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        prefs.edit().putString(REFRESH_TOKEN, refreshToken).apply();
    }

    @Override
    public String getRefreshToken() {
        return prefs.getString(REFRESH_TOKEN, null);
    }

    @Override
    public String getLastLogin() {
        // Returns an empty string, not null, when no login has been saved.
        return prefs.getString(LAST_LOGIN, "");
    }

    @Override
    public void saveLastLogin(String lastLogin) {
        prefs.edit().putString(LAST_LOGIN, lastLogin).apply();
    }

    @Override
    public void saveUserLanguage(int languageId) {
        prefs.edit().putInt(SELECTED_LANGUAGE, languageId).apply();
    }

    @Override
    public int getUserLanguage() {
        // When no language has been saved, the default is the device locale's language code mapped
        // by LanguageFactory; saveUserLanguage overrides it.
        return prefs.getInt(SELECTED_LANGUAGE, LanguageFactory.languageIdForLanguageString(Locale.getDefault().getLanguage()));
    }

    @Override
    public void setFirstRunDone() {
        prefs.edit().putBoolean(FIRST_RUN, false).apply();
    }

    @Override
    public boolean isFirstRun() {
        // True until setFirstRunDone stores false.
        return prefs.getBoolean(FIRST_RUN, true);
    }

    @Override
    public void setTooltipSwipesShown() {
        prefs.edit().putBoolean(TOOLTIP_SWIPES, true).apply();
    }

    @Override
    public boolean wasTooltipSwipesShown() {
        return prefs.getBoolean(TOOLTIP_SWIPES, false);
    }

    @Override
    public void setTooltipPreviewShown() {
        prefs.edit().putBoolean(TOOLTIP_PREVIEW, true).apply();
    }

    @Override
    public boolean wasTooltipPreviewShown() {
        return prefs.getBoolean(TOOLTIP_PREVIEW, false);
    }

    @Override
    public void setShouldReloadDictionary(boolean shouldReload) {
        // Stays false until it is set explicitly, and logoutUser does not reset it.
        prefs.edit().putBoolean(RELOAD_DICTIONARY, shouldReload).apply();
    }

    @Override
    public boolean shouldReloadDictionary() {
        return prefs.getBoolean(RELOAD_DICTIONARY, false);
    }

    @Override
    public void setCurrentVersionNumber(int currentVersionNumber) {
        // Order matters: the old current number has to be read and stored as the last number
        // before it is overwritten.
        setLastVersionNumber(getCurrentVersionNumber());
        prefs.edit().putInt(CURRENT_VERSION_NUMBER, currentVersionNumber).apply();
    }

    @Override
    public int getCurrentVersionNumber() {
        return prefs.getInt(CURRENT_VERSION_NUMBER, NO_VERSION_SAVED);
    }

    @Override
    public int getLastVersionNumber() {
        return prefs.getInt(LAST_VERSION_NUMBER, NO_VERSION_SAVED);
    }

    private void setLastVersionNumber(int versionNumber) {
        prefs.edit().putInt(LAST_VERSION_NUMBER, versionNumber).apply();
    }

    @Override
    public boolean wasApplicationUpdatedBeforeLastRun() {
        // Example: the first call of setCurrentVersionNumber with 5 stores last -1 and current 5,
        // so this returns true. Calling again with 5 stores last 5 and current 5, so it returns
        // false. Calling with 6 stores last 5 and current 6, so it returns true.
        return getLastVersionNumber() < getCurrentVersionNumber()
                || getLastVersionNumber() == NO_VERSION_SAVED;
    }

    @Override
    public boolean applicationUpdatedInfoShown() {
        return prefs.getBoolean(UPDATE_INFO_SHOWN, false);
    }

    @Override
    public void setApplicationUpdatedInfoShown(boolean isInfoShown) {
        // Kept separately from the version numbers, so storing a new version does not clear it.
        prefs.edit().putBoolean(UPDATE_INFO_SHOWN, isInfoShown).apply();
    }

    @Override
    public void logoutUser() {
        // Removes only the two tokens; last login, language, version numbers and all flags are
        // kept.
        prefs.edit().remove(ACCESS_TOKEN).apply();
        prefs.edit().remove(REFRESH_TOKEN).apply();
    }
}
