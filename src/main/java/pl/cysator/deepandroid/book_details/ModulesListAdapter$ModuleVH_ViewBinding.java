/*
 * Binds a module header holder to its cell. The constructor looks up the required name text view
 * by id in the inflated source and stores it in the holder, and unbind clears it again. unbind
 * works once; a second call throws IllegalStateException.
 */
package pl.cysator.deepandroid.book_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class ModulesListAdapter$ModuleVH_ViewBinding implements Unbinder {
  private ModulesListAdapter.ModuleVH target;

  @UiThread
  public ModulesListAdapter$ModuleVH_ViewBinding(ModulesListAdapter.ModuleVH target, View source) {
    this.target = target;

    target.moduleNameTv = Utils.findRequiredViewAsType(source, R.id.module_name_tv, "field 'moduleNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModulesListAdapter.ModuleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleNameTv = null;
  }
}
