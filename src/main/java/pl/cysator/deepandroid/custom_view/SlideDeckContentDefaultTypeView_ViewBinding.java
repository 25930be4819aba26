/*
 * Finds the text view and speaker button of a SlideDeckContentDefaultTypeView by id and stores
 * them in its fields, and unbind clears them again. Without an explicit source, lookups search the
 * target's own tree. A missing or wrongly typed view makes the lookup fail.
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

public class SlideDeckContentDefaultTypeView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private SlideDeckContentDefaultTypeView target;

  @UiThread
  public SlideDeckContentDefaultTypeView_ViewBinding(SlideDeckContentDefaultTypeView target) {
    this(target, target);
  }

  @UiThread
  public SlideDeckContentDefaultTypeView_ViewBinding(SlideDeckContentDefaultTypeView target,
      View source) {
    this.target = target;

    // The slide layout must contain both ids with these exact view types.
    target.slideContentTv = Utils.findRequiredViewAsType(source, R.id.slide_content_tv, "field 'slideContentTv'", TextView.class);
    target.speakerIv = Utils.findRequiredViewAsType(source, R.id.speaker_iv, "field 'speakerIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideDeckContentDefaultTypeView target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view must not use these fields after unbinding.
    target.slideContentTv = null;
    target.speakerIv = null;
  }
}
