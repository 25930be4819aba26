/*
 * Finds each child view of a QuestionDeckContentView by id and stores it in the matching field,
 * and can clear those fields again later. The one-argument constructor searches the target's own
 * view tree; the two-argument one searches the given source view. If a view is missing or has the
 * wrong type, the lookup fails and the error names the quoted field.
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

public class QuestionDeckContentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private QuestionDeckContentView target;

  @UiThread
  public QuestionDeckContentView_ViewBinding(QuestionDeckContentView target) {
    this(target, target);
  }

  @UiThread
  public QuestionDeckContentView_ViewBinding(QuestionDeckContentView target, View source) {
    this.target = target;

    // These ids must exist in both the compact and the full question layout, because either one
    // may be inflated.
    target.speakerIv = Utils.findRequiredViewAsType(source, R.id.speaker_iv, "field 'speakerIv'", ImageView.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
    target.showHideAnswerIv = Utils.findRequiredViewAsType(source, R.id.show_hide_answer_iv, "field 'showHideAnswerIv'", ImageView.class);
    target.answerSpeakerIv = Utils.findRequiredViewAsType(source, R.id.answer_speaker_iv, "field 'answerSpeakerIv'", ImageView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
    target.answerPlaceholderTv = Utils.findRequiredViewAsType(source, R.id.answer_placeholder_tv, "field 'answerPlaceholderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDeckContentView target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are null afterwards, so the card must not use them after unbinding.
    target.speakerIv = null;
    target.questionTv = null;
    target.showHideAnswerIv = null;
    target.answerSpeakerIv = null;
    target.answerTv = null;
    target.answerPlaceholderTv = null;
  }
}
