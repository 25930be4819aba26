/*
 * Binds the slide content view of a slide card on top of the counter bound by the base
 * constructor, and on unbind clears its own field before delegating to the base.
 */
package pl.cysator.deepandroid.unit_details_deck;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.custom_view.SlideDeckContentView;

public class GroupDeckPagerAdapter$SlideCardViewHolder_ViewBinding extends GroupDeckPagerAdapter$BaseCardViewHolder_ViewBinding {
  private GroupDeckPagerAdapter.SlideCardViewHolder target;

  @UiThread
  public GroupDeckPagerAdapter$SlideCardViewHolder_ViewBinding(
      GroupDeckPagerAdapter.SlideCardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.slideDeckContentView = Utils.findRequiredViewAsType(source, R.id.slide_content_view, "field 'slideDeckContentView'", SlideDeckContentView.class);
  }

  @Override
  public void unbind() {
    GroupDeckPagerAdapter.SlideCardViewHolder target = this.target;
    // Null target means unbind already ran; throwing here keeps super.unbind from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideDeckContentView = null;

    super.unbind();
  }
}
