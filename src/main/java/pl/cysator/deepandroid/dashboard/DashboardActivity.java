/*
 * The main screen of the app, built from a toolbar, a navigation drawer panel and a ViewPager
 * whose four pages are switched by tab views. The activity acts as the view of a presenter: drawer
 * clicks are forwarded to it, and it calls back through the DashboardView methods to show the
 * email, refresh book lists, open screens or log out. The init hook injects dependencies, creates
 * the billing manager, which onDestroy releases, and then builds the action bar, drawer,
 * listeners, pager and the linked text in order. QrFragment callbacks such as onBuyBookClick
 * redirect the user to the catalog page.
 */
package pl.cysator.deepandroid.dashboard;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import javax.inject.Inject;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.base.BaseLanguageActivity;
import pl.cysator.deepandroid.billing.BillingManager;
import pl.cysator.deepandroid.changepassword.ChangePasswordActivity;
import pl.cysator.deepandroid.custom_view.DashboardTab;
import pl.cysator.deepandroid.general.IntentConstants;
import pl.cysator.deepandroid.general.Utils;
import pl.cysator.deepandroid.general.content.DeepContentManager;
import pl.cysator.deepandroid.language_selection.LanguageSelectionActivity;
import pl.cysator.deepandroid.qr.QrFragment;
import pl.cysator.deepandroid.splash.SplashActivity;

import rebus.permissionutils.PermissionManager;

public class DashboardActivity extends BaseLanguageActivity<DashboardView, DashboardPresenter> implements DashboardView, QrFragment.QrFragmentListener {

