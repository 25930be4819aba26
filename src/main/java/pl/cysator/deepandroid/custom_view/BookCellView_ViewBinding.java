/*
 * Fills BookCellView's annotated view fields by looking up each id in a source view and checking
 * its type, and clears them again on unbind. The one-argument constructor uses the cell itself as
 * the source. The target reference is cleared before the fields, so each binding can be unbound
 * once and a second call throws.
 */
package pl.cysator.deepandroid.custom_view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import pl.cysator.deepandroid.R;

public class BookCellView_ViewBinding implements Unbinder {
  private BookCellView target;

  @UiThread
  public BookCellView_ViewBinding(BookCellView target) {
    this(target, target);
  }

  @UiThread
  public BookCellView_ViewBinding(BookCellView target, View source) {
    this.target = target;

    // The lookup fails with an error that uses the description string to name the field when the
    // id is missing or the view has another type.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.coverLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.cover_progress_bar, "field 'coverLoadingProgressBar'", CircularProgressBar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);

    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    target.buyOpenUpdateBookButtonTv = Utils.findRequiredViewAsType(source, R.id.buy_book_button_tv, "field 'buyOpenUpdateBookButtonTv'", TextView.class);
    target.deleteDownloadBookButtonTv = Utils.findRequiredViewAsType(source, R.id.delete_book_button_tv, "field 'deleteDownloadBookButtonTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);

    target.actionContainerLl = Utils.findRequiredViewAsType(source, R.id.actions_container, "field 'actionContainerLl'", ConstraintLayout.class);
    target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.book_download_progress_view, "field 'downloadProgressBar'", CircularProgressBar.class);
    target.updateButton = Utils.findRequiredViewAsType(source, R.id.update_bt, "field 'updateButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCellView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that any later unbind hits the guard above.
    this.target = null;

    // After this, every view field of the cell is null, so cell methods that touch views would
    // throw NullPointerException.
    target.coverIv = null;
    target.coverLoadingProgressBar = null;
    target.titleTv = null;
    target.subtitleTv = null;
    target.progressTv = null;
    target.buyOpenUpdateBookButtonTv = null;
    target.deleteDownloadBookButtonTv = null;
    target.statusIv = null;
    target.actionContainerLl = null;
    target.downloadProgressBar = null;
    target.updateButton = null;
  }
}
