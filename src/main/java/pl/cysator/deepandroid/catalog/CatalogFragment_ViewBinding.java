/*
 * Assigns the fragment's series RecyclerView from the given root view and clears it on unbind;
 * unbinding twice throws IllegalStateException.
 */
package pl.cysator.deepandroid.catalog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class CatalogFragment_ViewBinding implements Unbinder {
  private CatalogFragment target;

  @UiThread
  public CatalogFragment_ViewBinding(CatalogFragment target, View source) {
    this.target = target;

    // The root must contain series_rv as a RecyclerView, or binding fails.
    target.seriesRv = Utils.findRequiredViewAsType(source, R.id.series_rv, "field 'seriesRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seriesRv = null;
  }
}
