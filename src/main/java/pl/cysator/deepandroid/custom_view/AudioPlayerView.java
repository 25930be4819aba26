/*
 * Shows a play/stop button and a seek bar for one audio item and moves them with a CountDownTimer,
 * while the playback itself is left to an AudioPlayerListener. The constructor inflates the
 * layout, binds the two views, then installs a seek-bar listener;
 * setOnClickSlideAudioPlayerListener stores the item position and wires the button. Playing, from
 * the button or from releasing a drag, asks the listener to start at a millisecond offset, gets
 * back the duration, and starts a timer whose ticks move the seek bar. Pausing saves the offset
 * the listener reports, and the timer's finish resets button, offset and progress to the start.
 */
package pl.cysator.deepandroid.custom_view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.callback.AudioPlayerListener;

public class AudioPlayerView extends LinearLayout {
    /**
     * Tick period of the progress timer, in milliseconds.
     */
    private static final int TIMER_REFRESH_INTERVAL = 10;

    @BindView(R.id.progress_sb)
    SeekBar progressSb;

    @BindView(R.id.control_iv)
    ImageView controlIv;

    /**
     * Item index passed to onPlayClicked; it is set by setOnClickSlideAudioPlayerListener.
     */
    private int position;
    private boolean isAudioPlay;
    /**
     * Offset in ms where the next button play starts; it is set on pause and reset to 0 when the
     * timer finishes.
     */
    private int seekToPositionMsec;
    private CountDownTimer countDownTimer;

    private AudioPlayerListener itemAudioPlayerListener;

    private boolean draggingSeekBar;
    /**
     * Drag target in ms, the same unit as the seek bar max, which is set to the audio duration.
     */
    private int dragPositionInMillis;

    public AudioPlayerView(Context context) {
        this(context, null);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutParams();
        inflateLayout(context);
        // This must run after binding, since initView uses progressSb.
        initView();
    }

    private void initView() {
        isAudioPlay = false;
        seekToPositionMsec = 0;
        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user moves are recorded; the timer's setProgress calls arrive with
                    // fromUser false.
                    dragPositionInMillis = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                draggingSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (draggingSeekBar && itemAudioPlayerListener != null) {
                    // A running timer would keep updating the old position and reset the player when it ends
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The listener starts playback at the dragged offset and returns the total
                    // duration in ms.
                    int audioDuration = itemAudioPlayerListener.onPlayClicked(position, dragPositionInMillis);
                    refreshTimerAndProgressWhenPlay(audioDuration, dragPositionInMillis);
                    controlIv.setImageResource(R.drawable.ic_player_stop);
                    isAudioPlay = true;
                }
                draggingSeekBar = false;
            }
        });
    }

    private void initLayoutParams() {
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void inflateLayout(Context context) {
        inflate(context, R.layout.view_audio_player, this);
        // Fills the @BindView fields from the views just inflated, so it must come after inflate.
        ButterKnife.bind(this);
    }

    public void setOnClickSlideAudioPlayerListener(int position) {
        this.position = position;
        controlIv.setOnClickListener(view -> {
            if (itemAudioPlayerListener != null) {
                if (isAudioPlay) {
                    // The listener reports where playback stopped, so the next play resumes from
                    // there.
                    seekToPositionMsec = itemAudioPlayerListener.onPauseClicked();
                    countDownTimer.cancel();
                    isAudioPlay = false;
                    controlIv.setImageResource(R.drawable.ic_player_play);
                } else {
                    int audioDuration = itemAudioPlayerListener.onPlayClicked(position, seekToPositionMsec);
                    int progressInMillis = seekToPositionMsec;
                    refreshTimerAndProgressWhenPlay(audioDuration, progressInMillis);
                    isAudioPlay = true;
                    controlIv.setImageResource(R.drawable.ic_player_stop);
                }
            }
        });
    }

    private void refreshTimerAndProgressWhenPlay(int audioDuration, int progressInMillis) {
        // Progress runs in milliseconds, from 0 up to the duration.
        progressSb.setMax(audioDuration);
        // The timer runs for the time left. Example: duration 5000, started at 2000, 2000 ms left
        // gives progress 5000 - 2000 = 3000.
        countDownTimer = new CountDownTimer(audioDuration - progressInMillis, TIMER_REFRESH_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The played position is the duration less the time left
                progressSb.setProgress((int) (audioDuration - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // After a natural end, the next play starts again from 0.
                resetPlayerToStartPosition();
            }
        }.start();
    }

    private void resetPlayerToStartPosition() {
        controlIv.setImageResource(R.drawable.ic_player_play);
        seekToPositionMsec = 0;
        progressSb.setProgress(0);
        isAudioPlay = false;
    }

    public void setItemAudioPlayerListener(AudioPlayerListener itemAudioPlayerListener) {
        this.itemAudioPlayerListener = itemAudioPlayerListener;
    }
}
