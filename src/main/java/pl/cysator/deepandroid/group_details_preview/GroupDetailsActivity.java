/*
 * Shows a group's item lists in a pager under a toolbar titled with the group's name. The group
 * ID, book ID, name and playing flag all come from the starting intent's extras. They are handed
 * to the fragment adapter once during init, after the base class's own init has run. The tab strip
 * is linked to the pager but then hidden.
 */
package pl.cysator.deepandroid.group_details_preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseToolbarActivity;
import pl.cysator.deepandroid.general.IntentConstants;

import rebus.permissionutils.PermissionManager;

public class GroupDetailsActivity extends BaseToolbarActivity<GroupDetailsView, GroupDetailsPresenter> implements GroupDetailsView {

    private GroupDetailsFragmentAdapter fragmentAdapter;

    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    SmartTabLayout tabs;
    @BindView(R.id.tabs_view_pager)
    ViewPager tabsViewPager;

    @Override
    protected int getLayout() {
        return R.layout.activity_group_details;
    }

    @Override
    protected GroupDetailsPresenter createPresenter() {
        return new GroupDetailsPresenterImp();
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    protected void init() {
        super.init();

        initViewPager();
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to PermissionManager, so requests started through that library
        // receive their grant or denial callbacks.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    private String getGroupNameFromExtras(){
        return getIntent().getStringExtra(IntentConstants.GROUP_NAME);
    }

    private long getGroupIdFromExtras(){
        // Both IDs fall back to -1 when the extra is missing, and the adapter passes that value on
        // unchanged.
        return getIntent().getLongExtra(IntentConstants.GROUP_ID, -1);
    }

    private long getBookIdFromExtras(){
        return getIntent().getLongExtra(IntentConstants.BOOK_ID, -1);
    }

    private boolean isPlayingAvailable(){
        return getIntent().getBooleanExtra(IntentConstants.IS_PLAYING_AVAILABLE, false);
    }

    private void initViewPager(){
        fragmentAdapter = new GroupDetailsFragmentAdapter(getSupportFragmentManager(), getResources(), getGroupIdFromExtras(), getBookIdFromExtras(), isPlayingAvailable());
        tabsViewPager.setAdapter(fragmentAdapter);
        // Keeps up to three pages on each side of the current one alive, so they are not recreated
        // when the user swipes.
        tabsViewPager.setOffscreenPageLimit(3);
        tabs.setViewPager(tabsViewPager);
    }

    private void initViews(){
        toolbarTitleTv.setText(getGroupNameFromExtras());
        // The tabs stay linked to the pager while GONE, so making them visible again needs no
        // further setup.
        tabs.setVisibility(View.GONE);
    }
}
