/*
 * Renders one book as a card: a title, a cover that Picasso loads behind a spinner, a subtitle,
 * and an action area with a main button, a secondary button, a download progress ring and an
 * update button. Callers first call setupWithCatalogBook or setupWithUserBook. Both store the book
 * through setupWithBook and ask a BookButtonStateProvider whether the content is local.
 * refreshBookStatus then shows either download progress or button styles chosen from the
 * provider's state, and it can be called again as progress changes. Clicks go to listeners from
 * the setters, which are read at click time and receive the position captured during setup.
 */
package pl.cysator.deepandroid.custom_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.BookButtonStateProvider;
import pl.cysator.deepandroid.common.callback.BookItemClickListener;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Book;

public class BookCellView extends FrameLayout {

    @BindView(R.id.cover_iv) ImageView coverIv;
    @BindView(R.id.cover_progress_bar) CircularProgressBar coverLoadingProgressBar;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.subtitle_tv) TextView subtitleTv;
    @BindView(R.id.progress_tv) TextView progressTv;
    @BindView(R.id.buy_book_button_tv) TextView buyOpenUpdateBookButtonTv;
    @BindView(R.id.delete_book_button_tv) TextView deleteDownloadBookButtonTv;
    @BindView(R.id.status_iv) ImageView statusIv;

    @BindView(R.id.actions_container) ConstraintLayout actionContainerLl;
    @BindView(R.id.book_download_progress_view) CircularProgressBar downloadProgressBar;
    @BindView(R.id.update_bt) Button updateButton;

    /**
     * Set by setupWithBook and read by every later refresh and button method, so refreshBookStatus
     * needs a prior setup call.
     */
    private Book book;
    private Picasso picasso;
    /**
     * Shared icon for the secondary button; its bounds are set once at inflation.
     */
    private Drawable songIcon;
    private ItemClickListener bookClickListener;
    private ItemClickListener buyOpenUpdateClickListener;
    private ItemClickListener deleteDownloadClickListener;
    private BookItemClickListener updateDownloadClickListener;

    /**
     * Assigned only in setupWithCatalogBook, so cells set up through setupWithUserBook have no
     * provider.
     */
    private BookButtonStateProvider actionProvider;

    /**
     * True when the provider reports this book's content as present locally; it decides between
     * the progress view and the buttons, and the text of the open/download button.
     */
    private boolean contentAvailable;
    private boolean shouldUpdate;

    public BookCellView(Context context) {
        this(context, null);
    }

    public BookCellView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BookCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initModels();
        initLayoutParams();
        inflateLayout(context);
    }

    private void initLayoutParams() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root and attachToRoot true, inflate returns the root, so the binding below looks
        // views up inside this cell.
        View view = inflater.inflate(R.layout.cell_book, this, true);

        ButterKnife.bind(this, view);

        this.songIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_song);
        // setCompoundDrawables draws with the drawable's own bounds, so without them the icon
        // would have zero size.
        this.songIcon.setBounds(0, 0, songIcon.getIntrinsicWidth(), songIcon.getIntrinsicHeight());
    }

    private void initModels() {
        this.picasso = Picasso.get();
    }

    public void setupWithCatalogBook(Book book, int position, BookButtonStateProvider actionProvider) {
        setupWithBook(book, position);
        this.actionProvider = actionProvider;

        this.subtitleTv.setText(getResources().getString(R.string.book_subtitle_2_lines, book.getLevel(), book.getUnitsCount(), book.getModulesCount()));
        // Both flags are read from the provider before refreshBookStatus, which decides the action
        // area from them.
        this.contentAvailable = actionProvider.isContentAvailable(book.getServerId());
        this.shouldUpdate = actionProvider.shouldUpdateBook(book);

        refreshBookStatus();
    }

    public void refreshBookStatus() {
        // Progress shows only while a download is tracked (above -1) and content is missing or
        // outdated. For example, progress 0 with contentAvailable false shows the ring, while
        // progress -1 always shows the buttons.
        if (book.getBookDownloadProgress() > -1 && (!contentAvailable || shouldUpdate)) {
            updateDownloadProgress();
        } else {
            updateButtons();
        }
    }

    /**
     * Changes only the flag and the secondary button's text and icon; visibility and the main
     * button keep their current state.
     */
    public void refreshBookStatusAfterDeleted() {
        this.contentAvailable = false;
        this.deleteDownloadBookButtonTv.setText(getResources().getString(R.string.download_book));
        this.deleteDownloadBookButtonTv.setCompoundDrawables(null, null, null, null);
    }

    public void setupWithUserBook(Book book, int position, BookButtonStateProvider provider) {
        // Unlike the catalog path, the flag is read before setupWithBook, and no provider is
        // stored.
        contentAvailable = provider.isContentAvailable(book.getServerId());
        setupWithBook(book, position);
        this.subtitleTv.setText(getResources().getString(R.string.book_subtitle_3_lines, book.getLevel(), book.getUnitsCount(), book.getModulesCount()));

        progressTv.setVisibility(View.VISIBLE);
        statusIv.setVisibility(View.VISIBLE);

        progressTv.setText(getProgressString(book));
        progressTv.setTextColor(getProgressColor(book));
        statusIv.setImageResource(getStatusIcon(book));

        setupDownloadBookButton();
    }

    private void setupDownloadBookButton() {
        // Local content hides the whole action area; otherwise only the download button stays
        // visible.
        this.actionContainerLl.setVisibility(contentAvailable ? GONE : VISIBLE);

        if (!contentAvailable) {
            buildDeleteUpdateDownloadButton(songIcon, getResources().getString(R.string.download_book));
            downloadProgressBar.setVisibility(View.GONE);
            buyOpenUpdateBookButtonTv.setVisibility(View.GONE);
        }
    }

    private void setupWithBook(Book book, final int position) {
        if (book == null) {
            return;
        }
        this.book = book;
        this.titleTv.setText(book.getTitle());
        this.coverLoadingProgressBar.setVisibility(VISIBLE);

        // Posting defers the load until coverIv has been laid out, so getMeasuredHeight returns
        // its real height for the resize; centerInside keeps the whole cover inside that box.
        coverIv.post(() -> picasso.load(book.getCoverUrl())
                .resize(getContext().getResources().getDimensionPixelSize(R.dimen.series_cell_cover_img_width), coverIv.getMeasuredHeight())
                .centerInside()
                .into(coverIv, new Callback() {
                    // Both outcomes hide the spinner; on error the image view keeps whatever it
                    // showed before.
                    @Override
                    public void onSuccess() {
                        coverLoadingProgressBar.setVisibility(INVISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        coverLoadingProgressBar.setVisibility(INVISIBLE);
                    }
                }));

        // Each listener captures the position from this call and sends 0 as the first argument; it
        // checks the field at click time, so the setters can run before or after setup.
        buyOpenUpdateBookButtonTv.setOnClickListener(view -> {
            if (buyOpenUpdateClickListener != null) {
                buyOpenUpdateClickListener.onItemClick(0, position);
            }
        });

        deleteDownloadBookButtonTv.setOnClickListener(view -> {
            if (deleteDownloadClickListener != null) {
                deleteDownloadClickListener.onItemClick(0, position);
            }
        });

        setOnClickListener(view -> {
            if (bookClickListener != null) {
                bookClickListener.onItemClick(0, position);
            }
        });

        // The update button is shown only for books flagged as having an update, and hidden
        // otherwise so a recycled cell does not keep it.
        if (book.isUpdateAvailable()) {
            setupUpdateDownloadButton();
        } else {
            updateButton.setVisibility(GONE);
        }
    }

    private String getPriceText(Book book) {
        // Returns open_book when content is local; in every other case it returns download_book.
        if (isOpenBookAvailable()) {
            return getResources().getString(R.string.open_book);
        } else if (book.isBookPurchased()) {
            return getResources().getString(R.string.download_book);
        }
        return getResources().getString(R.string.download_book);
    }

    @DrawableRes
    private int getStatusIcon(Book book) {
        // A book never used gets a chevron. A used book with completed units at or above its unit
        // count, e.g. 5 of 5, gets a tick. Otherwise it gets a double chevron.
        if (book.getLastUsageDate() == null) {
            return R.drawable.chevron;
        }
        if (book.getCompletedUnitsCount() >= book.getUnitsCount()) {
            return R.drawable.tick;
        }
        return R.drawable.chevron_double;
    }

    private String getProgressString(Book book) {
        return getResources().getString(R.string.progress_format, book.getCompletedUnitsCount(), book.getUnitsCount());
    }

    private int getProgressColor(Book book) {
        // Orange as soon as one unit is completed, e.g. 1 of 12; grey at 0.
        return getResources().getColor(book.getCompletedUnitsCount() > 0 ? R.color.orange : R.color.grey_2);
    }

    public void setBuyOpenUpdateButtonClickListener(ItemClickListener buyOpenUpdateClickListener) {
        this.buyOpenUpdateClickListener = buyOpenUpdateClickListener;
    }

    public void setDeleteDownloadClickListener(ItemClickListener deleteDownloadClickListener) {
        this.deleteDownloadClickListener = deleteDownloadClickListener;
    }

    public void setBookClickListener(ItemClickListener bookClickListener) {
        this.bookClickListener = bookClickListener;
    }

    public void setUpdateDownloadClickListener(BookItemClickListener updateDownloadClickListener) {
        this.updateDownloadClickListener = updateDownloadClickListener;
    }

    /**
     * These views are set before the provider check, so without a provider the last text and
     * colours set stay on screen.
     */
    private void updateButtons() {
        downloadProgressBar.setVisibility(View.GONE);
        buyOpenUpdateBookButtonTv.setVisibility(View.VISIBLE);
        deleteDownloadBookButtonTv.setVisibility(View.GONE);
        actionContainerLl.setVisibility(View.VISIBLE);

        // Cells set up through setupWithUserBook have no provider and end here.
        if (actionProvider == null) {
            return;
        }

        // BUY, UPDATE and DOWNLOAD leave the second button hidden. A state with no case changes
        // nothing further.
        switch (actionProvider.provideBookState(book)) {
            case BUY:
                setupBuyButton();
                break;
            case UPDATE:
                setupUpdateButton();
                break;
            case OPEN_AND_DELETE_CONTENT:
                setupOpenWithDeleteButton();
                break;
            case OPEN_AND_DOWNLOAD_CONTENT:
                setupOpenWithDownloadButton();
                break;
            case DOWNLOAD:
                setupDownloadButton();
                break;
        }
    }

    private void updateDownloadProgress() {
        // INVISIBLE rather than GONE keeps the buttons' space, so the ring appears in place of the
        // buttons.
        buyOpenUpdateBookButtonTv.setVisibility(INVISIBLE);
        deleteDownloadBookButtonTv.setVisibility(INVISIBLE);
        downloadProgressBar.setVisibility(View.VISIBLE);
        actionContainerLl.setVisibility(View.VISIBLE);

        // The float cast keeps the fraction: 50 of 200 gives 0.25, times 100 is 25 percent,
        // animated over 150 ms.
        downloadProgressBar.setProgressWithAnimation(((float) book.getBookDownloadProgress() / book.getBookSize()) * 100, 150);
    }

    private void setupBuyButton() {
        // Blue style; the text comes from getPriceText, so it depends on contentAvailable.
        buildBuyOpenDownloadButton(R.color.blue, R.drawable.rounded_border_blue, getPriceText(book));
    }

    private void setupUpdateButton() {
        buildBuyOpenDownloadButton(R.color.blue, R.drawable.rounded_border_blue, getResources().getString(R.string.cell_book_update));
    }

    private void setupDownloadButton() {
        buildBuyOpenDownloadButton(R.color.blue, R.drawable.rounded_border_blue, getPriceText(book));
    }

    private void setupOpenWithDeleteButton() {
        // Orange open/download button paired with a delete button that carries the song icon.
        buildBuyOpenDownloadButton(R.color.orange, R.drawable.rounded_border_orange, getPriceText(book));
        buildDeleteUpdateDownloadButton(songIcon, getResources().getString(R.string.cell_book_delete));
    }

    private void setupOpenWithDownloadButton() {
        buildBuyOpenDownloadButton(R.color.orange, R.drawable.rounded_border_orange, getResources().getString(R.string.open_book));
        // A null icon clears any icon left on the secondary button from a previous state.
        buildDeleteUpdateDownloadButton(null, getResources().getString(R.string.download_book));
    }

    private void setupUpdateDownloadButton(){
        this.updateButton.setVisibility(VISIBLE);
        this.updateButton.setOnClickListener(view -> {
            if (updateDownloadClickListener != null) {
                // Reads the book at click time, so it reports the server id of the book bound most
                // recently.
                updateDownloadClickListener.onBookItemClick(book.getServerId());
            }
        });
    }

    /**
     * Changes only color, background and text; visibility is left to the caller, which
     * updateButtons sets to VISIBLE.
     */
    private void buildBuyOpenDownloadButton(@ColorRes int colorRes, @DrawableRes int backgroundRes, String text) {
        buyOpenUpdateBookButtonTv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        buyOpenUpdateBookButtonTv.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), backgroundRes));
        buyOpenUpdateBookButtonTv.setText(text);
    }

    /**
     * Makes the secondary button visible; a non-null icon must already have bounds, as songIcon
     * does.
     */
    private void buildDeleteUpdateDownloadButton(Drawable icon, String text) {
        deleteDownloadBookButtonTv.setText(text);
        deleteDownloadBookButtonTv.setCompoundDrawables(icon, null, null, null);
        deleteDownloadBookButtonTv.setVisibility(View.VISIBLE);
    }

    private boolean isOpenBookAvailable() {
        // Purchase state does not affect the result; only local content availability does.
        book.isBookPurchased();
        return contentAvailable;
    }
}
