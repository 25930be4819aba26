/*
 * Looks up the RecyclerView in the fragment's inflated layout, stores it in groupItemsRv, and
 * clears it again on unbind.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class GroupItemsListFragment_ViewBinding implements Unbinder {
  private GroupItemsListFragment target;

  @UiThread
  public GroupItemsListFragment_ViewBinding(GroupItemsListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no group_items_rv or that view is not a RecyclerView, so a layout
    // mismatch fails at bind time.
    target.groupItemsRv = Utils.findRequiredViewAsType(source, R.id.group_items_rv, "field 'groupItemsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupItemsListFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupItemsRv = null;
  }
}
