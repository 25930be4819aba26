/*
 * A custom card view that shows a word in one language and its translation in another, with a
 * translation the user can hide and reveal and an optional speaker button. The constructor chain
 * reads the XML attribute that picks the compact or full layout, inflates that layout and binds
 * its views through ButterKnife, then starts with the translation hidden. setupWithWord fills the
 * texts for one word and wires the buttons. Sound clicks go to a listener set through
 * setOnSoundClickListener, which is read at click time.
 */
package pl.cysator.deepandroid.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Word;

public class WordDeckContentView extends FrameLayout {

	@BindView(R.id.word_original_tv)
	TextView wordOriginalTv;
	@BindView(R.id.word_translation_tv)
	TextView wordTranslationTv;
	@BindView(R.id.speaker_iv)
	ImageView speakerIv;
	@BindView(R.id.show_hide_iv)
	ImageView showHideTranslationIv;
	@BindView(R.id.word_translation_placeholder_tv)
	TextView wordTranslationPlaceHolderTv;
	@BindView(R.id.word_translation_container)
	ViewGroup wordTranslationContainerVg;

	/**
	 * Chosen from XML before inflation; true selects the compact cell layout, false the deck
	 * layout.
	 */
	private boolean smallLayoutType;
	private ItemClickListener onSoundClickListener;

	public WordDeckContentView(Context context) {
		this(context, null);
	}

	public WordDeckContentView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public WordDeckContentView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Attributes must be read before inflateLayout, because smallLayoutType decides which
		// layout file is inflated.
		obtainAttributes(context, attrs);
		initLayoutParams();
		inflateLayout(context);
		// Runs after inflation because it touches bound views; every card therefore starts with
		// its translation hidden.
		hideTranslation();
	}

	private void obtainAttributes(Context context, AttributeSet attrs) {
		// A view created in code without attributes keeps the default smallLayoutType of false.
		if (attrs == null) return;
		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs,
				R.styleable.WordDeckContentView,
				0, 0);
		try {
			// Reads the styleable's first attribute (index 0) as a boolean, defaulting to false;
			// recycle in finally frees the TypedArray even if reading throws.
			smallLayoutType = a.getBoolean(0, false);
		} finally {
			a.recycle();
		}
	}

	private void initLayoutParams() {
		// Gives match-parent size only when no params exist yet, so a view added without params
		// fills its parent.
		if (getLayoutParams() == null)
			setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void inflateLayout(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the inflated children become children of this view; both
		// layouts must contain all six bound ids.
		ButterKnife.bind(this, inflater.inflate(smallLayoutType ? R.layout.view_word_cell_content : R.layout.view_word_deck_content, this, true));
	}

	public void setupWithWord(Word word, String originalLanguage, String translationLanguage, int wordPosition, boolean wordPlayerAvailable) {
		// A null word leaves every view unchanged. originalLanguage must be non-null, since equals
		// is called on it below.
		if (word == null) return;
		wordOriginalTv.setText(word.getTextForLanguage(originalLanguage));
		wordTranslationTv.setText(word.getTextForLanguage(translationLanguage));
		// When both language codes are equal, for example "en" and "en", the translation row is
		// removed entirely.
		wordTranslationContainerVg.setVisibility(originalLanguage.equals(translationLanguage) ? View.GONE : View.VISIBLE);
		speakerIv.setVisibility(wordPlayerAvailable ? VISIBLE : GONE);
		setupClickListeners(wordPosition);
	}

	/**
	 * The hidden or shown state is not reset here, so a rebound card keeps whatever state the user
	 * last chose.
	 */
	private void setupClickListeners(int position) {
		showHideTranslationIv.setOnClickListener(v -> {
			// A selected icon means the translation is hidden, so a click in that state reveals
			// it, and the reverse.
			if (showHideTranslationIv.isSelected()) {
				showTranslation();
			} else {
				hideTranslation();
			}
		});
		speakerIv.setOnClickListener(v -> {
			// The position is captured when setupWithWord runs; the first argument is always 0.
			if (onSoundClickListener != null)
				onSoundClickListener.onItemClick(0, position);
		});
	}

	private void showTranslation() {
		showHideTranslationIv.setSelected(false);
		// The transition starts before the visibility changes so that the change is animated.
		// INVISIBLE keeps the space reserved, so the card does not resize when toggled.
		TransitionManager.beginDelayedTransition(this);
		wordTranslationTv.setVisibility(View.VISIBLE);
		wordTranslationPlaceHolderTv.setVisibility(View.INVISIBLE);
	}

	private void hideTranslation() {
		showHideTranslationIv.setSelected(true);
		TransitionManager.beginDelayedTransition(this);
		wordTranslationTv.setVisibility(View.INVISIBLE);
		wordTranslationPlaceHolderTv.setVisibility(View.VISIBLE);
	}

	public void setOnSoundClickListener(ItemClickListener onSoundClickListener) {
		this.onSoundClickListener = onSoundClickListener;
	}
}
