/*
 * Renders the presenter's flat row list in a RecyclerView, choosing a module header cell or a unit
 * cell from each item's type tag. A unit cell shows counts, progress text and colour, and a status
 * icon, all taken from its unit. Its play button's selected state mirrors the row's playing flag.
 * Row taps and play taps go to listeners that are set after construction; until then, taps are
 * ignored.
 */
package pl.cysator.deepandroid.book_details;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.callback.PlayUnitClickListener;
import pl.cysator.deepandroid.common.model.Unit;

public class ModulesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ModulesListBaseItem> items;
    private ItemClickListener itemClickListener;
    private PlayUnitClickListener playUnitClickListener;

    private final Resources resources;
    /**
     * When false, play buttons are INVISIBLE rather than GONE, so unit rows keep the button's
     * space.
     */
    private final boolean isPlayingAvailable;

    public ModulesListAdapter(List<ModulesListBaseItem> items, Resources resources, boolean isPlayingAvailable) {
        this.items = items;
        this.resources = resources;
        this.isPlayingAvailable = isPlayingAvailable;
    }

    /**
     * Only swaps the reference; no notify method is called here.
     */
    public void setItems(List<ModulesListBaseItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_MODULE gets a unit cell.
        if (viewType == ModulesListBaseItem.TYPE_MODULE) {
            View moduleCell = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_module, parent, false);
            return new ModuleVH(moduleCell);
        }

        View unitCell = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_unit, parent, false);
        return new UnitVH(unitCell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ModulesListBaseItem.TYPE_MODULE) {
            setupModuleCell((ModuleVH) holder, position);
            return;
        }
        setupUnitCell((UnitVH) holder, position);
    }

    private void setupModuleCell(ModuleVH holder, int position) {
        ModulesListModuleItem moduleItem = (ModulesListModuleItem) items.get(position);
        holder.moduleNameTv.setText(moduleItem.getModule().getName());
    }

    private void setupUnitCell(final UnitVH holder, final int position) {
        final ModulesListUnitItem unitItem = (ModulesListUnitItem) items.get(position);
        //the last unit in module has a different background
        if (position == getItemCount() - 1 || getItemViewType(position + 1) == ModulesListBaseItem.TYPE_MODULE) {
            // Reached for the last row or when the next row is a module header; the bounds test
            // runs first, so getItemViewType(position + 1) never reads past the end. For [M1, U1,
            // U2, M2, U3], U2 and U3 land here and U1 goes to the else branch.
            holder.itemView.setBackgroundResource(R.drawable.shadow_left_right_bottom);
            holder.separator.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shadow_left_right);
            holder.separator.setVisibility(View.VISIBLE);
        }
        holder.titleTv.setText(unitItem.getUnit().getName());
        holder.infoTv.setText(getInfoString(unitItem.getUnit()));
        holder.progressTv.setText(getProgressString(unitItem.getUnit()));
        holder.progressTv.setTextColor(getProgressColor(unitItem.getUnit()));
        holder.statusIv.setImageResource(getStatusIcon(unitItem.getUnit()));

        // The selected state follows isPlaying only, so a paused row looks the same as an idle
        // one.
        holder.playUnitIv.setSelected(unitItem.isPlaying());

        // The lambda captures position at bind time and always reports group 0.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) itemClickListener.onItemClick(0, position);
        });

        holder.playUnitIv.setOnClickListener(view -> {
            // Play taps report the unit's server id, not the row position.
            if (playUnitClickListener != null)
                playUnitClickListener.onPlayClick(unitItem.getUnit().getServerId());
        });

        holder.playUnitIv.setVisibility(setupPlayButtonVisibility());
    }

    private int setupPlayButtonVisibility() {
        return isPlayingAvailable ? View.VISIBLE : View.INVISIBLE;
    }

    private String getInfoString(Unit unit) {
        // The plural form is picked by count, such as 1 group versus 3 groups, and then all four
        // values fill unit_info_format.
        String groupsPlural = resources.getQuantityString(R.plurals.groups_plural, unit.getGroupsCount());
        String exercisesPlural = resources.getQuantityString(R.plurals.exercises_plural, unit.getExercisesCount());
        return resources.getString(R.string.unit_info_format, unit.getGroupsCount(), groupsPlural, unit.getExercisesCount(), exercisesPlural);
    }

    @DrawableRes
    private int getStatusIcon(Unit unit) {
        // For example, 5 of 5 or more gives tick, 0 of 5 gives chevron, and 3 of 5 gives
        // chevron_double; a unit with 0 groups gets tick, since 0 >= 0.
        if (unit.getCompletedGroupsCount() >= unit.getGroupsCount()) {
            return R.drawable.tick;
        } else if (unit.getCompletedGroupsCount() == 0) {
            return R.drawable.chevron;
        } else {
            return R.drawable.chevron_double;
        }
    }

    private String getProgressString(Unit unit) {
        return resources.getString(R.string.progress_format, unit.getCompletedGroupsCount(), unit.getGroupsCount());
    }

    private int getProgressColor(Unit unit) {
        // Orange once any group is completed, grey otherwise.
        return resources.getColor((unit.getCompletedGroupsCount() > 0) ? R.color.orange : R.color.grey_2);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same tag picks the holder in onCreateViewHolder and the casts in onBindViewHolder,
        // so a row's tag and its item class must agree.
        return items.get(position).getType();
    }

    public static class ModuleVH extends RecyclerView.ViewHolder {

        @BindView(R.id.module_name_tv) TextView moduleNameTv;

        public ModuleVH(View itemView) {
            super(itemView);
            // Fills the @BindView fields through ModulesListAdapter$ModuleVH_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class UnitVH extends RecyclerView.ViewHolder {

        @BindView(R.id.unit_logo_iv) ImageView logoIv;
        @BindView(R.id.unit_title_tv) TextView titleTv;
        @BindView(R.id.unit_info_tv) TextView infoTv;
        @BindView(R.id.unit_progress_tv) TextView progressTv;
        @BindView(R.id.status_iv) ImageView statusIv;
        @BindView(R.id.separator_v) View separator;
        @BindView(R.id.play_unit_iv) ImageView playUnitIv;

        UnitVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Listeners may stay null; both click handlers check for null before calling.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPlayUnitClickListener(PlayUnitClickListener playUnitClickListener) {
        this.playUnitClickListener = playUnitClickListener;
    }

}
