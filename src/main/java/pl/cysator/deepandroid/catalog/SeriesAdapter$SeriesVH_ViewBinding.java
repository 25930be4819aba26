/*
 * Assigns a series cell's name, description and cover views onto a SeriesVH from the cell's root
 * view, and clears them on unbind. The cell layout must contain all three ids with these view
 * types.
 */
package pl.cysator.deepandroid.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class SeriesAdapter$SeriesVH_ViewBinding implements Unbinder {
  private SeriesAdapter.SeriesVH target;

  @UiThread
  public SeriesAdapter$SeriesVH_ViewBinding(SeriesAdapter.SeriesVH target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.series_name_tv, "field 'nameTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.series_description_tv, "field 'descriptionTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.series_cover_iv, "field 'coverIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesAdapter.SeriesVH target = this.target;
    // target is cleared before the fields, so a repeat call sees null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.descriptionTv = null;
    target.coverIv = null;
  }
}
