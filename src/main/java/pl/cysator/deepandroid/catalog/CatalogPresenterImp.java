/*
 * Loads the series catalog, tells the view how to show it, and turns item taps into opening a
 * series. The first request passes false to getSeriesWithBooks. If no series in that result has a
 * cover URL or a description, a second request passes true and its result replaces the first. Each
 * result is stored in seriesList, which also keeps later visibility calls from refetching. It is
 * shown as a list or, when there is exactly one series, as that series' books.
 */
package pl.cysator.deepandroid.catalog;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;

public class CatalogPresenterImp extends BasePresenterImp<CatalogView> implements CatalogPresenter, ItemClickListener {

    @Inject
    DataProvider dataProvider;

    /**
     * Null until a load succeeds; onItemClick indexes this same list that the adapter was given,
     * so positions line up.
     */
    private List<Series> seriesList;

    @Override
    public void onViewVisibleToUser() {
        // Until a load succeeds, each visibility call starts a new request.
        if (seriesList == null) {
            requestSeriesList();
        }
    }

    private void requestSeriesList() {
        dataProvider.getSeriesWithBooks(false, new BaseDataCallback<List<Series>>() {
            @Override
            public void onSuccess(List<Series> data) {
                // The first result is shown at once and may then be replaced by a second load.
                onSeriesDownloaded(data);
                requestSeriesFromBeginningIfCoverUrlOrDescriptionMissing(data);
            }

            @Override
            public void onError(int errorCode, String errorDescription) {

            }
        });
    }

    private void requestSeriesFromBeginningIfCoverUrlOrDescriptionMissing(List<Series> seriesList) {
        // One series with either field filled is enough to keep the first result; for example,
        // [cover null and description "", cover "x"] returns true, so no second request is made.
        if (seriesContainsCoverUrlOrDescription(seriesList)) {
            return;
        }
        dataProvider.getSeriesWithBooks(true, new BaseDataCallback<List<Series>>() {
            @Override
            public void onSuccess(List<Series> data) {
                onSeriesDownloaded(data);
            }

            @Override
            public void onError(int errorCode, String errorDescription) {

            }
        });
    }

    private boolean seriesContainsCoverUrlOrDescription(List<Series> seriesList) {
        for (Series series : seriesList) {
            // Null and empty strings both count as missing.
            if ((series.getCoverUrl() != null && !series.getCoverUrl().isEmpty()) || (series.getDescription() != null && !series.getDescription().isEmpty())) {
                return true;
            }
        }
        return false;
    }

    private void onSeriesDownloaded(List<Series> data) {
        seriesList = data;
        if (isViewAttached()) {
            // Exactly one series shows its books inline; zero or several go to the list, so an
            // empty result shows an empty list.
            if (seriesList.size() == 1) {
                getView().replaceSeriesListWithBooks(seriesList.get(0).getServerId());
            } else {
                // The presenter passes itself as the click listener, which routes taps to
                // onItemClick.
                getView().showSeries(seriesList, CatalogPresenterImp.this);
            }
        }
    }

    @Override
    public void onItemClick(int section, int position) {
        // section is ignored, because the adapter always reports 0 and uses a flat list.
        Series series = seriesList.get(position);
        getView().showBooksActivity(series.getServerId());
    }
}
