/*
 * Declares the values the app keeps across runs: first-run and tooltip flags, the last login,
 * access and refresh tokens, current and previous version numbers, the user's language as an int,
 * and a flag asking for the dictionary to be reloaded. Implementations decide how these are
 * stored.
 */
package pl.cysator.deepandroid.general;

public interface PersistenceStorage {
    boolean isFirstRun();

    void setFirstRunDone();

    String getLastLogin();

    void saveLastLogin(String lastLogin);

    void setAccessToken(String accessToken);

    String getAccessToken();

    void logoutUser();

    boolean applicationUpdatedInfoShown();

    void setApplicationUpdatedInfoShown(boolean shown);

    boolean wasTooltipSwipesShown();

    void setTooltipSwipesShown();

    boolean wasTooltipPreviewShown();

    void setTooltipPreviewShown();

    int getCurrentVersionNumber();

    void setCurrentVersionNumber(int versionNumber);

    boolean wasApplicationUpdatedBeforeLastRun();

    int getLastVersionNumber();

    void setRefreshToken(String refreshToken);

    String getRefreshToken();

    int getUserLanguage();

    void saveUserLanguage(int language);

    boolean shouldReloadDictionary();

    void setShouldReloadDictionary(boolean shouldReloadDictionary);
}
