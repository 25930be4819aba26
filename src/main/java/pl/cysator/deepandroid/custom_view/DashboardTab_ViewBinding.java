/*
 * Fills DashboardTab's icon and label fields from a source view by id, checking each type, and
 * nulls them on unbind. The target reference is cleared first, so a second unbind throws.
 */
package pl.cysator.deepandroid.custom_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class DashboardTab_ViewBinding implements Unbinder {
  private DashboardTab target;

  @UiThread
  public DashboardTab_ViewBinding(DashboardTab target) {
    this(target, target);
  }

  @UiThread
  public DashboardTab_ViewBinding(DashboardTab target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup fail with the field description in the
    // message.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.tab_icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tab_name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
  }
}
