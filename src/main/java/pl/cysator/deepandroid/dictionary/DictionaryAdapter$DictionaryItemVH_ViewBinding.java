/*
 * Looks up the four TextViews of a dictionary word row and stores them in
 * DictionaryAdapter.DictionaryItemVH, then clears them on unbind. The constructor must run on the
 * UI thread with a row view that contains all four ids. unbind may be called only once per
 * binding.
 */
package pl.cysator.deepandroid.dictionary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class DictionaryAdapter$DictionaryItemVH_ViewBinding implements Unbinder {
  private DictionaryAdapter.DictionaryItemVH target;

  @UiThread
  public DictionaryAdapter$DictionaryItemVH_ViewBinding(DictionaryAdapter.DictionaryItemVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // field name is used in that error message.
    target.wordTv = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'wordTv'", TextView.class);
    target.wordTranslationTv = Utils.findRequiredViewAsType(source, R.id.word_translation_tv, "field 'wordTranslationTv'", TextView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    target.unitNameTv = Utils.findRequiredViewAsType(source, R.id.unit_name_tv, "field 'unitNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryAdapter.DictionaryItemVH target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so this binding no longer holds the
    // view holder.
    this.target = null;

    target.wordTv = null;
    target.wordTranslationTv = null;
    target.bookNameTv = null;
    target.unitNameTv = null;
  }
}
