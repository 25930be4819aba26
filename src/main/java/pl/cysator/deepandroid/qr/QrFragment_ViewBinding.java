/*
 * Binds containerView to the R.id.container view found in source when the binding is built;
 * findRequiredViewAsType fails if that view is missing or of another type.
 */
package pl.cysator.deepandroid.qr;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class QrFragment_ViewBinding implements Unbinder {
  private QrFragment target;

  @UiThread
  public QrFragment_ViewBinding(QrFragment target, View source) {
    this.target = target;

    target.containerView = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
  }
}
