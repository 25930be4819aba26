/*
 * Looks up the activity's four views by id and writes them into its fields, then clears them on
 * unbind. Given only a target, the lookup runs in the window's decor view. Each lookup is required
 * and type-checked, and the helper gets the field name for its error message.
 */
package pl.cysator.deepandroid.language_selection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class LanguageSelectionActivity_ViewBinding implements Unbinder {
  private LanguageSelectionActivity target;

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target, View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.languagesSpinner = Utils.findRequiredViewAsType(source, R.id.languages_spinner, "field 'languagesSpinner'", AppCompatSpinner.class);
    target.beginTv = Utils.findRequiredViewAsType(source, R.id.begin_tv, "field 'beginTv'", TextView.class);
    target.selectLanguageTv = Utils.findRequiredViewAsType(source, R.id.select_language_tv, "field 'selectLanguageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSelectionActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.logoIv = null;
    target.languagesSpinner = null;
    target.beginTv = null;
    target.selectLanguageTv = null;
  }
}
