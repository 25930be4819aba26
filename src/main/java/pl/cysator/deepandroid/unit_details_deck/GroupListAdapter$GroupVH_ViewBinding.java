/*
 * Finds the group number TextView inside a group list cell and stores it in the holder; unbind
 * nulls the field and the target, so a second call throws.
 */
package pl.cysator.deepandroid.unit_details_deck;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class GroupListAdapter$GroupVH_ViewBinding implements Unbinder {
  private GroupListAdapter.GroupVH target;

  @UiThread
  public GroupListAdapter$GroupVH_ViewBinding(GroupListAdapter.GroupVH target, View source) {
    this.target = target;

    target.groupNumberTv = Utils.findRequiredViewAsType(source, R.id.group_number_tv, "field 'groupNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAdapter.GroupVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNumberTv = null;
  }
}
