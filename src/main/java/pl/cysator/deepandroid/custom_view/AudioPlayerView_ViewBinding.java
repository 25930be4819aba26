/*
 * Looks up the seek bar and the button in a source view by id and assigns them to an
 * AudioPlayerView's bound fields, then sets them back to null on unbind.
 */
package pl.cysator.deepandroid.custom_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class AudioPlayerView_ViewBinding implements Unbinder {
    private AudioPlayerView target;

    @UiThread
    public AudioPlayerView_ViewBinding(AudioPlayerView target) {
        // The view itself is the source, so the ids are searched among its own inflated children.
        this(target, target);
    }

    @UiThread
    public AudioPlayerView_ViewBinding(AudioPlayerView target, View source) {
        this.target = target;

        target.progressSb = Utils.findRequiredViewAsType(source, R.id.progress_sb, "field 'progressSb'", SeekBar.class);
        target.controlIv = Utils.findRequiredViewAsType(source, R.id.control_iv, "field 'controlIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioPlayerView target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressSb = null;
        target.controlIv = null;
    }
}