	@Inject
	DeepContentManager contentManager;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.drawer_layout)
	DrawerLayout drawerLayout;
	@BindView(R.id.content_container_rl)
	RelativeLayout contentContainerRl;
	@BindView(R.id.panel_rl)
	ConstraintLayout panelCl;
	@BindView(R.id.app_logo_iv)
	ImageView appLogoIv;
	@BindView(R.id.email_tv)
	TextView emailTv;
	@BindView(R.id.change_language_tv)
	TextView changeLanguageTv;
	@BindView(R.id.change_password_tv)
	TextView changePasswordTv;
	@BindView(R.id.contact_tv)
	TextView contactTv;
	@BindView(R.id.logout_tv)
	TextView logoutTv;
	@BindView(R.id.my_books_tab)
	DashboardTab myBooksTab;
	@BindView(R.id.catalog_tab)
	DashboardTab catalogTab;
	@BindView(R.id.dictionary_tab)
	DashboardTab dictionaryTab;
	@BindView(R.id.qr_scanner_tab)
	DashboardTab scannerTab;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	@BindView(R.id.information_app_second_line_tv)
	TextView informationAppTv;


	private ActionBarDrawerToggle mDrawerToggle;
	private DashboardPagerAdapter dashboardPagerAdapter;

	private BillingManager billingManager;


	@Override
	protected DashboardPresenter createPresenter() {
		DashboardPresenterImp presenter = new DashboardPresenterImp();
		// Fills the presenter's injected fields through the application component before the base
		// class receives it.
		DeepApplication.getInstance().getComponent().inject(presenter);
		return presenter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is told the view is ready only after super.onCreate has returned.
		getPresenter().onViewReady();
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_dashboard;
	}

	@Override
	protected void init() {
		super.init();
		// Injection comes first among the init steps, so contentManager is set before any
		// presenter callback can reach isBookContentAvailable.
		DeepApplication.getInstance().getComponent().inject(this);
		initModels();
		initActionBar();
		initNavigationDrawer();
		initListeners();
		initFragmentsAdapter();
		initSpan();
	}

	private void initModels() {
		billingManager = new BillingManager(this);
	}

	private void initActionBar() {
		setSupportActionBar(toolbar);
		// The title is blanked. The home button is enabled so that onOptionsItemSelected receives
		// android.R.id.home and can toggle the drawer.
		getSupportActionBar().setTitle("");
		getSupportActionBar().setHomeButtonEnabled(true);
	}

	private void initNavigationDrawer() {
		mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close) {
			@Override
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				// Both drawer callbacks rebuild the options menu so it matches the drawer's open
				// or closed state.
				invalidateOptionsMenu();
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				invalidateOptionsMenu();
			}
		};
		drawerLayout.setDrawerListener(mDrawerToggle);
		// Synchronises the toolbar indicator with the drawer state; onPostCreate repeats this once
		// any restored state has been applied.
		mDrawerToggle.syncState();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Passes results on to the PermissionManager library so that requests made through it
		// receive their callbacks.
		PermissionManager.handleResult(requestCode, permissions, grantResults);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Toggles the drawer holding panelCl, then still lets the superclass handle the item.
			if (drawerLayout.isDrawerOpen(panelCl)) {
				drawerLayout.closeDrawer(panelCl);
			} else {
				drawerLayout.openDrawer(panelCl);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The toggle needs the new configuration to update its indicator.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDestroy() {
		// billingManager is only assigned in init, so the null check covers a destroy that happens
		// before init ran.
		if (billingManager != null)
			billingManager.release();
		super.onDestroy();
	}


	private void initListeners() {
		// An empty listener makes the panel clickable, so taps on it are consumed instead of
		// reaching the content underneath.
		panelCl.setOnClickListener(view -> {
		});
		changeLanguageTv.setOnClickListener(view -> {
			Intent languageSelectionIntent = new Intent(this, LanguageSelectionActivity.class);
			languageSelectionIntent.putExtra(IntentConstants.FIRST_RUN_KEY, false);
			// FIRST_RUN_KEY set to false opens language selection as a change rather than a first
			// run; the request code identifies its result.
			startActivityForResult(languageSelectionIntent, IntentConstants.CHANGE_LANGUAGE_RQ);
		});
		// The password and logout entries are set GONE; their listeners only take effect if those
		// entries are shown again.
		changePasswordTv.setVisibility(View.GONE);
		changePasswordTv.setOnClickListener(view -> getPresenter().onChangePasswordClick());
		contactTv.setOnClickListener(view -> getPresenter().onContactClick());
		logoutTv.setVisibility(View.GONE);
		logoutTv.setOnClickListener(view -> getPresenter().onLogoutClick());

		// Tab clicks scroll the pager smoothly, and the page listener below then updates the tab
		// highlight, so both taps and swipes keep the tabs in step.
		myBooksTab.setOnClickListener(view -> viewPager.setCurrentItem(DashboardPagerAdapter.USER_BOOKS_POSITION, true));
		catalogTab.setOnClickListener(view -> viewPager.setCurrentItem(DashboardPagerAdapter.CATALOG_POSITION, true));
		dictionaryTab.setOnClickListener(view -> viewPager.setCurrentItem(DashboardPagerAdapter.DICTIONARY_POSITION, true));
		scannerTab.setOnClickListener(view -> viewPager.setCurrentItem(DashboardPagerAdapter.SCANNER_POSITION, true));
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				updateTabSelection(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}


	private void initFragmentsAdapter() {
		dashboardPagerAdapter = new DashboardPagerAdapter(getSupportFragmentManager(), this);
		// A limit of four pages on each side keeps the tab pages alive while swiping, so they are
		// not recreated.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(dashboardPagerAdapter);
		// The page listener is not called for the initial page, so the first tab is highlighted by
		// hand.
		updateTabSelection(DashboardPagerAdapter.USER_BOOKS_POSITION);
	}

	private void updateTabSelection(int selectedTabPosition) {
		// Each tab is selected only when its position constant matches; a position matching no
		// constant leaves all four tabs unselected.
		myBooksTab.setSelected(selectedTabPosition == DashboardPagerAdapter.USER_BOOKS_POSITION);
		catalogTab.setSelected(selectedTabPosition == DashboardPagerAdapter.CATALOG_POSITION);
		dictionaryTab.setSelected(selectedTabPosition == DashboardPagerAdapter.DICTIONARY_POSITION);
		scannerTab.setSelected(selectedTabPosition == DashboardPagerAdapter.SCANNER_POSITION);
	}

	@Override
	public void showUserEmail(String email) {
		emailTv.setText(email);
		emailTv.setVisibility(View.VISIBLE);
	}

	@Override
	public void reloadFragmentsBooksContent() {
		// Either fragment may not exist yet, so each is refreshed only if it is present.
		if (dashboardPagerAdapter.getUserBooksFragment() != null)
			dashboardPagerAdapter.getUserBooksFragment().refreshContent();
		if (dashboardPagerAdapter.getCatalogFragment() != null)
			dashboardPagerAdapter.getCatalogFragment().refreshContent();
	}

	@Override
	public void showCatalogTab() {
		viewPager.setCurrentItem(DashboardPagerAdapter.CATALOG_POSITION);
	}

	@Override
	public boolean isBookContentAvailable(long bookId) {
		return contentManager.isContentForBookAvailable(bookId);
	}

	@Override
	public void openChangePasswordScreen() {
		startActivity(new Intent(this, ChangePasswordActivity.class));
	}

	@Override
	public void logoutUser() {
		// CLEAR_TASK together with NEW_TASK discards the whole back stack, so the splash screen
		// starts a fresh task and Back cannot return here; finish ends this activity as well.
		Intent intent = new Intent(this, SplashActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBuyBookClick(long seriesId, long bookId) {
		showCatalogTab();
		// Switches to the catalog page, then asks the catalog fragment to show the series; bookId
		// is not used.
		dashboardPagerAdapter.getCatalogFragment().showSeriesWithId(seriesId);
	}


	@Override
	public void startEmailApplication() {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		String deviceData = Utils.readDeviceData();
		// The address and the device data are URI-encoded so that spaces or symbols cannot break
		// the mailto query. SENDTO with the chooser offers only apps that handle mailto.
		intent.setData(Uri.parse("mailto:" + Uri.encode(getString(R.string.contact_email_address)) + "?body=" + Uri.encode(deviceData)));
		startActivity(Intent.createChooser(intent, getString(R.string.contact)));
	}

	private void initSpan() {
		String fullText = getString(R.string.panel_second_line_information);
		String websiteSubstring = getString(R.string.panel_second_website);
		// The website text must occur within the full text, since the span range is computed from
		// where it is found; for example, a match at index 6 with length 7 gives a span from 6 to
		// 13.
		int websiteStartIndex = fullText.indexOf(websiteSubstring);
		int websiteEndIndex = websiteStartIndex + websiteSubstring.length();
		SpannableStringBuilder spanTxt = new SpannableStringBuilder(fullText);

		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.panel_second_website_url))));

			}
		};
		spanTxt.setSpan(clickableSpan, websiteStartIndex, websiteEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		// LinkMovementMethod is needed for the ClickableSpan to receive taps; otherwise the span
		// is inert.
		informationAppTv.setMovementMethod(LinkMovementMethod.getInstance());
		informationAppTv.setText(spanTxt, TextView.BufferType.SPANNABLE);
	}

}
