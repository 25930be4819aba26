/*
 * Binds a question row's views: it finds the question content view and the separator line in the
 * row layout and writes them into the holder's fields, and unbind nulls both.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.custom_view.QuestionDeckContentView;

public class GroupQuestionItemsAdapter$QuestionVH_ViewBinding implements Unbinder {
  private GroupQuestionItemsAdapter.QuestionVH target;

  @UiThread
  public GroupQuestionItemsAdapter$QuestionVH_ViewBinding(GroupQuestionItemsAdapter.QuestionVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // separator uses findRequiredView because it is kept as a plain View.
    target.questionView = Utils.findRequiredViewAsType(source, R.id.question_content_view, "field 'questionView'", QuestionDeckContentView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupQuestionItemsAdapter.QuestionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionView = null;
    target.separator = null;
  }
}
