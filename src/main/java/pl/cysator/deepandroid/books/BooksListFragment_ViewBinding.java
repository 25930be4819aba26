/*
 * Binds the fragment's two view fields to views found by id under the given root view, and clears
 * both fields and the target on unbind.
 */
package pl.cysator.deepandroid.books;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class BooksListFragment_ViewBinding implements Unbinder {
  private BooksListFragment target;

  @UiThread
  public BooksListFragment_ViewBinding(BooksListFragment target, View source) {
    this.target = target;

    // This throws if the view is missing or has the wrong type, and the field description is used
    // in the error message.
    target.booksRv = Utils.findRequiredViewAsType(source, R.id.books_rv, "field 'booksRv'", RecyclerView.class);
    target.buySeriesButtonTv = Utils.findRequiredViewAsType(source, R.id.buy_series_button_tv, "field 'buySeriesButtonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.booksRv = null;
    target.buySeriesButtonTv = null;
  }
}
