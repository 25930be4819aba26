/*
 * Lists groups as numbered circles with an empty spacer cell at each end, so adapter position p
 * from 1 to groups.size() shows groups[p - 1] labelled p. Spacer width comes from
 * setEmptyItemWidth and is applied on every bind, and completed groups get the orange background,
 * others the white one. Clicks report the group index, not the adapter position.
 */
package pl.cysator.deepandroid.unit_details_deck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Group;

public class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_EMPTY = 0;
    private static final int ITEM_TYPE_GROUP = 1;

    private List<Group> groups;
    private int emptyItemWidth;
    private ItemClickListener itemClickListener;

    public GroupListAdapter(List<Group> groups) {
        this.groups = groups;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter to redraw.
     */
    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;

        if (viewType == ITEM_TYPE_EMPTY) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_empty_item, viewGroup, false);
            viewHolder = new EmptyItemVH(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_group_item, viewGroup, false);
            viewHolder = new GroupVH(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // With three groups the count is five, so positions 0 and 4 are spacers and 1 to 3 are
        // groups.
        if (getItemViewType(position) == ITEM_TYPE_EMPTY) {
            ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
            // Set on each bind so a recycled spacer or a changed width does not keep an old value;
            // the params exist since the cell was inflated with its parent.
            lp.width = emptyItemWidth;
            viewHolder.itemView.setLayoutParams(lp);

        } else {
            Group group = groups.get(position - 1);

            GroupVH groupVH = (GroupVH) viewHolder;

            // Shows the one-based group number, e.g. position 1 shows "1" for groups[0].
            groupVH.groupNumberTv.setText("" + (position));

            groupVH.groupNumberTv
                    .setBackgroundResource(group.isCompleted() ? R.drawable.group_circular_orange_drawable :
                            R.drawable.group_circular_white_drawable);

            groupVH.groupNumberTv.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    // Reports code 0 and the group index from the position at bind time, e.g.
                    // tapping position 2 reports index 1.
                    itemClickListener.onItemClick(0, position - 1);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is two and both positions are spacers.
        return position == 0 || position == getItemCount() - 1 ? ITEM_TYPE_EMPTY : ITEM_TYPE_GROUP;
    }

    // One empty spacer item at each end of the list
    @Override
    public int getItemCount() {
        return groups.size() + 2;
    }

    public void setEmptyItemWidth(int emptyItemWidth) {
        this.emptyItemWidth = emptyItemWidth;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class GroupVH extends RecyclerView.ViewHolder {
        @BindView(R.id.group_number_tv)
        TextView groupNumberTv;

        public GroupVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class EmptyItemVH extends RecyclerView.ViewHolder {

        public EmptyItemVH(View view) {
            super(view);
        }
    }
}
