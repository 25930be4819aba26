/*
 * Looks up the word cell's content view and separator in an inflated row and stores them in the
 * holder's wordView and separator fields; unbind nulls both. Each lookup names its field in the
 * error if the id is missing, and a second unbind throws.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.custom_view.WordDeckContentView;

public class GroupWordItemsAdapter$WordVH_ViewBinding implements Unbinder {
  private GroupWordItemsAdapter.WordVH target;

  @UiThread
  public GroupWordItemsAdapter$WordVH_ViewBinding(GroupWordItemsAdapter.WordVH target,
      View source) {
    this.target = target;

    target.wordView = Utils.findRequiredViewAsType(source, R.id.word_content_view, "field 'wordView'", WordDeckContentView.class);
    // Only presence is checked, with no type check, because separator is declared as a plain View.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupWordItemsAdapter.WordVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordView = null;
    target.separator = null;
  }
}
