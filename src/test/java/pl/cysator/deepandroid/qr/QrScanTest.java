/*
 * Feeds text to the dashboard's scanner view through scan and checks what each kind of text leads
 * to. An app code for a downloaded group opens its deck; plain text gives an invalid-code dialog,
 * after which scanning goes on; a web address asks first and then opens it; a code for a book not
 * downloaded offers the catalog; and a scan off the scanner tab is ignored. Camera permission is
 * granted and one download is made before the dashboard is built, and the scanner view is the
 * first child of the container once its tab is shown.
 */
package pl.cysator.deepandroid.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pl.cysator.deepandroid.AppHost;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.dashboard.DashboardActivity;
import pl.cysator.deepandroid.unit_details_deck.UnitDetailsDeckActivity;

public class QrScanTest extends AppHost {

    /** Waits for the dialog with this message and taps its OK, whichever side the dialog puts it. */
    private static void answer(DashboardActivity dashboard, int message, DialogAction ok) {
        AppHost.awaitDialog(dashboard, message);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(ok).performClick();
        AppHost.run(300);
    }

    @Test
    public void scannedCodesOpenTheirGroupTheCatalogOrTheWebsite() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost.download(1);
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        ViewPager pager = dashboard.findViewById(R.id.view_pager);
        dashboard.findViewById(R.id.qr_scanner_tab).performClick();
        AppHost.run(500);
        ZBarScannerView camera = (ZBarScannerView) ((ViewGroup) dashboard.findViewById(R.id.container)).getChildAt(0);

        // The fifth path segment, 11112, is the groupId the started deck receives.
        camera.scan("dllab://word/1/11/111/1111/11112/111121");
        Intent deck = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(UnitDetailsDeckActivity.class.getName(), deck.getComponent().getClassName());
        assertEquals(11112L, deck.getLongExtra("groupId", -1));
        // Pause and resume stand for coming back from the started screen before the next scan.
        controller.pause().resume();

        camera.scan("hello");
        answer(dashboard, R.string.invalid_qr_code_error_description, DialogAction.POSITIVE);
        // Closed with back instead of a button, the dialog lets scanning go on too.
        camera.scan("hello again");
        AppHost.awaitDialog(dashboard, R.string.invalid_qr_code_error_description);
        ShadowDialog.getLatestDialog().cancel();
        AppHost.run(300);

        camera.scan("https://dlhub.example/lesson");
        answer(dashboard, R.string.open_url_in_website_description, DialogAction.POSITIVE);
        Intent site = shadowOf(dashboard).getNextStartedActivity();
        // The started intent carries the scanned address unchanged as its data.
        assertEquals("https://dlhub.example/lesson", site.getDataString());
        controller.pause().resume();

        camera.scan("dllab://word/2/21/211/2111/21111/211111");
        // Only download(1) was made, so this code gets the book-not-found question. Here its
        // negative button is the one that leads to the catalog.
        answer(dashboard, R.string.scanner_book_not_found_message, DialogAction.NEGATIVE);
        // The pager moves to item 1, and the started intent's seriesId is 2, the first segment
        // after word.
        assertEquals(1, pager.getCurrentItem());
        AppHost.run(500);
        Intent series = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(2L, series.getLongExtra("seriesId", -1));

        // Off its tab the camera is stopped: a code in front of it is not read.
        Dialog last = ShadowDialog.getLatestDialog();
        camera.scan("hello");
        AppHost.run(300);
        // With the pager on item 1, the scan shows no new dialog; assertSame checks this by
        // comparing the dialog object itself.
        assertSame(last, ShadowDialog.getLatestDialog());
    }
}
