/*
 * Looks up the header TextView of a dictionary section row and stores it in
 * DictionaryAdapter.DictionarySectionVH. unbind clears it again, and may be called once.
 */
package pl.cysator.deepandroid.dictionary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class DictionaryAdapter$DictionarySectionVH_ViewBinding implements Unbinder {
  private DictionaryAdapter.DictionarySectionVH target;

  @UiThread
  public DictionaryAdapter$DictionarySectionVH_ViewBinding(DictionaryAdapter.DictionarySectionVH target,
      View source) {
    this.target = target;

    // This throws if section_name_tv is absent from the row or is not a TextView.
    target.sectionTv = Utils.findRequiredViewAsType(source, R.id.section_name_tv, "field 'sectionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryAdapter.DictionarySectionVH target = this.target;
    // Calling unbind twice throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTv = null;
  }
}
