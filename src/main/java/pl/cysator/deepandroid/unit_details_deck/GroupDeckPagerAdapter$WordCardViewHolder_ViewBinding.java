/*
 * Same pattern for word cards: the base binds the counter, this class then finds the word content
 * view in the same card view, and unbind clears it before calling the base.
 */
package pl.cysator.deepandroid.unit_details_deck;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.custom_view.WordDeckContentView;

public class GroupDeckPagerAdapter$WordCardViewHolder_ViewBinding extends GroupDeckPagerAdapter$BaseCardViewHolder_ViewBinding {
  /**
   * Typed reference to the holder, needed because the base class keeps its own private one.
   */
  private GroupDeckPagerAdapter.WordCardViewHolder target;

  @UiThread
  public GroupDeckPagerAdapter$WordCardViewHolder_ViewBinding(
      GroupDeckPagerAdapter.WordCardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.wordDeckContentView = Utils.findRequiredViewAsType(source, R.id.word_content_view, "field 'wordDeckContentView'", WordDeckContentView.class);
  }

  @Override
  public void unbind() {
    GroupDeckPagerAdapter.WordCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordDeckContentView = null;

    super.unbind();
  }
}
