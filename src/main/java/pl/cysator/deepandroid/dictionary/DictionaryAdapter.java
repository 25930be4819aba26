/*
 * Shows a flat list of DictionaryBaseItem entries in a RecyclerView as two row kinds, section
 * headers and word rows. getItemViewType reads each item's stored type, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder casts the item and holder to the matching
 * subclasses and fills them. The list and the word click listener are replaced from outside, and
 * the caller must then refresh the adapter.
 */
package pl.cysator.deepandroid.dictionary;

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

public class DictionaryAdapter extends RecyclerView.Adapter {

    /**
     * Each element must be a DictionarySectionItem when its type is TYPE_SECTION and a
     * DictionaryWordItem when it is TYPE_ITEM. Otherwise the casts in onBindViewHolder throw
     * ClassCastException.
     */
    private List<DictionaryBaseItem> items;
    private ItemClickListener wordItemClickListener;

    public DictionaryAdapter(List<DictionaryBaseItem> items) {
        this.items = items;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView.
     * DictionaryFragment.showDictionaryItems calls notifyDataSetChanged right after it.
     */
    public void setItems(List<DictionaryBaseItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_SECTION gets the header layout, and every other type value falls to the word-row
        // layout.
        if (viewType == DictionaryBaseItem.TYPE_SECTION) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_dictionary_section, parent, false);
            return new DictionarySectionVH(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_dictionary_item, parent, false);
            return new DictionaryItemVH(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on the item at this position having the same type the holder was created
        // for.
        if (getItemViewType(position) == DictionaryBaseItem.TYPE_ITEM) {
            setupWordItem((DictionaryWordItem) items.get(position), (DictionaryItemVH) holder, position);
        } else {
            setupSectionItem((DictionarySectionItem) items.get(position), (DictionarySectionVH) holder);
        }
    }

    private void setupWordItem(DictionaryWordItem item, DictionaryItemVH holder, int position) {
        holder.bookNameTv.setText(item.getBookName());
        holder.unitNameTv.setText(item.getUnitName());
        holder.wordTv.setText(item.getWord());
        holder.wordTranslationTv.setText(item.getWordTranslation());
        // Hides the translation line when getWordLanguage equals getWordTranslationLanguage. For
        // example, a word in "pl" with its translation in "en" keeps the line visible.
        holder.wordTranslationTv.setVisibility(item.getWordLanguage().equals(item.getWordTranslationLanguage()) ? View.GONE : View.VISIBLE);

        // wordItemClickListener is read at click time, so a listener set after binding still
        // receives the click. The callback always gets 0 as its first argument and the position
        // captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (wordItemClickListener != null) {
                wordItemClickListener.onItemClick(0, position);
            }
        });
    }

    private void setupSectionItem(DictionarySectionItem item, DictionarySectionVH holder) {
        holder.sectionTv.setText(item.getSectionName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type drives both layout choice and binding, so every item must be built
        // with TYPE_SECTION or TYPE_ITEM.
        return items.get(position).getType();
    }

    public void setWordItemClickListener(ItemClickListener clickListener) {
        wordItemClickListener = clickListener;
    }

    /**
     * ButterKnife.bind fills sectionTv in the constructor, so the holder is usable as soon as it
     * is created.
     */
    public static class DictionarySectionVH extends RecyclerView.ViewHolder {
        @BindView(R.id.section_name_tv)
        TextView sectionTv;

        public DictionarySectionVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The constructor binds all four TextViews at once. The cell_dictionary_item layout must
     * therefore contain each of their ids.
     */
    public static class DictionaryItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.word_tv)
        TextView wordTv;
        @BindView(R.id.word_translation_tv)
        TextView wordTranslationTv;
        @BindView(R.id.book_name_tv)
        TextView bookNameTv;
        @BindView(R.id.unit_name_tv)
        TextView unitNameTv;

        public DictionaryItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
