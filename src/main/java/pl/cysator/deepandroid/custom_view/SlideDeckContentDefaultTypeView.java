/*
 * Shows a slide's text with a speaker button in a relative layout. Callers supply the content and
 * a list position, either together through setupWithSlide or one at a time through the setters.
 * Speaker taps go to an ItemClickListener with code 0 and that position.
 */
package pl.cysator.deepandroid.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Slide;

public class SlideDeckContentDefaultTypeView extends RelativeLayout {

    @BindView(R.id.slide_content_tv)
    TextView slideContentTv;
    @BindView(R.id.speaker_iv)
    ImageView speakerIv;

    /**
     * Read only when the speaker is tapped, so it can be set at any time. While it is null, taps
     * do nothing.
     */
    private ItemClickListener onSoundClickListener;

    public SlideDeckContentDefaultTypeView(final Context context) {
        this(context, null);
    }

    public SlideDeckContentDefaultTypeView(final Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SlideDeckContentDefaultTypeView(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init
        initLayoutParams();
        inflateLayout(context);
    }

    private void initLayoutParams() {
        // Adds full-size params only when none exist yet. Params given by a parent replace them.
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void inflateLayout(Context context) {
        // View.inflate attaches the layout under this view, so bind(this) finds its children.
        // Binding must come after inflation or the fields stay unset.
        inflate(context, R.layout.view_slide_deck_content_default_type, this);
        ButterKnife.bind(this);
    }

    /**
     * A null slide is ignored and the previous text stays. Unlike setPlayingButtonVisibility, this
     * method leaves the speaker's visibility unchanged.
     */
    public void setupWithSlide(Slide slide, int position) {
        if (slide == null) {
            return;
        }

        slideContentTv.setText(slide.getContent());
        speakerIv.setOnClickListener(v -> {
            if (onSoundClickListener != null) {
                // Code 0 marks the slide speaker.
                onSoundClickListener.onItemClick(0, position);
            }
        });
    }

    public void setOnSoundClickListener(final ItemClickListener onSoundClickListener) {
        this.onSoundClickListener = onSoundClickListener;
    }

    public void setSlideContentText(String content) {
        slideContentTv.setText(content);
    }

    /**
     * Installs the same kind of listener as setupWithSlide. Whichever of the two runs last wins,
     * with its own captured position.
     */
    public void setOnClickSlideSpeakerListener(final int position) {
        speakerIv.setOnClickListener(v -> {
            if (onSoundClickListener != null) {
                onSoundClickListener.onItemClick(0, position);
            }
        });
    }

    public void setPlayingButtonVisibility(boolean isPlayingAvailable) {
        // GONE takes the button out of the layout instead of leaving an empty gap.
        speakerIv.setVisibility(isPlayingAvailable ? View.VISIBLE : View.GONE);
    }
}
