/*
 * A full-screen overlay with a tinted background that holds an optional content layout and
 * dismisses itself on a tap. It is assembled through Builder, which stores the dismiss listener
 * and layout resource and inflates the content in build. show adds the overlay to a parent and
 * fades it in after 300 ms. dismiss fades it out, then removes it and notifies the listener 500 ms
 * later.
 */
package pl.cysator.deepandroid.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.transition.TransitionManager;

import pl.cysator.deepandroid.R;

public class FullScreenTooltipView extends FrameLayout {

    private DismissListener dismissListener;
    @LayoutRes private int contentLayout;

    public FullScreenTooltipView(Context context) {
        this(context, null);
    }

    public FullScreenTooltipView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FullScreenTooltipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setupLayoutParams(attrs);
        setupBackground();

        setupTouchListener();
    }

    private void setupLayoutParams(AttributeSet attrs) {
        // Explicit params are set only when the view is built in code, as Builder does; a view
        // inflated from XML gets its params from its parent.
        if (attrs == null) {
            setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }
    }

    private void setupBackground() {
        setBackgroundColor(getResources().getColor(R.color.tooltip_background));
    }

    private void setupTouchListener() {
        // The listener removes itself after the first tap, so repeated taps do not start another
        // dismissal.
        setOnClickListener(view -> {
            dismiss();
            setOnClickListener(null);
        });
    }

    private void inflateLayout() {
        // A layout of 0, the default when withLayout is never called, skips inflation and leaves
        // only the tinted background.
        if (this.contentLayout <= 0) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View content = inflater.inflate(this.contentLayout, this, false);
        addView(content);
    }

    public void show(ViewGroup parent) {
        // Added invisible first so that the delayed transition has a visibility change to animate.
        setVisibility(INVISIBLE);
        parent.addView(this);

        postDelayed(() -> {
            TransitionManager.beginDelayedTransition(this);
            setVisibility(VISIBLE);
        }, 300);
    }

    public void dismiss() {
        TransitionManager.beginDelayedTransition(this);
        setVisibility(INVISIBLE);

        // Removal and the listener call happen 500 ms later, after the fade-out, once only: a
        // later dismissal finds the view already removed.
        postDelayed(() -> {
            if (getParent() == null) return;
            ((ViewGroup)getParent()).removeView(this);
            if (dismissListener != null) {
                dismissListener.onTooltipDismissed();
            }
        }, 500);
    }

    /**
     * Private, so only Builder, as a nested class, can set it.
     */
    private void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void setContentLayout(@LayoutRes int contentLayout) {
        this.contentLayout = contentLayout;
    }

    public interface DismissListener {
        void onTooltipDismissed();
    }

    public static class Builder {
        private FullScreenTooltipView view;

        private Builder(Context context) {
            view = new FullScreenTooltipView(context);
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        public Builder withDismissListener(DismissListener dismissListener) {
            view.setDismissListener(dismissListener);
            return this;
        }

        public Builder withLayout(@LayoutRes int contentLayout) {
            view.setContentLayout(contentLayout);
            return this;
        }

        public FullScreenTooltipView build() {
            // Content is inflated here, so withLayout must be called before build; each further
            // build call would add another copy.
            view.inflateLayout();
            return view;
        }
    }
}
