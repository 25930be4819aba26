/*
 * Shows the books of one series as a catalog list with a buy-series button, and acts as the view
 * for a BooksListPresenter. The presenter is built with the series id from the fragment's
 * arguments, and it pushes books and listeners through showBooksList and the reload and update
 * methods. The fragment passes billing, storage permission, download, delete and content checks on
 * to BillingManager, DeepContentManager and DatabaseStorage. init must run first, because it
 * injects those objects, creates the billing manager and wires the button. The presenter hears of
 * visibility from onResume and setUserVisibleHint, and of purchases through onPurchaseSuccess.
 */
package pl.cysator.deepandroid.books;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseFragment;
import pl.cysator.deepandroid.billing.BillingManager;
import pl.cysator.deepandroid.book_details.BookDetailsActivity;
import pl.cysator.deepandroid.common.BookButtonStateProvider;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.callback.ProductPurchasedCallback;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.communication.BaseDataCallback;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.AndroidResourcesProvider;
import pl.cysator.deepandroid.general.IntentConstants;
import pl.cysator.deepandroid.general.content.DeepContentManager;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;

public class BooksListFragment extends BaseFragment<BooksListView, BooksListPresenter>
        implements BooksListView, ProductPurchasedCallback {
    @BindView(R.id.books_rv)
    RecyclerView booksRv;

    @BindView(R.id.buy_series_button_tv)
    TextView buySeriesButtonTv;

    @Inject
    public DeepContentManager contentManager;
    @Inject
    public DatabaseStorage databaseStorage;
    @Inject
    public BookButtonStateProvider bookButtonStateProvider;

    private BooksAdapter booksAdapter;

    private BillingManager billingManager;

    @Override
    protected BooksListPresenter createPresenter() {
        // The presenter gets its own dependencies from the application component, apart from the
        // fragment's injection.
        BooksListPresenterImp presenter = new BooksListPresenterImp(getSeriesIdFromArgs(), new AndroidResourcesProvider(getResources()));
        DeepApplication.getInstance().getComponent().inject(presenter);
        return presenter;
    }

    private long getSeriesIdFromArgs() {
        // The value is -1 when the arguments hold no series id, and a fragment created without
        // arguments fails here with a null pointer.
        return getArguments().getLong(IntentConstants.SERIES_ID, -1);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_books_list;
    }

    @Override
    protected void init() {
        super.init();
        // Injection has to come before any use of contentManager, databaseStorage or
        // bookButtonStateProvider.
        DeepApplication.getInstance().getComponent().inject(this);
        // The billing manager is tied to the host activity, and registering this fragment sends
        // each successful purchase to onPurchaseSuccess.
        billingManager = new BillingManager(getActivity());
        billingManager.setProductPurchasedCallback(this);
        initViews();
    }

    private void initViews() {
        // The button starts hidden until the presenter decides to show it, usually along with a
        // price from showBuySeriesPrice.
        updateBuySeriesButtonVisibility(false);
        buySeriesButtonTv.setOnClickListener(v -> presenter.onBuySeriesClick());
    }

    public void refreshContent() {
        presenter.refreshContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter can still be null here, so the call is skipped until one exists.
        if (presenter != null) {
            presenter.onViewVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both this hint and onResume call onViewVisible, so the presenter can get the call more
        // than once for one showing.
        if (isVisibleToUser && presenter != null) {
            presenter.onViewVisible();
        }
    }

    @Override
    public void onDestroy() {
        // The billing manager is null if init never ran, so release is skipped in that case.
        if (billingManager != null) {
            billingManager.release();
        }
        super.onDestroy();
    }

    @Override
    public void showBooksList(List<Book> books, ItemClickListener buyOpenUpdateClickListener, ItemClickListener deleteDownloadClickListener) {
        // The first call creates the adapter and layout manager, and later calls swap the list and
        // rebind everything. The adapter's item-click and update-download listeners are not set
        // here.
        if (booksAdapter == null) {
            booksAdapter = new BooksAdapter(books, BooksAdapter.TYPE.TYPE_CATALOG, bookButtonStateProvider);
            booksRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            booksRv.setAdapter(booksAdapter);
        } else {
            booksAdapter.setBooks(books);
            booksAdapter.notifyDataSetChanged();
        }
        // These listeners are stored in the adapter and reach visible cells only when those cells
        // are next bound.
        booksAdapter.setBuyOpenUpdateClickListener(buyOpenUpdateClickListener);
        booksAdapter.setDeleteDownloadClickListener(deleteDownloadClickListener);
    }

    @Override
    public void reloadBooksList() {
        if (booksAdapter!=null) {
            booksAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reloadBooksItem(int learningPathPosition) {
        if (booksAdapter!=null) {
            // The argument is an adapter position, and the call does nothing before the first
            // showBooksList.
            booksAdapter.notifyItemChanged(learningPathPosition);
        }
    }

    @Override
    public void updateBooksItemAfterDelete(int position) {
        // The lookup returns null for a row that is not laid out, for example one scrolled off
        // screen, and then no cell is touched.
        RecyclerView.ViewHolder holder = booksRv.findViewHolderForAdapterPosition(position);
        if (holder!=null) {
            BooksAdapter.BooksViewHolder booksViewHolder = (BooksAdapter.BooksViewHolder) holder;
            booksViewHolder.getBookCellView().refreshBookStatusAfterDeleted();
        }
    }

    @Override
    public void updateBooksItemDownloadProgress(int position) {
        RecyclerView.ViewHolder holder = booksRv.findViewHolderForAdapterPosition(position);
        if (holder!=null) {
            BooksAdapter.BooksViewHolder booksViewHolder = (BooksAdapter.BooksViewHolder) holder;
            booksViewHolder.getBookCellView().refreshBookStatus();
        }
    }

    @Override
    public void showBuySeriesPrice(String price) {
        // The price string is put into the buy_series format resource as is.
        buySeriesButtonTv.setText(getString(R.string.buy_series, price));
    }

    @Override
    public void updateBuySeriesButtonVisibility(boolean isVisibile) {
        buySeriesButtonTv.setVisibility(isVisibile ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBookDetailsView(long bookId, boolean continueLearning) {
        Intent intent = new Intent(getActivity(), BookDetailsActivity.class);
        intent.putExtra(IntentConstants.BOOK_ID, bookId);
        intent.putExtra(IntentConstants.CONTINUE_LEARNING, continueLearning);
        // Playing counts as available only when a download-date record exists for the book and its
        // files are on storage.
        intent.putExtra(IntentConstants.IS_PLAYING_AVAILABLE, isBookDownloadedFirstTime(bookId) && isBookFilesContentAvailable(bookId));
        getActivity().startActivity(intent);
    }

    @Override
    public void requestProductsBillingDetails(ArrayList<String> itemsIds, BaseDataCallback<List<SkuDetails>> callback) {
        // billingManager is created in init, so this and purchaseProduct need init to have run.
        billingManager.getProductsDetails(itemsIds, callback);
    }

    @Override
    public void purchaseProduct(String skuId) {
        billingManager.purchaseProduct(skuId);
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        presenter.onProductPurchased(purchase);
    }

    @Override
    public boolean isBookFilesContentAvailable(long bookId) {
        return contentManager.isContentForBookAvailable(bookId);
    }

    @Override
    public boolean isBookDownloadedFirstTime(long bookId) {
        // A book counts as downloaded once it has a download-date entry in the database, whatever
        // the state of its files.
        return databaseStorage.getBookDownloadDateEntry(bookId)!=null;
    }

    @Override
    public void registerDownloadListener(DeepContentManager.ContentDownloadListener contentDownloadListener) {
        contentManager.registerDownloadListener(contentDownloadListener);
    }

    @Override
    public void reloadDownloadProgress() {
        contentManager.reloadProgress();
    }

    @Override
    public void unregisterDownloadListener(DeepContentManager.ContentDownloadListener contentDownloadListener) {
        contentManager.unregisterDownloadListener(contentDownloadListener);
    }

    @Override
    public void downloadBookFilesContent(long bookId, String downloadUrl) {
        // Without mounted external storage the user gets a general error, and no permission is
        // asked and the presenter is not told.
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            showQuickInfo(getString(R.string.error_general_message));
            return;
        }

        // The permission result comes back through the callback. On a refusal the presenter hears
        // onDownloadCanceled so it can reset the book's state.
        PermissionManager.with(getActivity())
                .permission(PermissionEnum.WRITE_EXTERNAL_STORAGE).callback(
                isOk -> {
                    if (isOk) {
                        onExternalWritePermissionGrantedForBookDownload(bookId, downloadUrl);
                    } else {
                        presenter.onDownloadCanceled(bookId);
                    }
                }).ask();
    }

    @Override
    public void deleteBookFilesContent(long bookId) {
        // The same mount check as for downloads runs before any file is deleted.
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            showQuickInfo(getString(R.string.error_general_message));
            return;
        }
        contentManager.deleteBookContentFile(bookId);
    }

    /**
     * Runs only after write permission has been granted, and checks free space before the download
     * starts.
     */
    private void onExternalWritePermissionGrantedForBookDownload(long bookId, String downloadUrl) {
        long availableSpaceInMB = contentManager.getAvailableSpaceInMB();
        // More than the minimum must be free. At exactly the minimum the presenter is told there is
        // not enough space.
        if (availableSpaceInMB>DeepContentManager.MIN_FREE_SPACE_MB_FOR_BOOK_DOWNLOAD) {
            contentManager.downloadBookContentFile(bookId, downloadUrl);
        } else {
            presenter.onNotEnoughFreeSpaceForBook(bookId);
        }
    }

    @Override
    public String getBookPathForBookId(long bookId) {
        // The path is resolved entirely by the content manager.
        return contentManager.pathToBookContent(bookId);
    }
}
