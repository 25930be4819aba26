/*
 * Tests the language screen in both of its uses: on a first run it preselects the device language
 * and Begin moves on to the dashboard, and from the dashboard's drawer Begin only closes it. Both
 * tests depend on the first-run flag in PersistenceStorage.
 */
package pl.cysator.deepandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import pl.cysator.deepandroid.dashboard.DashboardActivity;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.language_selection.LanguageSelectionActivity;

public class LanguageSelectionTest extends AppHost {

    @Test
    public void firstRunPreselectsDeviceLanguageAndBeginOpensDashboard() {
        // The default locale has to be set before the screen is built, since the preselection is
        // read from it during setup.
        Locale.setDefault(Locale.GERMAN);
        ActivityController<LanguageSelectionActivity> controller = Robolectric.buildActivity(LanguageSelectionActivity.class).setup();
        Spinner spinner = controller.get().findViewById(R.id.languages_spinner);
        // With German as the device language, the spinner starts at position 1.
        assertEquals(1, spinner.getSelectedItemPosition());
        spinner.setSelection(2);
        // Lets the spinner's selection callback, which is posted to the main looper, run.
        AppHost.run(100);
        // The screen is fetched again in case the language change recreated the activity.
        LanguageSelectionActivity screen = controller.get();
        assertEquals(2, ((Spinner) screen.findViewById(R.id.languages_spinner)).getSelectedItemPosition());
        PersistenceStorage storage = DeepApplication.getInstance().persistenceStorage;
        // Choosing position 2 stores language id 1, and the default locale becomes "pl", so
        // spinner positions and stored ids are not the same numbers.
        assertEquals(1, storage.getUserLanguage());
        // A language change marks the dictionary for reloading.
        assertTrue(storage.shouldReloadDictionary());
        assertEquals("pl", Locale.getDefault().getLanguage());
        screen.findViewById(R.id.begin_tv).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // On a first run, Begin both starts the dashboard and finishes the selection screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void drawerChangeLanguageOpensSelectionAndBeginCloses() {
        // Without this flag the dashboard path would behave as a first run.
        DeepApplication.getInstance().persistenceStorage.setFirstRunDone();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.change_language_tv).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), opened.getComponent().getClassName());
        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class, opened).setup().get();
        screen.findViewById(R.id.begin_tv).performClick();
        assertTrue(screen.isFinishing());
        // Begin has to return to the dashboard that is already open, so no new activity is
        // started.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
