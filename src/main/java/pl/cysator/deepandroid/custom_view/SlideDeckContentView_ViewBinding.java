/*
 * Finds the title, icon and both content children of a SlideDeckContentView by id and stores them
 * in its fields, and unbind clears them. Lookups search the target itself unless a source view is
 * given. A missing or wrongly typed view makes the lookup fail.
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

public class SlideDeckContentView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind can be detected.
   */
  private SlideDeckContentView target;

  @UiThread
  public SlideDeckContentView_ViewBinding(SlideDeckContentView target) {
    this(target, target);
  }

  @UiThread
  public SlideDeckContentView_ViewBinding(SlideDeckContentView target, View source) {
    this.target = target;

    target.slideTitleTv = Utils.findRequiredViewAsType(source, R.id.slide_title_tv, "field 'slideTitleTv'", TextView.class);
    target.slideTypeIv = Utils.findRequiredViewAsType(source, R.id.slide_type_iv, "field 'slideTypeIv'", ImageView.class);
    // The slide layout must declare both content children with exactly these classes for the
    // lookup to succeed.
    target.slideDeckContentDefaultTypeView = Utils.findRequiredViewAsType(source, R.id.slide_content_default_type_view, "field 'slideDeckContentDefaultTypeView'", SlideDeckContentDefaultTypeView.class);
    target.slideDeckContentTextTypeView = Utils.findRequiredViewAsType(source, R.id.slide_content_text_type_view, "field 'slideDeckContentTextTypeView'", SlideDeckContentTextTypeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideDeckContentView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The slide view must not use these fields after unbinding.
    target.slideTitleTv = null;
    target.slideTypeIv = null;
    target.slideDeckContentDefaultTypeView = null;
    target.slideDeckContentTextTypeView = null;
  }
}
