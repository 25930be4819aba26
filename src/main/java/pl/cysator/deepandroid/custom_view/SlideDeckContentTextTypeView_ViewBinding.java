/*
 * Finds the text view and audio player of a SlideDeckContentTextTypeView by id and stores them in
 * its fields, and unbind clears them. Lookups search the given source view, or the target itself
 * when no source is given. A view that is missing or of the wrong type makes binding fail.
 */
package pl.cysator.deepandroid.custom_view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class SlideDeckContentTextTypeView_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run.
   */
  private SlideDeckContentTextTypeView target;

  @UiThread
  public SlideDeckContentTextTypeView_ViewBinding(SlideDeckContentTextTypeView target) {
    this(target, target);
  }

  @UiThread
  public SlideDeckContentTextTypeView_ViewBinding(SlideDeckContentTextTypeView target,
      View source) {
    this.target = target;

    target.slideContentTv = Utils.findRequiredViewAsType(source, R.id.slide_content_tv, "field 'slideContentTv'", TextView.class);
    // The view with this id must be an AudioPlayerView, or the lookup fails.
    target.audioPlayerView = Utils.findRequiredViewAsType(source, R.id.view_audio_player, "field 'audioPlayerView'", AudioPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideDeckContentTextTypeView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view must not use these fields after unbinding.
    target.slideContentTv = null;
    target.audioPlayerView = null;
  }
}
