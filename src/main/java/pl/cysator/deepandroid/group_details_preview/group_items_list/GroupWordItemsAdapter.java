/*
 * Shows a group's words as a RecyclerView list drawn as one card. Every cell gets side margins,
 * the first cell a larger top margin, and the last cell a bottom margin, a closing shadow and a
 * hidden separator. Cell content comes from WordDeckContentView using both language strings and
 * the play flag. Sound taps go through a per-cell lambda to the single listener set by
 * setOnSoundClickListener. Margins, background and separator are reset on every bind because cells
 * are reused at other positions.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Word;
import pl.cysator.deepandroid.custom_view.WordDeckContentView;
import pl.cysator.deepandroid.general.ResourcesProvider;

public class GroupWordItemsAdapter extends RecyclerView.Adapter<GroupWordItemsAdapter.WordVH> {

    private final List<Word> words;
    private final String defaultLanguage;
    private final String translationLanguage;
    private final ResourcesProvider resourcesProvider;
    private ItemClickListener onSoundClickListener;
    private final boolean isPlayingAvailable;

    public GroupWordItemsAdapter(List<Word> words, String defaultLanguage, String translationLanguage,
                                 ResourcesProvider resourcesProvider, boolean isPlayingAvailable) {
        this.words = words;
        this.defaultLanguage = defaultLanguage;
        this.translationLanguage = translationLanguage;
        this.resourcesProvider = resourcesProvider;
        this.isPlayingAvailable = isPlayingAvailable;
    }

    @NonNull
    @Override
    public GroupWordItemsAdapter.WordVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_group_preview_word, parent, false);
        return new WordVH(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupWordItemsAdapter.WordVH holder, int position) {

        // Runs on every bind, not once per holder, so a reused cell that was first or last gets
        // its top or bottom margin set back to zero in the middle.
        setupMargins(holder, position);

        // Both branches set a drawable, so a reused last cell loses its bottom shadow when it is
        // bound again in the middle.
        holder.itemView.setBackgroundResource(isPositionLast(position) ? R.drawable.shadow_left_right_bottom_small : R.drawable.shadow_left_right_small);
        // INVISIBLE hides the separator but keeps its space, so the last cell keeps the same
        // height as the others.
        holder.separator.setVisibility(isPositionLast(position) ? View.INVISIBLE : View.VISIBLE);
        holder.wordView.setupWithWord(words.get(position), defaultLanguage, translationLanguage, position, isPlayingAvailable);
        // onSoundClickListener is read at tap time, so a listener set after binding still receives
        // taps, and a null one drops them.
        holder.wordView.setOnSoundClickListener((deckPosition, index) -> {
            if (onSoundClickListener != null) {
                onSoundClickListener.onItemClick(deckPosition, index);
            }
        });
    }

    private void setupMargins(@NonNull WordVH holder, int position) {
        // With 5 words, position 0 gets margin_large on top, position 4 gets margin_medium at the
        // bottom, and positions 1 to 3 get zero for both; every position gets margin_medium left
        // and right. A single word is both first and last and gets both margins. The int cast
        // drops any fraction of the dimension.
        int topMarginMedium = position == 0 ? (int) resourcesProvider.getDimension(R.dimen.margin_large) : 0;
        int bottomMarginMedium = position == getItemCount() - 1 ? (int) resourcesProvider.getDimension(R.dimen.margin_medium) : 0;
        int leftMarginMedium = (int) resourcesProvider.getDimension(R.dimen.margin_medium);
        int rightMarginMedium = (int) resourcesProvider.getDimension(R.dimen.margin_medium);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The cast holds because the row was inflated against the RecyclerView parent; the margins
        // are changed in place on the cell's existing params.
        RecyclerView.LayoutParams cellLayoutParams = (RecyclerView.LayoutParams) layoutParams;
        cellLayoutParams.setMargins(leftMarginMedium, topMarginMedium, rightMarginMedium, bottomMarginMedium);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * For an empty list this compares against -1, which matches no position.
     */
    private boolean isPositionLast(int position) {
        return getItemCount() - 1 == position;
    }

    public void setOnSoundClickListener(ItemClickListener onSoundClickListener) {
        this.onSoundClickListener = onSoundClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it tracks the place in the list, not the word.
        return position;
    }

    public static class WordVH extends RecyclerView.ViewHolder {
        @BindView(R.id.word_content_view)
        WordDeckContentView wordView;
        @BindView(R.id.separator)
        View separator;

        public WordVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
