/*
 * Robolectric tests of two screens, run against AppHost's stub backend: the dashboard's contact
 * entry and the main activity's layout.
 */
package pl.cysator.deepandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import pl.cysator.deepandroid.dashboard.DashboardActivity;

public class ContactAndMainTest extends AppHost {

    @Test
    public void contactStartsMailChooserToContactAddress() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.contact_tv).performClick();
        // The click is expected to send a chooser, not the mail intent itself; the mail intent is
        // inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The address is Uri-encoded to match how it appears in the data string; only the prefix
        // up to "?body=" is checked, so the body text may change freely.
        assertTrue(mail.getDataString().startsWith("mailto:" + android.net.Uri.encode(dashboard.getString(R.string.contact_email_address)) + "?body="));
    }

    @Test
    public void mainScreenOpensItsLayout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.findViewById(android.R.id.content));
        // A non-empty content view shows that setContentView ran, without depending on any one
        // view id.
        assertTrue(((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
