/*
 * Resolves the slide cell's content view from an inflated row and stores it in the holder's
 * deckView field. unbind clears that field again, and it may run only once per binding.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.custom_view.SlideDeckContentView;

public class GroupSlideItemsAdapter$SlideVH_ViewBinding implements Unbinder {
  private GroupSlideItemsAdapter.SlideVH target;

  @UiThread
  public GroupSlideItemsAdapter$SlideVH_ViewBinding(GroupSlideItemsAdapter.SlideVH target,
      View source) {
    this.target = target;

    // The lookup fails if the row has no slide_content_view or that view is not a
    // SlideDeckContentView; the quoted field name is used in that error.
    target.deckView = Utils.findRequiredViewAsType(source, R.id.slide_content_view, "field 'deckView'", SlideDeckContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSlideItemsAdapter.SlideVH target = this.target;
    // A second unbind throws, because the first one already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deckView = null;
  }
}
