/*
 * Display commands for the catalog: show a clickable series list, open one series on its own
 * screen, or swap the list for one series' books inline.
 */
package pl.cysator.deepandroid.catalog;

import java.util.List;

import pl.cysator.deepandroid.base.BaseView;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Series;

public interface CatalogView extends BaseView {
    void showSeries(List<Series> seriesList, ItemClickListener listener);
    void showSeriesWithId(long seriesId);

    void showBooksActivity(long seriesId);
    void replaceSeriesListWithBooks(long seriesId);
}
