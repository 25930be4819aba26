/*
 * Connects the activity's @BindView fields to views in its layout. The constructor looks up each
 * id under the given root view. unbind drops the references again. One binding object serves one
 * activity, and it may be unbound only once.
 */
package pl.cysator.deepandroid.unit_details_deck;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import pl.cysator.deepandroid.R;

public class UnitDetailsDeckActivity_ViewBinding implements Unbinder {
  private UnitDetailsDeckActivity target;

  @UiThread
  public UnitDetailsDeckActivity_ViewBinding(UnitDetailsDeckActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitDetailsDeckActivity_ViewBinding(UnitDetailsDeckActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message, so a layout missing any of these nine views fails here rather than
    // later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.groupsRv = Utils.findRequiredViewAsType(source, R.id.groups_rv, "field 'groupsRv'", RecyclerView.class);
    target.groupProgressView = Utils.findRequiredViewAsType(source, R.id.group_progress_view, "field 'groupProgressView'", CircularProgressBar.class);
    target.groupsListContainerRl = Utils.findRequiredViewAsType(source, R.id.groups_list_container_rl, "field 'groupsListContainerRl'", RelativeLayout.class);
    target.previewButtonTv = Utils.findRequiredViewAsType(source, R.id.preview_button_tv, "field 'previewButtonTv'", TextView.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", ViewGroup.class);
    target.detailsDeckViewPager = Utils.findRequiredViewAsType(source, R.id.unit_details_deck_view_pager, "field 'detailsDeckViewPager'", ViewPager.class);
    target.slideCounterTv = Utils.findRequiredViewAsType(source, R.id.slide_counter_tv, "field 'slideCounterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitDetailsDeckActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.toolbar = null;
    target.toolbarTitleTv = null;
    target.groupsRv = null;
    target.groupProgressView = null;
    target.groupsListContainerRl = null;
    target.previewButtonTv = null;
    target.viewContainer = null;
    target.detailsDeckViewPager = null;
    target.slideCounterTv = null;
  }
}
