/*
 * Feeds a list of slides into a RecyclerView, one cell per slide, and each cell's
 * SlideDeckContentView is set up with the book id, play flag and content manager. Sound taps
 * inside a cell are passed on to the one listener given through setOnSoundClickListener. That
 * listener may be set before or after cells are bound, because each cell reads the field only when
 * it is tapped.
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
import pl.cysator.deepandroid.common.model.Slide;
import pl.cysator.deepandroid.custom_view.SlideDeckContentView;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public class GroupSlideItemsAdapter extends RecyclerView.Adapter<GroupSlideItemsAdapter.SlideVH> {

    /**
     * Kept by reference, not copied, so later changes to this list reach the screen only once the
     * adapter is notified.
     */
    private final List<Slide> slides;
    private final long bookId;
    private final boolean isPlayingAvailable;
    private DeepContentManager contentManager;
    private ItemClickListener onSoundClickListener;

    public GroupSlideItemsAdapter(long bookId, List<Slide> slides,
                                  boolean isPlayingAvailable, DeepContentManager contentManager) {
        this.slides = slides;
        this.bookId = bookId;
        this.isPlayingAvailable = isPlayingAvailable;
        this.contentManager = contentManager;
    }

    @NonNull
    @Override
    public GroupSlideItemsAdapter.SlideVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_group_preview_slide, parent, false);
        return new SlideVH(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupSlideItemsAdapter.SlideVH holder, int position) {
        holder.deckView.setupWithSlide(slides.get(position), position, isPlayingAvailable, this.contentManager, this.bookId);
        // The lambda reads onSoundClickListener at tap time, so a listener set later reaches
        // already bound cells. While the field is null, taps are ignored.
        holder.deckView.setOnSoundClickListener((deckPosition, index) -> {
            if (onSoundClickListener != null) {
                onSoundClickListener.onItemClick(deckPosition, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    public void setOnSoundClickListener(ItemClickListener onSoundClickListener) {
        this.onSoundClickListener = onSoundClickListener;
    }

    /**
     * The id is the position itself, so it follows the cell's place rather than the slide:
     * position 3 always gets id 3.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class SlideVH extends RecyclerView.ViewHolder {
        @BindView(R.id.slide_content_view)
        SlideDeckContentView deckView;

        public SlideVH(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means deckView is filled before onBindViewHolder ever
            // uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}
