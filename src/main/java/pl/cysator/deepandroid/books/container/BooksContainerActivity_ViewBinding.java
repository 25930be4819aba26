/*
 * Assigns the activity's toolbar and toolbar title fields from the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * unbind may run only once.
 */
package pl.cysator.deepandroid.books.container;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class BooksContainerActivity_ViewBinding implements Unbinder {
  private BooksContainerActivity target;

  @UiThread
  public BooksContainerActivity_ViewBinding(BooksContainerActivity target) {
    // Uses the decor view as the root so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BooksContainerActivity_ViewBinding(BooksContainerActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent or the view is not of the requested type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksContainerActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTv = null;
  }
}
