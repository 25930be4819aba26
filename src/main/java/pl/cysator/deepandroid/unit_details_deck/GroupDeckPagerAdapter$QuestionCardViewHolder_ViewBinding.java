/*
 * Adds the question content view to the counter binding of its base class: the base constructor
 * runs first, then this class looks up its own view in the same card.
 */
package pl.cysator.deepandroid.unit_details_deck;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.custom_view.QuestionDeckContentView;

public class GroupDeckPagerAdapter$QuestionCardViewHolder_ViewBinding extends GroupDeckPagerAdapter$BaseCardViewHolder_ViewBinding {
  /**
   * Kept separately because the base field is private; each class clears its own copy.
   */
  private GroupDeckPagerAdapter.QuestionCardViewHolder target;

  @UiThread
  public GroupDeckPagerAdapter$QuestionCardViewHolder_ViewBinding(
      GroupDeckPagerAdapter.QuestionCardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.questionDeckContentView = Utils.findRequiredViewAsType(source, R.id.question_content_view, "field 'questionDeckContentView'", QuestionDeckContentView.class);
  }

  @Override
  public void unbind() {
    GroupDeckPagerAdapter.QuestionCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionDeckContentView = null;

    // Runs after this class clears its field, so the base then clears the counter.
    super.unbind();
  }
}
