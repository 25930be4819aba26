/*
 * Loads one series by id when the view attaches and shows its name as the toolbar title. The id
 * comes from the constructor, and dataProvider must be injected before attachment.
 */
package pl.cysator.deepandroid.books.container;

import javax.inject.Inject;

import pl.cysator.deepandroid.base.BasePresenterImp;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.general.DataProvider;

public class BooksContainerPresenterImp extends BasePresenterImp<BooksContainerView> implements BooksContainerPresenter {
    private long seriesId;

    /**
     * Holds the last series loaded; null until the first successful load.
     */
    private Series series;

    @Inject
    DataProvider dataProvider;

    public BooksContainerPresenterImp(long seriesId) {
        this.seriesId = seriesId;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Every attach starts a new request, so re-attaching reloads the series.
        requestSeries();
    }

    private void requestSeries() {
        dataProvider.getSeriesWithId(seriesId, new BaseDataCallback<Series>() {
            @Override
            public void onSuccess(Series data) {
                series = data;
                // The callback can arrive after the view has detached; the series is still stored,
                // but the title is not set.
                if (isViewAttached()) {
                    getView().setToolbarTitle(series.getName());
                }
            }

            @Override
            public void onError(int errorCode, String errorDescription) {

            }
        });
    }
}
