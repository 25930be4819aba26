/*
 * Hosts the books list for one series under a toolbar whose title the presenter fills in. The
 * series id arrives as an intent extra, and createPresenter passes it to the presenter, which
 * loads that series and calls setToolbarTitle with its name. init sets up the toolbar first and
 * then places a BooksListFragment that receives the activity's full intent extras as its
 * arguments. Permission results go through the base handling and are then passed on to
 * PermissionManager.
 */
package pl.cysator.deepandroid.books.container;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseActivity;
import pl.cysator.deepandroid.books.BooksListFragment;
import pl.cysator.deepandroid.general.IntentConstants;

import rebus.permissionutils.PermissionManager;

public class BooksContainerActivity extends BaseActivity<BooksContainerView, BooksContainerPresenter> implements BooksContainerView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;

    private BooksListFragment booksListFragment;

    @Override
    protected BooksContainerPresenter createPresenter() {
        // The presenter gets its id here, but dataProvider is only set by inject, so injection
        // must happen before the view attaches and requestSeries runs.
        BooksContainerPresenterImp presenter = new BooksContainerPresenterImp(getSeriesIdFromArgs());
        DeepApplication.getInstance().getComponent().inject(presenter);

        return presenter;
    }

    private long getSeriesIdFromArgs()
    {
        // A missing extra gives -1, which is handed to the presenter unchanged.
        return getIntent().getLongExtra(IntentConstants.SERIES_ID, -1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void init() {
        super.init();
        setupToolbar();
        initFragment();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked so the custom toolbarTitleTv is the only title shown.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow behaves exactly like the back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void initFragment() {
        booksListFragment = new BooksListFragment();
        // The fragment gets the same extras, including SERIES_ID, so it lists the series whose
        // name the presenter puts in the toolbar.
        booksListFragment.setArguments(getIntent().getExtras());

        // replace swaps out any fragment already in the container, so the container never holds
        // two lists.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, booksListFragment).commit();
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbarTitleTv.setText(title);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_books_container;
    }
}
