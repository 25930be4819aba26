/*
 * Binds the views of a WordDeckContentView to its fields by id and clears them again on unbind.
 * Each lookup is required, so a layout missing an id or holding a view of the wrong type fails at
 * bind time.
 */
package pl.cysator.deepandroid.custom_view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.cysator.deepandroid.R;

public class WordDeckContentView_ViewBinding implements Unbinder {
    private WordDeckContentView target;

    @UiThread
    public WordDeckContentView_ViewBinding(WordDeckContentView target) {
        // The view is its own source, so the lookups search its own inflated children.
        this(target, target);
    }

    @UiThread
    public WordDeckContentView_ViewBinding(WordDeckContentView target, View source) {
        this.target = target;

        // Each description string names the field in the error raised when the view is missing or
        // has the wrong type.
        target.wordOriginalTv = Utils.findRequiredViewAsType(source, R.id.word_original_tv, "field 'wordOriginalTv'", TextView.class);
        target.wordTranslationTv = Utils.findRequiredViewAsType(source, R.id.word_translation_tv, "field 'wordTranslationTv'", TextView.class);
        target.speakerIv = Utils.findRequiredViewAsType(source, R.id.speaker_iv, "field 'speakerIv'", ImageView.class);
        target.showHideTranslationIv = Utils.findRequiredViewAsType(source, R.id.show_hide_iv, "field 'showHideTranslationIv'", ImageView.class);
        target.wordTranslationPlaceHolderTv = Utils.findRequiredViewAsType(source, R.id.word_translation_placeholder_tv, "field 'wordTranslationPlaceHolderTv'", TextView.class);
        target.wordTranslationContainerVg = Utils.findRequiredViewAsType(source, R.id.word_translation_container, "field 'wordTranslationContainerVg'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordDeckContentView target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the card's references to its child views after unbinding.
        target.wordOriginalTv = null;
        target.wordTranslationTv = null;
        target.speakerIv = null;
        target.showHideTranslationIv = null;
        target.wordTranslationPlaceHolderTv = null;
        target.wordTranslationContainerVg = null;
    }
}
