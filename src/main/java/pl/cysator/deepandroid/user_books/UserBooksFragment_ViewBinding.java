/*
 * Connects UserBooksFragment's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up each field's id in the source view, and findRequiredViewAsType
 * throws an exception naming the field if the id is missing or the view has another type. unbind
 * nulls every field and forgets the fragment. After unbind, fragment methods that touch these
 * views would meet null fields.
 */
package pl.cysator.deepandroid.user_books;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.custom_view.BookCellView;

public class UserBooksFragment_ViewBinding implements Unbinder {
  private UserBooksFragment target;

  @UiThread
  public UserBooksFragment_ViewBinding(UserBooksFragment target, View source) {
    this.target = target;

    target.lastlyUsedTv = Utils.findRequiredViewAsType(source, R.id.lastly_used_tv, "field 'lastlyUsedTv'", TextView.class);
    target.lastUsedBook = Utils.findRequiredViewAsType(source, R.id.last_used_book, "field 'lastUsedBook'", BookCellView.class);
    target.restTv = Utils.findRequiredViewAsType(source, R.id.rest_tv, "field 'restTv'", TextView.class);
    target.userBooksRv = Utils.findRequiredViewAsType(source, R.id.user_books_rv, "field 'userBooksRv'", RecyclerView.class);
    target.sortOptionsSpinner = Utils.findRequiredViewAsType(source, R.id.sorting_options_spinner, "field 'sortOptionsSpinner'", AppCompatSpinner.class);
    target.mainContentContainer = Utils.findRequiredViewAsType(source, R.id.main_content_container, "field 'mainContentContainer'", LinearLayout.class);
    target.noBooksContentView = Utils.findRequiredViewAsType(source, R.id.no_books_content_view, "field 'noBooksContentView'", CardView.class);
    target.noBooksTv = Utils.findRequiredViewAsType(source, R.id.no_books_tv, "field 'noBooksTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBooksFragment target = this.target;
    // The target field serves as the bound flag: null means already unbound, so a second unbind
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastlyUsedTv = null;
    target.lastUsedBook = null;
    target.restTv = null;
    target.userBooksRv = null;
    target.sortOptionsSpinner = null;
    target.mainContentContainer = null;
    target.noBooksContentView = null;
    target.noBooksTv = null;
  }
}
