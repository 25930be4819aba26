/*
 * Binds a unit row holder to its cell layout. The constructor looks up by id, in the inflated
 * source, each view that the adapter's setupUnitCell writes to, and stores it in the holder's
 * package-private fields. unbind drops the target first and then nulls every field, so the holder
 * no longer holds the views.
 */
package pl.cysator.deepandroid.book_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class ModulesListAdapter$UnitVH_ViewBinding implements Unbinder {
  private ModulesListAdapter.UnitVH target;

  @UiThread
  public ModulesListAdapter$UnitVH_ViewBinding(ModulesListAdapter.UnitVH target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, so the cell must contain all seven
    // views.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.unit_logo_iv, "field 'logoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.unit_title_tv, "field 'titleTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.unit_info_tv, "field 'infoTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.unit_progress_tv, "field 'progressTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    // Looked up as a plain View, since the adapter only toggles its visibility.
    target.separator = Utils.findRequiredView(source, R.id.separator_v, "field 'separator'");
    target.playUnitIv = Utils.findRequiredViewAsType(source, R.id.play_unit_iv, "field 'playUnitIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModulesListAdapter.UnitVH target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.titleTv = null;
    target.infoTv = null;
    target.progressTv = null;
    target.statusIv = null;
    target.separator = null;
    target.playUnitIv = null;
  }
}
