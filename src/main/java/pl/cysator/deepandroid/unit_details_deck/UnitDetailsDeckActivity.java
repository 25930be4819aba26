/*
 * Shows one unit as two linked controls: a horizontal, snapping list of groups above a paged deck
 * of the selected group's items, with a circular progress indicator, a preview button and
 * tooltips. The presenter is built from the unit, book and group ids and the playing flag in the
 * launching intent. It drives the screen through the view methods here. The list's scroll listener
 * and the pager's page listener report gestures back to it. The selected group is found from
 * whichever list child spans the horizontal centre. Audio calls go straight to the injected
 * player, and the preview button opens the group details screen.
 */
package pl.cysator.deepandroid.unit_details_deck;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseToolbarActivity;
import pl.cysator.deepandroid.common.callback.AudioPlayerListener;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Group;
import pl.cysator.deepandroid.custom_view.FullScreenTooltipView;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.BooksUnitPlayer;
import pl.cysator.deepandroid.general.IntentConstants;
import pl.cysator.deepandroid.general.ScaleScrollingManager;
import pl.cysator.deepandroid.general.content.DeepContentManager;
import pl.cysator.deepandroid.group_details_preview.GroupDetailsActivity;

import rebus.permissionutils.PermissionManager;

public class UnitDetailsDeckActivity extends BaseToolbarActivity<UnitDetailsDeckView, UnitDetailsDeckPresenter> implements UnitDetailsDeckView {

    /**
     * Delay before rescaling list cells, so the layout requested by the preceding adapter
     * notification can run first.
     */
    private static final int RESCALE_GROUP_ELEMENTS_DELAY_MS = 100;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;

    @BindView(R.id.groups_rv)
    RecyclerView groupsRv;

    @BindView(R.id.group_progress_view)
    CircularProgressBar groupProgressView;

    @BindView(R.id.groups_list_container_rl)
    RelativeLayout groupsListContainerRl;

    @BindView(R.id.preview_button_tv)
    TextView previewButtonTv;

    @BindView(R.id.view_container)
    ViewGroup viewContainer;

    @BindView(R.id.unit_details_deck_view_pager)
    ViewPager detailsDeckViewPager;

    @BindView(R.id.slide_counter_tv)
    TextView slideCounterTv;

    @Inject
    DeepContentManager contentManager;

    @Inject
    BooksUnitPlayer booksUnitPlayer;

    @Inject
    DatabaseStorage databaseStorage;

    private GroupListAdapter groupListAdapter;
    private RecyclerView.OnScrollListener groupsScrollListener;
    private Handler handler;

    private ScaleScrollingManager scaleScrollingManager;
    private LinearLayoutManager groupRvLayoutManager;
    private GroupDeckPagerAdapter groupDeckPagerAdapter;

    /**
     * Page index seen on the previous page selection, used to tell a forward swipe from a backward
     * one.
     */
    private int lastDetailsDeckPosition = 0;
    /**
     * Set by the presenter and consumed by the next idle scroll of the group list; when true, that
     * scroll end does not jump the deck to the group's first item.
     */
    private boolean swipeCardBackwardAction = false;

    @Override
    protected UnitDetailsDeckPresenter createPresenter() {
        // The presenter is injected here, separately from the activity's own injection in init.
        UnitDetailsDeckPresenterImp presenter = new UnitDetailsDeckPresenterImp(fetchUnitIdFromExtras(),
                fetchBookIdFromExtras(), fetchGroupIdFromExtras(), fetchIsPlayingAvailable());
        DeepApplication.getInstance().getComponent().inject(presenter);
        return presenter;
    }

    private long fetchUnitIdFromExtras() {
        // Each id extra falls back to -1 when the intent lacks it.
        return getIntent().getLongExtra(IntentConstants.UNIT_ID, -1);
    }

    private long fetchBookIdFromExtras() {
        return getIntent().getLongExtra(IntentConstants.BOOK_ID, -1);
    }

