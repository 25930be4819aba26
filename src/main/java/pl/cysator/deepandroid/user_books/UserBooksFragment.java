/*
 * Shows the user's downloaded books as a single last-used book cell above a sortable list of the
 * others, or as a placeholder card when there are none. The presenter is built and injected in
 * createPresenter. It drives the screen by calling the view methods here and passes click
 * listeners that are reattached on each call. The injected database and content manager answer
 * availability questions and start downloads. A download needs mounted external storage, then the
 * write permission, then enough free space, and a refused permission or a lack of space is
 * reported back to the presenter.
 */
package pl.cysator.deepandroid.user_books;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseLanguageFragment;
import pl.cysator.deepandroid.book_details.BookDetailsActivity;
import pl.cysator.deepandroid.books.BooksAdapter;
import pl.cysator.deepandroid.books.container.BooksContainerActivity;
import pl.cysator.deepandroid.common.BookButtonStateProvider;
import pl.cysator.deepandroid.common.callback.BookItemClickListener;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Book;
import pl.cysator.deepandroid.custom_view.BookCellView;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.AndroidResourcesProvider;
import pl.cysator.deepandroid.general.IntentConstants;
import pl.cysator.deepandroid.general.SortingManager;
import pl.cysator.deepandroid.general.content.DeepContentManager;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;

public class UserBooksFragment extends BaseLanguageFragment<UserBooksView, UserBooksPresenter> implements UserBooksView {

    @BindView(R.id.user_books_rv)
    RecyclerView userBooksRv;

    @BindView(R.id.last_used_book)
    BookCellView lastUsedBook;

    @BindView(R.id.sorting_options_spinner)
    AppCompatSpinner sortOptionsSpinner;

    @BindView(R.id.main_content_container)
    LinearLayout mainContentContainer;

    @BindView(R.id.no_books_content_view)
    CardView noBooksContentView;

    @BindView(R.id.lastly_used_tv)
    TextView lastlyUsedTv;

    @BindView(R.id.rest_tv)
    TextView restTv;

    @BindView(R.id.no_books_tv)
    TextView noBooksTv;

    /**
     * Injected in init() and null until then, so the show and download methods that read these
     * fields must not run before it.
     */
    @Inject
    BookButtonStateProvider bookButtonStateProvider;

    @Inject
    DatabaseStorage databaseStorage;

    @Inject
    DeepContentManager contentManager;

    /**
     * Both adapters stay null until the presenter first sends sort options or books; the null
     * checks in onResume, reloadBooksList and reloadBooksItem depend on that.
     */
    private UserBooksSortSpinnerAdapter spinnerAdapter;
    private BooksAdapter booksAdapter;

    @Override
    protected UserBooksPresenter createPresenter() {
        UserBooksPresenterImp presenterImp = new UserBooksPresenterImp(new AndroidResourcesProvider(getResources()));
        // The presenter receives its dependencies from the application component before it is
        // handed back to the base fragment.
        DeepApplication.getInstance().getComponent().inject(presenterImp);

        return presenterImp;
    }

