package pl.cysator.deepandroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import pl.cysator.deepandroid.books.container.BooksContainerActivity;
import pl.cysator.deepandroid.dashboard.DashboardActivity;

public class DashboardCatalogTest extends AppHost {

    @Test
    public void catalogListsSeriesFromBackendAndOpensOne() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ViewPager pager = dashboard.findViewById(R.id.view_pager);
        AppHost.runUntil(() -> {
            RecyclerView series = dashboard.findViewById(R.id.series_rv);
            return series != null && series.getAdapter() != null && series.getAdapter().getItemCount() == 2;
        });
        assertEquals(1, pager.getCurrentItem());
        RecyclerView series = dashboard.findViewById(R.id.series_rv);
        series.measure(0, 0);
        series.layout(0, 0, 1000, 2000);
        series.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(BooksContainerActivity.class.getName(), opened.getComponent().getClassName());
        BooksContainerActivity books = Robolectric.buildActivity(BooksContainerActivity.class, opened).setup().get();
        AppHost.run(100);
        assertEquals("Everyday English", ((TextView) books.findViewById(R.id.toolbar_title_tv)).getText().toString());
    }
}