    private long fetchGroupIdFromExtras() {
        return getIntent().getLongExtra(IntentConstants.GROUP_ID, -1);
    }

    private boolean fetchIsPlayingAvailable() {
        // Defaults to false when the launching intent does not carry the flag.
        return getIntent().getBooleanExtra(IntentConstants.IS_PLAYING_AVAILABLE, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that permission requests made through PermissionManager receive
        // their callbacks.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void init() {
        super.init();
        // Injection must come before anything below or in the presenter touches contentManager,
        // booksUnitPlayer or databaseStorage.
        DeepApplication.getInstance().getComponent().inject(this);
        handler = new Handler();
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // The snap helper settles each fling on a single cell, which is what lets
        // findGroupAtCenter pick one group when scrolling stops.
        snapHelper.attachToRecyclerView(groupsRv);

        scaleScrollingManager = new ScaleScrollingManager();
        scaleScrollingManager.attachToRecyclerView(groupsRv);
        // Both distances derive from the cell width: for a 300 px cell the minimum is 100 px and
        // the maximum 420 px.
        scaleScrollingManager.setMinDistance((int) (getResources().getDimension(R.dimen.group_cell_item_width) / 3));
        scaleScrollingManager.setMaxDistance((int) (getResources().getDimension(R.dimen.group_cell_item_width) * 1.4f));

        groupRvLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        groupsRv.setLayoutManager(groupRvLayoutManager);
        initListeners();
    }

    private void initListeners() {
        previewButtonTv.setOnClickListener(view -> getPresenter().onPreviewButtonClick());
    }

    /**
     * Builds an empty deck adapter and attaches the single page listener; showGroupItems calls it
     * only while no deck adapter exists, so the listener is added once.
     */
    private void initDetailsDeck(boolean isPlayingAvailable, long bookId) {
        groupDeckPagerAdapter = new GroupDeckPagerAdapter(new ArrayList<>(), isPlayingAvailable, contentManager, bookId);
        detailsDeckViewPager.setAdapter(groupDeckPagerAdapter);
        detailsDeckViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Compares with lastDetailsDeckPosition before it is overwritten below; reversing
                // these steps would make every selection look like a swipe to the same page.
                if(isDetailsDeckWasSwipedForward(position)) {
                    getPresenter().onDetailsDeckSwipedForward(position);
                } else if(isDetailsDeckWasSwipedBackward(position)) {
                    getPresenter().onDetailsDeckSwipedBackward(position);
                }
                lastDetailsDeckPosition = position;
                // Shows a one-based counter, e.g. position 0 in a deck of 5 items is shown as 1 of
                // 5 through unit_slide_format.
                slideCounterTv.setText(getString(R.string.unit_slide_format, position + 1, groupDeckPagerAdapter.getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private boolean isDetailsDeckWasSwipedBackward(int position) {
        return position < lastDetailsDeckPosition;
    }

    private boolean isDetailsDeckWasSwipedForward(int position) {
        // A position equal to the last one counts as a forward swipe, so reselecting the same page
        // still notifies the presenter.
        return position >= lastDetailsDeckPosition;
    }

    @Override
    public void setToolbarTitle(String unitName) {
        toolbarTitleTv.setText(unitName);

    }

    @Override
    public void showGroupsList(List<Group> groupList, ItemClickListener itemClickListener) {
        // The first call creates and attaches the adapter; later calls swap the data into it and
        // refresh it.
        if(groupListAdapter == null) {
            groupListAdapter = new GroupListAdapter(groupList);
            groupsRv.setAdapter(groupListAdapter);
        } else {
            groupListAdapter.setGroups(groupList);
            groupListAdapter.notifyDataSetChanged();
        }

        groupListAdapter.setItemClickListener(itemClickListener);
        // Posted because the list's measured width is only known after layout; measuring earlier
        // would give 0 and a negative spacer width.
        groupsRv.post(() -> {
            // Half the list width minus half a cell width, e.g. a 1080 px list with 300 px cells
            // gives 540 - 150 = 390 px.
            int emptyItemWidth = (int) (groupsRv.getMeasuredWidth() / 2 - getResources().getDimension(R.dimen.group_cell_item_width) / 2);
            groupListAdapter.setEmptyItemWidth(emptyItemWidth);
            groupListAdapter.notifyDataSetChanged();
            rescaleGroupElements();
        });

        // The order on idle matters. The presenter hears that the scroll finished, then which
        // group is centred, then the pager jumps to that group's first item unless a backward
        // swipe asked to stay, and last the progress is reset.
        // A repeated call replaces its earlier listener instead of adding a second one.
        groupsRv.removeOnScrollListener(groupsScrollListener);
        groupsRv.addOnScrollListener(groupsScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getPresenter().onGroupScrollFinished();
                    getPresenter().onGroupSelected(findGroupAtCenter());
                    scrollToFirstDetailsDeckInGroup();
                    getPresenter().setInitialGroupProgress();
                } else if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    getPresenter().onGroupScrollStarted();
                }
            }
        });
    }

