package pl.cysator.deepandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.cysator.deepandroid.dashboard.DashboardActivity;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.language_selection.LanguageSelectionActivity;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionTest {

    @BeforeClass
    public static void host() {
        AppHost.backend();
    }

    @Before
    public void android() {
        AppHost.android();
    }

    @Test
    public void firstRunPreselectsDeviceLanguageAndBeginOpensDashboard() {
        Locale.setDefault(Locale.GERMAN);
        ActivityController<LanguageSelectionActivity> controller = Robolectric.buildActivity(LanguageSelectionActivity.class).setup();
        Spinner spinner = controller.get().findViewById(R.id.languages_spinner);
        assertEquals(1, spinner.getSelectedItemPosition());
        spinner.setSelection(2);
        AppHost.run(100);
        LanguageSelectionActivity screen = controller.get();
        assertEquals(2, ((Spinner) screen.findViewById(R.id.languages_spinner)).getSelectedItemPosition());
        PersistenceStorage storage = DeepApplication.getInstance().persistenceStorage;
        assertEquals(1, storage.getUserLanguage());
        assertTrue(storage.shouldReloadDictionary());
        assertEquals("pl", Locale.getDefault().getLanguage());
        screen.findViewById(R.id.begin_tv).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
