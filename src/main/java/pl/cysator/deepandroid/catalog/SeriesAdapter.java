/*
 * Shows one cell per series with its name, an optional description and a cover loaded through
 * Picasso. The list is held by reference; setSeriesList only swaps it, so the caller must notify
 * the adapter. Taps go to the current ItemClickListener with section 0 and the cell's position.
 */
package pl.cysator.deepandroid.catalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.callback.ItemClickListener;
import pl.cysator.deepandroid.common.model.Series;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesVH> {
    private List<Series> seriesList;
    private Picasso picasso;

    private ItemClickListener itemClickListener;

    public SeriesAdapter(List<Series> seriesList, Picasso picasso) {
        this.seriesList = seriesList;
        this.picasso = picasso;
    }

    /**
     * No change is signalled here; CatalogFragment calls notifyDataSetChanged right after.
     */
    public void setSeriesList(List<Series> seriesList) {
        this.seriesList = seriesList;
    }

    @Override
    public SeriesVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_series, parent, false));
    }

    @Override
    public void onBindViewHolder(final SeriesVH holder, final int position) {
        final Series series = seriesList.get(position);

        holder.nameTv.setText(series.getName());
        holder.descriptionTv.setText(series.getDescription());
        // A null or empty description hides the view, so those cells collapse to name and cover.
        holder.descriptionTv.setVisibility(series.getDescription() != null && !series.getDescription().isEmpty() ? View.VISIBLE : View.GONE);

        // The listener is read at click time, so one set after binding still gets the tap; the
        // position is the one captured when this cell was bound.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(0, position);
            }
        });

        holder.setCoverImage(series.getCoverUrl());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return seriesList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public class SeriesVH extends RecyclerView.ViewHolder {
        @BindView(R.id.series_name_tv)
        public TextView nameTv;
        @BindView(R.id.series_description_tv)
        public TextView descriptionTv;
        @BindView(R.id.series_cover_iv)
        public ImageView coverIv;

        public SeriesVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setCoverImage(String coverUrl) {
            // post defers loading until coverIv has been laid out, so getMeasuredHeight gives the
            // real height rather than the 0 of a fresh view. The width comes from a fixed
            // dimension, and centerInside scales the image to fit within both bounds.
            coverIv.post(() -> picasso.load(coverUrl)
                    .resize(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.series_cell_cover_img_width), coverIv.getMeasuredHeight())
                    .centerInside()
                    .into(coverIv));
        }
    }
}
