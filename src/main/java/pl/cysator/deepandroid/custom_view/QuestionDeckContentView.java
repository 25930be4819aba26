/*
 * Shows one question card: the question, an answer that starts hidden behind a placeholder, a
 * toggle that shows or hides the answer with an animated transition, and two optional speaker
 * buttons. A boolean attribute from XML is read before inflation and picks the compact or the full
 * layout. Callers fill the card with setupWithQuestion. Speaker taps reach the registered listener
 * as a button code plus the card's position.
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
import pl.cysator.deepandroid.common.model.Question;

public class QuestionDeckContentView extends FrameLayout {

    @BindView(R.id.speaker_iv)
    ImageView speakerIv;
    @BindView(R.id.question_tv)
    TextView questionTv;
    @BindView(R.id.show_hide_answer_iv)
    ImageView showHideAnswerIv;
    @BindView(R.id.answer_speaker_iv)
    ImageView answerSpeakerIv;
    @BindView(R.id.answer_tv)
    TextView answerTv;
    @BindView(R.id.answer_placeholder_tv)
    TextView answerPlaceholderTv;

    /**
     * Read only when a speaker is tapped, so it may be set before or after setupWithQuestion.
     * While it is null, speaker taps do nothing.
     */
    private ItemClickListener onSoundClickListener;
    /**
     * Stays false when the view is built in code without attributes, which gives the full deck
     * layout.
     */
    private boolean smallLayoutType;

    public QuestionDeckContentView(final Context context) {
        this(context, null);
    }

    public QuestionDeckContentView(final Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public QuestionDeckContentView(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before inflateLayout, because smallLayoutType decides which layout resource is
        // inflated.
        obtainAttributes(context, attrs);

        initLayoutParams();
        inflateLayout(context);
        // Every new card starts with the answer hidden and the toggle selected.
        hideTranslation();
    }

    private void obtainAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }

        // Resolves the attributes against this view's styleable, with no default style attribute
        // or style resource.
        final TypedArray typedArray =
            context
                .getTheme()
                .obtainStyledAttributes(
                    attributeSet,
                    R.styleable.QuestionDeckContentView,
                    0,
                    0);
        try {
            // first attribute of the styleable: whether the compact cell layout is used
            smallLayoutType = typedArray.getBoolean(0, false);
        } finally {
            // Recycled in finally, so the TypedArray is given back even if reading it throws.
            typedArray.recycle();
        }
    }

    private void initLayoutParams() {
        // Sets params only while none exist, which is the case for a view made in code. addView
        // without params keeps these full-size params, while params supplied by a parent or by XML
        // replace them.
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void inflateLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        final int slideDeckContentLayout = smallLayoutType ? R.layout.view_question_cell_content : R.layout.view_question_deck_content;
        // With attachToRoot true, the inflater adds the layout under this view and returns this
        // view itself, so binding searches the whole card.
        final View layout = layoutInflater.inflate(slideDeckContentLayout, this, true);
        ButterKnife.bind(this, layout);
    }

    /**
     * A null question returns with no change and leaves the earlier content. The answer's shown or
     * hidden state is not reset here, so a reused card keeps the state it had.
     */
    public void setupWithQuestion(Question question, int position, boolean isPlayingAvailable) {
        if (question == null) {
            return;
        }

        questionTv.setText(question.getQuestion());
        answerTv.setText(question.getAnswer());

        // One flag drives both speakers. GONE takes them out of the layout instead of leaving
        // blank space.
        speakerIv.setVisibility(isPlayingAvailable ? View.VISIBLE : View.GONE);
        answerSpeakerIv.setVisibility(isPlayingAvailable ? View.VISIBLE : View.GONE);

        setupClickListeners(position);
    }

    /**
     * Replaces any earlier listeners, so calling setup again binds them to the new position.
     */
    private void setupClickListeners(int position) {
        // Selected means the answer is hidden. A tap on a selected toggle shows the answer; any
        // other tap hides it.
        showHideAnswerIv.setOnClickListener(v -> {
            if (v.isSelected()) {
                showTranslation();
            } else {
                hideTranslation();
            }
        });

        speakerIv.setOnClickListener(v -> {
            if (onSoundClickListener != null) {
                // Code 1 marks the question speaker and code 2 below marks the answer speaker, so
                // one listener can tell them apart.
                onSoundClickListener.onItemClick(1, position);
            }
        });

        answerSpeakerIv.setOnClickListener(v -> {
            if (onSoundClickListener != null) {
                onSoundClickListener.onItemClick(2, position);
            }
        });
    }

    private void showTranslation() {
        showHideAnswerIv.setSelected(false);
        // Called before the visibility changes so that the transition animates them. The
        // placeholder becomes INVISIBLE rather than GONE, so it keeps its space and the card does
        // not jump.
        TransitionManager.beginDelayedTransition(this);
        answerTv.setVisibility(VISIBLE);
        answerPlaceholderTv.setVisibility(INVISIBLE);
    }

    private void hideTranslation() {
        showHideAnswerIv.setSelected(true);
        TransitionManager.beginDelayedTransition(this);
        answerTv.setVisibility(INVISIBLE);
        answerPlaceholderTv.setVisibility(VISIBLE);
    }

    public void setOnSoundClickListener(final ItemClickListener onSoundClickListener) {
        this.onSoundClickListener = onSoundClickListener;
    }
}