    private void scrollToFirstDetailsDeckInGroup() {
        // A pending backward-swipe flag suppresses the jump once, and the flag is cleared whether
        // or not the jump happened.
        if(!swipeCardBackwardAction) {
            getPresenter().scrollToFirstDetailsDeckInGroup();
        }
        swipeCardBackwardAction = false;
    }

    @Override
    public void refreshGroupList(int selectedItemPosition) {
        // Redraws only the changed cell, then rescales, since the change can alter cell content
        // after the earlier scaling pass.
        groupListAdapter.notifyItemChanged(selectedItemPosition);
        rescaleGroupElements();
    }

    private void rescaleGroupElements() {
        handler.postDelayed(() -> scaleScrollingManager.rescaleElements(), RESCALE_GROUP_ELEMENTS_DELAY_MS);
    }



    @Override
    public void scrollToGroupByPosition(int position) {
        // Scrolls relative to the current offset by whole cell widths, e.g. with 300 px cells
        // position 2 moves 600 px right and -1 moves 300 px left.
        groupsRv.smoothScrollBy((int) (position * getResources().getDimension(R.dimen.group_cell_item_width)), 0);
    }

    /**
     * Return position of group located near the center of the screen
     * */
    private int findGroupAtCenter() {
        View view = null;
        for(int i = 0; i < groupsRv.getChildCount(); i++) {
            view = groupsRv.getChildAt(i);
            // A child is chosen when its left edge is at or before the centre and its right edge
            // is past it, so a child whose right edge sits exactly on the centre is skipped.
            if(view.getLeft() <= groupsRv.getMeasuredWidth() / 2 && view.getRight() > groupsRv.getMeasuredWidth() / 2) {
                // Subtracts one from the adapter position before reporting it to the presenter.
                return groupsRv.getChildAdapterPosition(view) - 1;
            }
        }

        // Returned when no child covers the centre, for example when the list has no children.
        return -1;
    }

    @Override
    public void showGroupItems(List<GroupDeckItem> itemToDisplayList, boolean isPlayingAvailable, long bookId) {
        // The page listener is attached only on the first call; the adapter built by
        // initDetailsDeck is then replaced right away.
        if(groupDeckPagerAdapter == null) {
            initDetailsDeck(isPlayingAvailable, bookId);
        }

        groupDeckPagerAdapter = new GroupDeckPagerAdapter(itemToDisplayList, isPlayingAvailable, contentManager, bookId);
        detailsDeckViewPager.setAdapter(groupDeckPagerAdapter);
    }

