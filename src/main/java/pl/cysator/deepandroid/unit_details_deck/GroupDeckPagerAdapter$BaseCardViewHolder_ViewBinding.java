/*
 * Binds the counter TextView of a deck card holder, searching only within that card's view, and
 * clears it on unbind. The word, slide and question bindings extend this class and call its
 * constructor first, so the counter is bound before their own content view.
 */
package pl.cysator.deepandroid.unit_details_deck;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class GroupDeckPagerAdapter$BaseCardViewHolder_ViewBinding implements Unbinder {
  private GroupDeckPagerAdapter.BaseCardViewHolder target;

  @UiThread
  public GroupDeckPagerAdapter$BaseCardViewHolder_ViewBinding(
      GroupDeckPagerAdapter.BaseCardViewHolder target, View source) {
    this.target = target;

    target.counterTv = Utils.findRequiredViewAsType(source, R.id.counter_tv, "field 'counterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDeckPagerAdapter.BaseCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counterTv = null;
  }
}
