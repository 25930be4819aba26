/*
 * Turns a list of GroupDeckItems into ViewPager pages, one card per item. instantiateItem inflates
 * the layout chosen by the item's type, binds it through a holder, lets a setup method cast the
 * item to its subclass and fill the card's content view, then adds the view to the container and
 * returns the view itself as the page key, which isViewFromObject and destroyItem rely on. Sound
 * clicks from all cards go through one fixed forwarding listener, so the outer listener may be set
 * or replaced at any time; the audio player listener, by contrast, is read when a slide card is
 * built.
 */
package pl.cysator.deepandroid.unit_details_deck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.callback.AudioPlayerListener;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.custom_view.QuestionDeckContentView;
import pl.cysator.deepandroid.custom_view.SlideDeckContentView;
import pl.cysator.deepandroid.custom_view.WordDeckContentView;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public class GroupDeckPagerAdapter extends PagerAdapter {

    /**
     * Held by reference; getCount reads its size on each call.
     */
    private final List<GroupDeckItem> pages;
    private final boolean isPlayingAvailable;
    private final long bookId;
    private DeepContentManager contentManager;

    private ItemClickListener onSoundClickListener;
    /**
     * Cards keep this instance, not the outer listener, so a listener set later still reaches
     * cards already shown, and while it is null clicks are dropped.
     */
    private ItemClickListener soundClickListener = (code, position) -> {
        if (onSoundClickListener != null) {
            onSoundClickListener.onItemClick(code, position);
        }
    };

    private AudioPlayerListener itemAudioPlayerListener;

    public GroupDeckPagerAdapter(List<GroupDeckItem> pages, boolean isPlayingAvailable, DeepContentManager contentManager, long bookId) {
        this.pages = pages;
        this.isPlayingAvailable = isPlayingAvailable;
        this.contentManager = contentManager;
        this.bookId = bookId;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Works because instantiateItem returns the page view itself as the key.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;

        // Anything not WORD or SLIDE gets the question layout; each setup method casts the item,
        // so its subclass must match its type code.
        if (pages.get(position).getType() == GroupDeckItem.TYPE_WORD) {
            // Inflated with attachToRoot false to get the container's layout params; the view is
            // added once, below.
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.card_deck_word, container, false);
            // The holder is used only to bind and fill this card and is not stored.
            setupWordCard(new WordCardViewHolder(view), position);
        } else if (pages.get(position).getType() == GroupDeckItem.TYPE_SLIDE) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.card_deck_slide, container, false);
            setupSlideCard(new SlideCardViewHolder(view), position);
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.card_deck_question, container, false);
            setupQuestionCard(new QuestionCardViewHolder(view), position);
        }

        container.addView(view);

        return view;
    }

    private void setupWordCard(WordCardViewHolder viewHolder, int position) {
        GroupDeckWordItem wordDeckItem = (GroupDeckWordItem) pages.get(position);

        viewHolder.wordDeckContentView
                .setupWithWord(wordDeckItem.getWord(), wordDeckItem.getDefaultLanguage(),
                               wordDeckItem.getTranslationLanguage(), position, isPlayingAvailable);
        viewHolder.wordDeckContentView.setOnSoundClickListener(soundClickListener);
    }

    private void setupSlideCard(SlideCardViewHolder viewHolder, int position) {
        GroupDeckSlideItem slideDeckItem = (GroupDeckSlideItem) pages.get(position);

        // Slides alone also get the content manager and book id.
        viewHolder.slideDeckContentView
                .setupWithSlide(slideDeckItem.getSlide(), position, isPlayingAvailable, contentManager, bookId);
        viewHolder.slideDeckContentView.setOnSoundClickListener(soundClickListener);
        // Passes the listener current at build time; a later setItemAudioPlayerListener does not
        // reach existing slide cards.
        viewHolder.slideDeckContentView.setItemAudioPlayerListener(itemAudioPlayerListener);
    }

    private void setupQuestionCard(QuestionCardViewHolder viewHolder, int position) {
        GroupDeckQuestionItem questionDeckItem = (GroupDeckQuestionItem) pages.get(position);

        viewHolder.questionDeckContentView
                .setupWithQuestion(questionDeckItem.getQuestion(), position, isPlayingAvailable);
        viewHolder.questionDeckContentView.setOnSoundClickListener(soundClickListener);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem for this position.
        container.removeView((View) object);
    }

    public void setOnSoundClickListener(ItemClickListener soundClickListener){
        this.onSoundClickListener = soundClickListener;
    }

    public void setItemAudioPlayerListener(AudioPlayerListener itemAudioPlayerListener) {
        this.itemAudioPlayerListener = itemAudioPlayerListener;
    }

    public static class WordCardViewHolder extends BaseCardViewHolder {

        @BindView(R.id.word_content_view)
        WordDeckContentView wordDeckContentView;

        WordCardViewHolder(View view) {
            super(view);
        }
    }

    public static class SlideCardViewHolder extends BaseCardViewHolder {

        @BindView(R.id.slide_content_view)
        SlideDeckContentView slideDeckContentView;

        SlideCardViewHolder(View view) {
            super(view);
        }
    }

    public static class QuestionCardViewHolder extends BaseCardViewHolder {

        @BindView(R.id.question_content_view)
        QuestionDeckContentView questionDeckContentView;

        QuestionCardViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Its constructor binds through ButterKnife for the runtime class, so building a subclass
     * holder binds both the counter and that subclass's content view.
     */
    public static class BaseCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.counter_tv)
        TextView counterTv;

        public BaseCardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
