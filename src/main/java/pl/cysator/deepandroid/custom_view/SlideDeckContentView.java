/*
 * Shows one slide of a deck: its title, an icon chosen by slide type, and a body shown by one of
 * two child views. Text slides use the scrolling child with an audio player. Every other type uses
 * the default child with a speaker button, and the unused child is set to GONE. setupWithSlide
 * stores the playback flag, content manager and book id first, because the helpers read them to
 * decide whether play controls appear. Each listener goes only to the child that uses it.
 */
package pl.cysator.deepandroid.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.callback.AudioPlayerListener;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Slide;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public class SlideDeckContentView extends FrameLayout {
    @BindView(R.id.slide_title_tv)
    TextView slideTitleTv;
    @BindView(R.id.slide_type_iv)
    ImageView slideTypeIv;
  @BindView(R.id.slide_content_default_type_view)
  SlideDeckContentDefaultTypeView slideDeckContentDefaultTypeView;
  @BindView(R.id.slide_content_text_type_view)
  SlideDeckContentTextTypeView slideDeckContentTextTypeView;

  /**
   * Replaced on every non-null setupWithSlide call and false until the first one.
   */
  private boolean isPlayingAvailable = false;
  /**
   * May be null. In that case no play control is shown, whatever the flag says.
   */
  DeepContentManager contentManager;
  Long bookId;

    public SlideDeckContentView(final Context context) {
        this(context, null);
    }

    public SlideDeckContentView(final Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SlideDeckContentView(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutParams();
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
        inflate(context, R.layout.view_slide_deck_content, this);
        ButterKnife.bind(this);
    }

    /**
     * A null slide returns before anything is stored, so the fields keep the values of the
     * previous slide.
     */
    public void setupWithSlide(Slide slide, int position, boolean isPlayingAvailable, DeepContentManager contentManager, Long bookId) {
        if (slide == null) {
            return;
        }
      // These three fields must be stored before initSlideContentForType, which reads them.
      this.isPlayingAvailable = isPlayingAvailable;
      this.contentManager = contentManager;
      this.bookId = bookId;

      slideTitleTv.setText(slide.getTitle());
        slideTypeIv.setImageResource(getSlideIconForType(slide.getType()));
      initSlideContentForType(slide, position);
    }

      private void initSlideContentForType(Slide slide, int position) {
        // Only TYPE_TEXT gets the scrolling child. Every other value, unknown ones included, gets
        // the default child.
        if (slide.getType() == Slide.TYPE_TEXT) {
          initSlideContentTextType(slide, position);
        } else {
          initSlideContentDefaultType(slide, position);
        }
      }

      private void initSlideContentTextType(Slide slide, int position) {
        setContentTextTypeVisible();
        slideDeckContentTextTypeView.setSlideContentText(slide.getContent());
        slideDeckContentTextTypeView.setOnClickSlideAudioPlayerListener(position);
        // Short-circuits, so the manager is only asked when playback is on and the manager exists.
        // For example, with the flag true and a manager that reports no file for this bookId and
        // mp3 path, the result is false and the controls are GONE.
        slideDeckContentTextTypeView.setPlayingButtonVisibility(
          isPlayingAvailable && contentManager != null && contentManager.isContentForFileBookAvailable(bookId, slide.getMp3Path()));
      }

      private void initSlideContentDefaultType(Slide slide, int position) {
        setContentDefaultTypeVisible();
        slideDeckContentDefaultTypeView.setSlideContentText(slide.getContent());
        slideDeckContentDefaultTypeView.setOnClickSlideSpeakerListener(position);
        // The same rule as for text slides, applied to the speaker button.
        slideDeckContentDefaultTypeView.setPlayingButtonVisibility(
          isPlayingAvailable && contentManager != null && contentManager.isContentForFileBookAvailable(bookId, slide.getMp3Path()));
      }

      /**
       * Both children are set every time, so a reused view that switches slide type never shows
       * both.
       */
      private void setContentDefaultTypeVisible() {
        slideDeckContentDefaultTypeView.setVisibility(View.VISIBLE);
        slideDeckContentTextTypeView.setVisibility(View.GONE);
      }

      private void setContentTextTypeVisible() {
        slideDeckContentDefaultTypeView.setVisibility(View.GONE);
        slideDeckContentTextTypeView.setVisibility(View.VISIBLE);
      }

    /**
     * Only the default child reports speaker taps. Text slides report through
     * setItemAudioPlayerListener instead.
     */
    public void setOnSoundClickListener(final ItemClickListener itemClickListener) {
      slideDeckContentDefaultTypeView.setOnSoundClickListener(itemClickListener);
    }

  public void setItemAudioPlayerListener(final AudioPlayerListener listener) {
    slideDeckContentTextTypeView.setItemAudioPlayerListener(listener);
  }

  @DrawableRes
    private int getSlideIconForType(int type) {
        int resource;
        // Example, grammar and text slides have their own icons. Every other value falls back to
        // the vocabulary icon.
        if (type == Slide.TYPE_EXAMPLE) {
            resource = R.drawable.example;
        } else if (type == Slide.TYPE_GRAMMAR) {
            resource = R.drawable.grammar;
        } else if (type == Slide.TYPE_TEXT) {
            resource = R.drawable.ic_text;
        } else {
            resource = R.drawable.vocabulary;
        }
        return resource;
    }
}
