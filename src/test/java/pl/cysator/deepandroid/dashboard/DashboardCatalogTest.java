/*
 * Drives the dashboard screen through Robolectric. The catalogue has to list the backend's two
 * series and open the first in the books screen. Each tab has to select its own page in the view
 * pager. The toolbar's navigation button has to open the side drawer with the saved login and the
 * website link. When the backend is unreachable, a catalogue stored with a single series has to
 * show that series' books on the dashboard itself. Started activities are read from the shadow
 * activity and built by the test.
 */
package pl.cysator.deepandroid.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

import pl.cysator.deepandroid.AppHost;
import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.books.container.BooksContainerActivity;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.common.model.Series;

public class DashboardCatalogTest extends AppHost {

    @Test
    public void catalogListsSeriesFromBackendAndOpensOne() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ViewPager pager = dashboard.findViewById(R.id.view_pager);
        // Waits until series_rv exists, has an adapter and holds both series; before the data
        // arrives, any of these may be missing.
        AppHost.runUntil(() -> {
            RecyclerView series = dashboard.findViewById(R.id.series_rv);
            return series != null && series.getAdapter() != null && series.getAdapter().getItemCount() == 2;
        });
        // The pager opens on page 1, which is the catalogue in the tab order used in the next
        // test.
        assertEquals(1, pager.getCurrentItem());
        AppHost.row(dashboard.findViewById(R.id.series_rv), 0).performClick();
        // Robolectric records the started intent without launching it, so the test builds the
        // books activity from that intent itself.
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(BooksContainerActivity.class.getName(), opened.getComponent().getClassName());
        BooksContainerActivity books = Robolectric.buildActivity(BooksContainerActivity.class, opened).setup().get();
        AppHost.run(100);
        // After a short run, the books screen's toolbar shows the first series' name.
        assertEquals("Everyday English", ((TextView) books.findViewById(R.id.toolbar_title_tv)).getText().toString());
    }

    @Test
    public void tabsSwitchPagesAndDrawerOpensFromToolbar() {
        DashboardPresenterImp graph = new DashboardPresenterImp();
        DeepApplication.getInstance().getComponent().inject(graph);
        // Saves a login before the dashboard is built, so the drawer header can show it later.
        graph.persistenceStorage.saveLastLogin("anna@mail.example");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ViewPager pager = dashboard.findViewById(R.id.view_pager);
        int[] tabs = {R.id.my_books_tab, R.id.catalog_tab, R.id.dictionary_tab, R.id.qr_scanner_tab};
        // Clicks the tabs from the last to the first. After each click the pager page has to equal
        // the tab's index, and only that tab may be selected.
        for (int page = tabs.length - 1; page >= 0; page--) {
            dashboard.findViewById(tabs[page]).performClick();
            AppHost.run(500);
            assertEquals(page, pager.getCurrentItem());
            for (int tab = 0; tab < tabs.length; tab++) {
                assertEquals(tab == page, dashboard.findViewById(tabs[tab]).isSelected());
            }
        }

        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child, so clicking every ImageButton
        // opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Robolectric draws no frames, so the host scrolls the drawer as each frame would.
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        View panel = dashboard.findViewById(R.id.panel_rl);
        // Up to 100 frames of 16 ms are stepped, and the loop stops as soon as the panel reports
        // the drawer open.
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(panel); frame++) {
            drawer.computeScroll();
            AppHost.run(16);
        }
        assertTrue(drawer.isDrawerOpen(panel));
        assertEquals("anna@mail.example", ((TextView) dashboard.findViewById(R.id.email_tv)).getText().toString());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.app_logo_iv).getVisibility());
        TextView info = dashboard.findViewById(R.id.information_app_second_line_tv);
        ((Spanned) info.getText()).getSpans(0, info.length(), ClickableSpan.class)[0].onClick(info);
        Intent site = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(dashboard.getString(R.string.panel_second_website_url), site.getDataString());
    }

    @Test
    public void unreachableBackendShowsTheStoredCatalogueOfOneSeriesInPlace() {
        Book book = new Book();
        book.setServerId(21);
        book.setTitle("Business English 1");
        Series stored = new Series();
        stored.setServerId(2);
        stored.setName("Business English");
        stored.setBooks(new ArrayList<>(Collections.singletonList(book)));
        DashboardPresenterImp graph = new DashboardPresenterImp();
        DeepApplication.getInstance().getComponent().inject(graph);
        // Writes one series with one book into the local store before the dashboard exists, so it
        // is the only stored catalogue.
        graph.localDataProvider.createOrUpdateSeries(Collections.singletonList(stored));
        // The backend is made unreachable only inside try, and finally restores it even when the
        // wait fails, so later tests on the same stub are not affected.
        AppHost.backend().setReachable(false);
        try {
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            AppHost.runUntil(() -> {
                // With one stored series, the dashboard's books_rv holds that series' single book.
                RecyclerView books = dashboard.findViewById(R.id.books_rv);
                return books != null && books.getAdapter() != null && books.getAdapter().getItemCount() == 1;
            });
        } finally {
            AppHost.backend().setReachable(true);
        }
    }
}
