/*
 * Adapter for the question list. Each row's background, separator and margins depend on whether it
 * is the first or the last row, and its content view shows one question with optional sound
 * buttons. Sound taps go up through a single listener that the presenter sets after construction.
 */
package pl.cysator.deepandroid.group_details_preview.group_items_list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Question;
import pl.cysator.deepandroid.custom_view.QuestionDeckContentView;
import pl.cysator.deepandroid.general.ResourcesProvider;

public class GroupQuestionItemsAdapter extends RecyclerView.Adapter<GroupQuestionItemsAdapter.QuestionVH> {

    private final List<Question> questions;
    private final ResourcesProvider resourcesProvider;
    private final boolean isPlayingAvailable;

    /**
     * May be null; taps are dropped until setOnSoundClickListener is called.
     */
    private ItemClickListener onSoundClickListener;

    public GroupQuestionItemsAdapter(List<Question> questions, ResourcesProvider resourcesProvider, boolean isPlayingAvailable) {
        this.questions = questions;
        this.resourcesProvider = resourcesProvider;
        this.isPlayingAvailable = isPlayingAvailable;
    }

    @Override
    public QuestionVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_group_preview_question, parent, false);
        return new QuestionVH(cell);
    }

    @Override
    public void onBindViewHolder(QuestionVH holder, int position) {
        setupMargins(holder, position);
        // The last row uses the drawable with the bottom edge and hides its separator; with three
        // questions, only position 2 does.
        holder.itemView.setBackgroundResource(isPositionLast(position) ? R.drawable.shadow_left_right_bottom_small : R.drawable.shadow_left_right_small);
        // INVISIBLE keeps the separator's space, so the last row keeps the same height as the
        // other rows.
        holder.separator.setVisibility(isPositionLast(position) ? View.INVISIBLE : View.VISIBLE);
        holder.questionView.setupWithQuestion(questions.get(position), position, isPlayingAvailable);
        // A new lambda is set on every bind and reads the field when tapped, so a listener set
        // after binding still gets the taps.
        holder.questionView.setOnSoundClickListener((soundType, itemPosition) -> {
            if(onSoundClickListener != null) onSoundClickListener.onItemClick(soundType, itemPosition);
        });
    }

    private void setupMargins(QuestionVH holder, int position) {
        // These are margins, despite the padding names: medium at the sides, large above the first
        // row only, and medium below the last row only. With one question, position 0 gets both
        // top and bottom.
        int paddingBottom = position == getItemCount() - 1 ? (int) resourcesProvider.getDimension(R.dimen.margin_medium) : 0;
        int paddingTop = position == 0 ? (int) resourcesProvider.getDimension(R.dimen.margin_large) : 0;
        int paddingLeft = (int) resourcesProvider.getDimension(R.dimen.margin_medium);
        int paddingRight = (int) resourcesProvider.getDimension(R.dimen.margin_medium);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setMargins(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, and they matter only if hasStableIds is turned on.
        return position;
    }

    private boolean isPositionLast(int position) {
        return getItemCount() - 1 == position;
    }

    public void setOnSoundClickListener(ItemClickListener onSoundClickListener) {
        this.onSoundClickListener = onSoundClickListener;
    }

    public static class QuestionVH extends RecyclerView.ViewHolder {
        @BindView(R.id.question_content_view)
        QuestionDeckContentView questionView;

        @BindView(R.id.separator)
        View separator;

        public QuestionVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
