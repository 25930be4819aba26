/*
 * Binds the sixteen views of a DashboardActivity to its fields by id and nulls them again on
 * unbind. The one-argument constructor searches the activity window's decor view, so every id in
 * the activity's layout, including those inside the drawer and toolbar, can be found. Every lookup
 * is required: a missing id or a view of the wrong type fails immediately, naming the field,
 * rather than leaving a null field to fail later. unbind can run only once, because a second call
 * finds no target and throws.
 */
package pl.cysator.deepandroid.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.custom_view.DashboardTab;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // The decor view is the root of the whole window, so it contains every view that
    // setContentView inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    // The description strings appear in the error raised when a view is missing or has the wrong
    // type.
    target.contentContainerRl = Utils.findRequiredViewAsType(source, R.id.content_container_rl, "field 'contentContainerRl'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The panel id suggests a RelativeLayout, but the view must be a ConstraintLayout, or the
    // lookup fails.
    target.panelCl = Utils.findRequiredViewAsType(source, R.id.panel_rl, "field 'panelCl'", ConstraintLayout.class);
    target.appLogoIv = Utils.findRequiredViewAsType(source, R.id.app_logo_iv, "field 'appLogoIv'", ImageView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.changeLanguageTv = Utils.findRequiredViewAsType(source, R.id.change_language_tv, "field 'changeLanguageTv'", TextView.class);
    target.changePasswordTv = Utils.findRequiredViewAsType(source, R.id.change_password_tv, "field 'changePasswordTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contactTv'", TextView.class);
    target.logoutTv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    target.myBooksTab = Utils.findRequiredViewAsType(source, R.id.my_books_tab, "field 'myBooksTab'", DashboardTab.class);
    target.catalogTab = Utils.findRequiredViewAsType(source, R.id.catalog_tab, "field 'catalogTab'", DashboardTab.class);
    target.dictionaryTab = Utils.findRequiredViewAsType(source, R.id.dictionary_tab, "field 'dictionaryTab'", DashboardTab.class);
    target.scannerTab = Utils.findRequiredViewAsType(source, R.id.qr_scanner_tab, "field 'scannerTab'", DashboardTab.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.informationAppTv = Utils.findRequiredViewAsType(source, R.id.information_app_second_line_tv, "field 'informationAppTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    // The target is cleared before the fields are, so a repeated call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.contentContainerRl = null;
    target.drawerLayout = null;
    target.toolbar = null;
    target.panelCl = null;
    target.appLogoIv = null;
    target.emailTv = null;
    target.changeLanguageTv = null;
    target.changePasswordTv = null;
    target.contactTv = null;
    target.logoutTv = null;
    target.myBooksTab = null;
    target.catalogTab = null;
    target.dictionaryTab = null;
    target.scannerTab = null;
    target.viewPager = null;
    target.informationAppTv = null;
  }
}
