/*
 * Checks where the splash screen leads: the language screen on a first run, and the dashboard once
 * the first run is marked done.
 */
package pl.cysator.deepandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.cysator.deepandroid.dashboard.DashboardActivity;
import pl.cysator.deepandroid.language_selection.LanguageSelectionActivity;
import pl.cysator.deepandroid.splash.SplashActivity;

/**
 * Does not extend AppHost, so its per-test Picasso and download-service setup does not run here;
 * only the backend is started.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void host() {
        // This has to run before Robolectric creates the app, because it sets the API URL property
        // that the app reads.
        AppHost.backend();
    }

    @Test
    public void firstRunOpensLanguageSelection() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2600 ms of simulated time moves the main looper past the splash screen's delay, so the
        // next activity has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A first start also creates the app's default notification channel.
        assertNotNull(manager.getNotificationChannel("DEFAULT_DEEP_CHANNEL"));
    }

    @Test
    public void laterRunOpensDashboard() {
        // The flag is set before the splash is built, so its choice already sees a later run.
        DeepApplication.getInstance().persistenceStorage.setFirstRunDone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