    @Override
    protected void setupViewsWithTexts() {
        this.connectTextViewWithText(lastlyUsedTv, R.string.lastly_used);
        this.connectTextViewWithText(restTv, R.string.other);
        this.connectTextViewWithText(noBooksTv, R.string.go_to_catalogue_to_download);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because getPresenter() may return null at this point.
        if (getPresenter() != null) {
            getPresenter().onViewResumed();
        }

        // Rebinding every spinner entry and book row makes them reflect any change made while the
        // fragment was not resumed.
        if (spinnerAdapter != null) {
            spinnerAdapter.notifyDataSetChanged();
        }

        if (booksAdapter != null) {
            booksAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only the change to visible is forwarded, and the hint may arrive before the presenter
        // exists.
        if (getPresenter() != null && isVisibleToUser) {
            presenter.onViewVisible();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user_books;
    }

    @Override
    protected void init() {
        super.init();
        // Injection must come before any presenter callback that reads bookButtonStateProvider,
        // databaseStorage or contentManager.
        DeepApplication.getInstance().getComponent().inject(this);

        setupViews();
    }

    private void setupViews() {
        userBooksRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void refreshContent() {
        // Unlike onResume there is no null check, so callers must wait until the presenter has
        // been created.
        getPresenter().refreshContent();
    }

    @Override
    public void setupSortOptionsSpinner(List<SortingManager.SortingOption> sortingOptions) {
        // Each call replaces both the adapter and the listener, so only the latest options list is
        // live.
        spinnerAdapter = new UserBooksSortSpinnerAdapter(sortingOptions);
        sortOptionsSpinner.setAdapter(spinnerAdapter);
        sortOptionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position is the index into the sortingOptions list passed to this call.
                getPresenter().onSortOptionSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showLastUsedBook(Book book, ItemClickListener bookClickListener, BookItemClickListener updateDownloadClickListener, ItemClickListener deleteDownloadClickListener) {
        // Bound as position 0, because this cell sits outside the RecyclerView.
        lastUsedBook.setupWithUserBook(book, 0, bookButtonStateProvider);
        lastUsedBook.setBookClickListener(bookClickListener);
        lastUsedBook.setUpdateDownloadClickListener(updateDownloadClickListener);
        lastUsedBook.setDeleteDownloadClickListener(deleteDownloadClickListener);
    }

    @Override
    public void showOtherBooks(List<Book> books, ItemClickListener bookClickListener, BookItemClickListener updateDownloadClickListener, ItemClickListener deleteDownloadClickListener) {
        // The first call builds the adapter and attaches it, and later calls swap in the new list
        // and redraw all rows.
        if (booksAdapter == null) {
            booksAdapter = new BooksAdapter(books, BooksAdapter.TYPE.TYPE_USER_BOOKS, bookButtonStateProvider);
            userBooksRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            userBooksRv.setAdapter(booksAdapter);
        } else {
            booksAdapter.setBooks(books);
            booksAdapter.notifyDataSetChanged();
        }

        // Listeners are reassigned on every call in both branches, so the newest handlers from the
        // presenter replace older ones.
        booksAdapter.setItemClickListener(bookClickListener);
        booksAdapter.setUpdateDownloadClickListener(updateDownloadClickListener);
        booksAdapter.setDeleteDownloadClickListener(deleteDownloadClickListener);
    }

    @Override
    public void updateNoBooksPlaceholderVisibility(boolean noBooksVisible) {
        // INVISIBLE keeps the content's space in the layout, while GONE removes the placeholder
        // entirely. For noBooksVisible = true the content is hidden but still laid out, and the
        // card is shown.
        mainContentContainer.setVisibility(noBooksVisible ? View.INVISIBLE : View.VISIBLE);
        noBooksContentView.setVisibility(noBooksVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateSortingSpinnerVisibility(boolean visible) {
        sortOptionsSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reloadBooksList() {
        if (booksAdapter != null) {
            booksAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLastBookLayout() {
        updateLastBookLayoutVisibility(true);
    }

    @Override
    public void hideLastBookUsedLayout() {
        updateLastBookLayoutVisibility(false);
    }

    @Override
    public void showBookDetailsView(long bookId, boolean continueLearning) {
        Intent intent = new Intent(getActivity(), BookDetailsActivity.class);
        intent.putExtra(IntentConstants.BOOK_ID, bookId);
        // Playback is offered only when both checks pass: the database marks the book as
        // downloaded and the content manager finds its content. A book recorded as downloaded
        // whose content is unavailable yields false.
        intent.putExtra(IntentConstants.IS_PLAYING_AVAILABLE,
                databaseStorage.isBookDownloadedFirstTime(bookId) && contentManager.isContentForBookAvailable(bookId));
        intent.putExtra(IntentConstants.CONTINUE_LEARNING, continueLearning);
        getActivity().startActivity(intent);
    }

    @Override
    public void showBooksActivity(long seriesId) {
        Intent intent = new Intent(getActivity(), BooksContainerActivity.class);
        intent.putExtra(IntentConstants.SERIES_ID, seriesId);
        getActivity().startActivity(intent);
    }

    @Override
    public boolean isBookContentAvailable(long bookId) {
        // Checks only the database flag, not the content manager, unlike the IS_PLAYING_AVAILABLE
        // extra in showBookDetailsView.
        return databaseStorage.isBookDownloadedFirstTime(bookId);
    }

    private void updateLastBookLayoutVisibility(boolean visible) {
        // The header, the cell and the label over the remaining list are always shown or hidden
        // together.
        lastlyUsedTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        lastUsedBook.setVisibility(visible ? View.VISIBLE : View.GONE);
        restTv.setVisibility(!visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void downloadBookFilesContent(final long bookId, final String baseUrl) {
        // Without mounted external storage the user sees a general error and the presenter is not
        // told, so no cancel callback follows.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            showQuickInfo(getString(R.string.error_general_message));
            return;
        }

        // The permission result arrives later in the callback. Granting leads to the free-space
        // check, and refusing reports a cancel for this bookId.
        PermissionManager.with(getActivity())
                .permission(PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .callback((granted) -> {
                    if (granted) {
                        onExternalWritePermissionGrantedForBookDownload(bookId, baseUrl);
                    } else {
                        presenter.onDownloadCanceled(bookId);
                    }
                })
                .ask();
    }

    /**
     * Exactly the minimum counts as too little, because the check is strictly greater than.
     */
    private void onExternalWritePermissionGrantedForBookDownload(long bookId, String baseUrl) {
        // Download only when more than the minimum of free space is left
        if (contentManager.getAvailableSpaceInMB() > DeepContentManager.MIN_FREE_SPACE_MB_FOR_BOOK_DOWNLOAD) {
            // Starts the download; nothing about its outcome is returned here.
            contentManager.downloadBookContentFile(bookId, baseUrl);
        } else {
            // Lets the presenter react to the lack of space for this book.
            presenter.onNotEnoughFreeSpaceForBook(bookId);
        }
    }

    @Override
    public void reloadBooksItem(int position) {
        if (booksAdapter != null) {
            // Rebinds a single row through the adapter and does nothing before the list exists.
            booksAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void updateBooksItemDownloadProgress(int position) {
        // Refreshes the on-screen cell in place instead of rebinding it. The lookup returns null,
        // so nothing happens, when that row is not currently laid out.
        RecyclerView.ViewHolder viewHolder = userBooksRv.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            // The only adapter set on userBooksRv is BooksAdapter, so its holders are
            // BooksViewHolder instances.
            BooksAdapter.BooksViewHolder booksViewHolder = (BooksAdapter.BooksViewHolder) viewHolder;
            booksViewHolder.getBookCellView().refreshBookStatus();
        }
    }

    @Override
    public void registerDownloadListener(DeepContentManager.ContentDownloadListener listener) {
        // Passes straight to the content manager; each registration should be paired with
        // unregisterDownloadListener.
        contentManager.registerDownloadListener(listener);
    }

    @Override
    public void unregisterDownloadListener(DeepContentManager.ContentDownloadListener listener) {
        contentManager.unregisterDownloadListener(listener);
    }

    @Override
    public void reloadLastBookDownloadProgress() {
        // The counterpart of updateBooksItemDownloadProgress for the single last-used cell.
        lastUsedBook.refreshBookStatus();
    }
}
