/*
 * Shows long slide text that scrolls inside its own box, beside an AudioPlayerView. It keeps no
 * playback state of its own. Position, listener and visibility calls are passed straight on to the
 * player view.
 */
package pl.cysator.deepandroid.custom_view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.callback.AudioPlayerListener;

public class SlideDeckContentTextTypeView extends RelativeLayout {

    @BindView(R.id.slide_content_tv)
    TextView slideContentTv;

    @BindView(R.id.view_audio_player)
    AudioPlayerView audioPlayerView;

    public SlideDeckContentTextTypeView(final Context context) {
        this(context, null);
    }

    public SlideDeckContentTextTypeView(final Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SlideDeckContentTextTypeView(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayoutParams();
        // Layout params are settled first; the child views only exist after inflation.
        inflateLayout(context);
    }

    private void initLayoutParams() {
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void inflateLayout(Context context) {
        inflate(context, R.layout.view_slide_deck_content_text_type, this);
        ButterKnife.bind(this);
        // Uses the bound field, so it must run after bind. It lets the text scroll inside its box
        // instead of being cut off.
        slideContentTv.setMovementMethod(new ScrollingMovementMethod());
    }

    public void setSlideContentText(String content) {
        slideContentTv.setText(content);
    }

    public void setOnClickSlideAudioPlayerListener(final int position) {
        audioPlayerView.setOnClickSlideAudioPlayerListener(position);
    }

    public void setItemAudioPlayerListener(final AudioPlayerListener listener) {
        audioPlayerView.setItemAudioPlayerListener(listener);
    }

    public void setPlayingButtonVisibility(boolean isPlayingAvailable) {
        // Hides the player's control and its progress bar together, so a slide without audio shows
        // neither of them.
        audioPlayerView.controlIv.setVisibility(isPlayingAvailable ? View.VISIBLE : View.GONE);
        audioPlayerView.progressSb.setVisibility(isPlayingAvailable ? View.VISIBLE : View.GONE);
    }
}
