/*
 * Opens a screen chosen by the implementation, given a Context and the screen navigated from.
 */
package pl.cysator.deepandroid.general;

import android.content.Context;

public interface ScreenNavigator {

    enum FromScreen {
        SPLASH,
        LANGUAGE_SELECTION,
    }

    void decideAndOpenProperScreen(Context context, FromScreen from);
}
