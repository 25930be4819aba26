/*
 * Lists series in a RecyclerView and opens a series' books, either in a new BooksContainerActivity
 * or, when the catalog holds one series, inline as a child BooksListFragment. The presenter is
 * told about visibility from both onResume and setUserVisibleHint. It pushes its results back
 * through showSeries or replaceSeriesListWithBooks. The adapter is built on the first showSeries
 * and reused after that. refreshContent reaches the child books fragment only when one is in the
 * container.
 */
package pl.cysator.deepandroid.catalog;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.util.List;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseLanguageFragment;
import pl.cysator.deepandroid.books.BooksListFragment;
import pl.cysator.deepandroid.books.container.BooksContainerActivity;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Series;
import pl.cysator.deepandroid.general.IntentConstants;

public class CatalogFragment extends BaseLanguageFragment<CatalogView, CatalogPresenter> implements CatalogView {
    @BindView(R.id.series_rv)
    RecyclerView seriesRv;

    private SeriesAdapter seriesAdapter;

    private static final int COLUMNS_NUMBER = 2;

    @Override
    protected CatalogPresenter createPresenter() {
        CatalogPresenterImp presenter = new CatalogPresenterImp();
        DeepApplication.getInstance().getComponent().inject(presenter);

        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter may not exist yet, so the call is skipped until it does.
        if (getPresenter() != null) {
            // Both this method and setUserVisibleHint notify the presenter; the presenter only
            // requests data while it has no list, so repeated notices do not refetch.
            getPresenter().onViewVisibleToUser();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the presenter is created, hence the null check.
        if (isVisibleToUser && getPresenter() != null) {
            getPresenter().onViewVisibleToUser();
        }
    }

    @Override
    protected void init() {
        super.init();
        // One vertical column of cells.
        seriesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void refreshContent() {
        // Only replaceSeriesListWithBooks puts a fragment in this container, so the result is null
        // until the catalog has turned out to hold a single series.
        BooksListFragment fragment = (BooksListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            fragment.refreshContent();
        }
    }

    @Override
    public void showSeries(final List<Series> seriesList, final ItemClickListener itemClickListener) {
        // The first call creates and attaches the adapter; later calls swap in the new list and
        // redraw every cell.
        if (seriesAdapter == null) {
            seriesAdapter = new SeriesAdapter(seriesList, Picasso.get());
            seriesRv.setAdapter(seriesAdapter);
        } else {
            seriesAdapter.setSeriesList(seriesList);
            seriesAdapter.notifyDataSetChanged();
        }
        // The listener is set on every call, so the adapter always reports to the latest presenter
        // passed in.
        seriesAdapter.setItemClickListener(itemClickListener);
    }

    @Override
    public void showSeriesWithId(long seriesId) {
        // This does nothing until a series list has been shown.
        if (seriesAdapter != null) {
            showBooksActivity(seriesId);
        }
    }

    @Override
    public void showBooksActivity(long seriesId) {
        Intent intent = new Intent(getActivity(), BooksContainerActivity.class);
        intent.putExtra(IntentConstants.SERIES_ID, seriesId);
        getActivity().startActivity(intent);
    }

    @Override
    public void replaceSeriesListWithBooks(long seriesId) {
        BooksListFragment booksListFragment = new BooksListFragment();
        Bundle bundle = new Bundle();
        // This uses the same key BooksContainerActivity reads, so BooksListFragment gets its id in
        // the same form on either path.
        bundle.putLong(IntentConstants.SERIES_ID, seriesId);
        booksListFragment.setArguments(bundle);

        // replace drops any earlier books fragment, so repeated single-series loads leave exactly
        // one.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, booksListFragment).commit();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_catalog;
    }

    @Override
    protected void setupViewsWithTexts() {

    }
}
