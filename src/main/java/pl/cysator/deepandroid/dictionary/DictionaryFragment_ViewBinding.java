/*
 * Looks up the eight views of the dictionary fragment and stores them in DictionaryFragment's
 * annotated fields, then nulls them all on unbind. The constructor must run on the UI thread
 * against a view that contains every listed id. Each binding may be unbound only once.
 */
package pl.cysator.deepandroid.dictionary;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class DictionaryFragment_ViewBinding implements Unbinder {
  private DictionaryFragment target;

  @UiThread
  public DictionaryFragment_ViewBinding(DictionaryFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing, naming the field in the message. Typed
    // lookups also throw when the found view is of another class.
    target.searchIconIv = Utils.findRequiredViewAsType(source, R.id.search_icon_iv, "field 'searchIconIv'", ImageView.class);
    target.searchResetIconIv = Utils.findRequiredViewAsType(source, R.id.search_reset_icon_iv, "field 'searchResetIconIv'", ImageView.class);
    target.searchFieldEt = Utils.findRequiredViewAsType(source, R.id.search_field_et, "field 'searchFieldEt'", EditText.class);
    target.dictionaryRv = Utils.findRequiredViewAsType(source, R.id.dictionary_rv, "field 'dictionaryRv'", RecyclerView.class);
    target.noSearchResultsTv = Utils.findRequiredViewAsType(source, R.id.search_no_results_tv, "field 'noSearchResultsTv'", TextView.class);
    target.searchLayoutContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchLayoutContainer'", RelativeLayout.class);
    // These two fields are declared as plain View, so an untyped lookup is enough and no class
    // check is made.
    target.noWordsContentView = Utils.findRequiredView(source, R.id.no_words_content_view, "field 'noWordsContentView'");
    target.dictionaryContentView = Utils.findRequiredView(source, R.id.dictionary_content_view, "field 'dictionaryContentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryFragment target = this.target;
    // This guard rejects a second unbind, which would otherwise run on fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, fragment methods that touch the views, such as
    // updateNoSearchResultsLabelVisibility, would throw a NullPointerException.
    target.searchIconIv = null;
    target.searchResetIconIv = null;
    target.searchFieldEt = null;
    target.dictionaryRv = null;
    target.noSearchResultsTv = null;
    target.searchLayoutContainer = null;
    target.noWordsContentView = null;
    target.dictionaryContentView = null;
  }
}