    @Override
    public void updateGroupProgressVisibility(boolean isVisible) {
        // Animates the layout change in the list container when the indicator appears or
        // disappears.
        TransitionManager.beginDelayedTransition(groupsListContainerRl);
        groupProgressView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setProgressValue(float progress) {
        // Positive values animate over 500 ms; zero or negative values reset the indicator at once
        // without animation.
        if(progress > 0) {
            groupProgressView.setProgressWithAnimation(progress, 500);
        } else {
            groupProgressView.setProgress(0);
        }
    }

    @Override
    public void setItemSoundClickListener(ItemClickListener soundListener) {
        // Sets the listener on the deck adapter held at call time and does nothing before the
        // first showGroupItems.
        if(groupDeckPagerAdapter != null) {
            groupDeckPagerAdapter.setOnSoundClickListener(soundListener);
        }
    }

    @Override
    public void preloadFile(long fileId) {
        booksUnitPlayer.preloadFile(fileId);
    }

    @Override
    public void playAudio(long audioId, String filePath) {
        booksUnitPlayer.playAudio(audioId, filePath);
    }

    @Override
    public void stopAudioPlayback() {
        booksUnitPlayer.stopAudioPlayback();
    }

    @Override
    public void updatePreviewButtonVisibility(boolean isVisible) {
        previewButtonTv.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setPreviewButtonEnabled(boolean isEnabled) {
        // The disabled state is also shown by dimming the button to half opacity.
        previewButtonTv.setAlpha(isEnabled ? 1f : 0.5f);
        previewButtonTv.setEnabled(isEnabled);
    }

    @Override
    public void showGroupPreview(long groupId, String groupName, long bookId) {
        Intent intent = new Intent(this, GroupDetailsActivity.class);
        intent.putExtra(IntentConstants.GROUP_ID, groupId);
        intent.putExtra(IntentConstants.GROUP_NAME, groupName);
        intent.putExtra(IntentConstants.BOOK_ID, bookId);
        // Playback on the next screen is allowed only when the book has been downloaded once and
        // its content is available.
        intent.putExtra(IntentConstants.IS_PLAYING_AVAILABLE, databaseStorage.isBookDownloadedFirstTime(bookId) && contentManager.isContentForBookAvailable(bookId));
        startActivity(intent);
    }

    @Override
    public void showPreviewButtonTooltip(FullScreenTooltipView.DismissListener dismissListener) {
        showTooltipView(R.layout.view_tooltip_content_preview_button, dismissListener);
    }

    @Override
    public void showSwipesTooltip(FullScreenTooltipView.DismissListener dismissListener) {
        showTooltipView(R.layout.view_tooltip_content_swipes, dismissListener);
    }

    @Override
    public void scrollToDetailsDeck(int position) {
        detailsDeckViewPager.setCurrentItem(position);
    }

    @Override
    public void setSwipeCardBackwardAction(boolean swipeCardBackwardAction) {
        this.swipeCardBackwardAction = swipeCardBackwardAction;
    }

    @Override
    public int pauseAudio() {
        return booksUnitPlayer.pauseAudio();
    }

    @Override
    public int playAudio(long audioId, String filePath, int timeNotifyMillis) {
        return booksUnitPlayer.playAudio(audioId, filePath, timeNotifyMillis);
    }

    @Override
    public void setItemAudioPlayerListener(AudioPlayerListener audioPlayerListener) {
        // Like setItemSoundClickListener, applies to the deck adapter held at call time and is
        // skipped when none exists yet.
        if(groupDeckPagerAdapter != null) {
            groupDeckPagerAdapter.setItemAudioPlayerListener(audioPlayerListener);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_unit_details_deck;
    }

    private void showTooltipView(@LayoutRes int resource, FullScreenTooltipView.DismissListener listener) {
        FullScreenTooltipView.Builder builder = FullScreenTooltipView.Builder
                .create(this)
                .withLayout(resource)
                .withDismissListener(listener);

        // The tooltip is shown inside viewContainer; the dismiss listener lets the presenter learn
        // when the user closes it.
        builder.build().show(viewContainer);
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

}
