/*
 * Adapts a list of string resources to a Spinner. Subclasses supply only the string for each
 * position. Both the closed view and the drop-down rows go through one binder, which differs only
 * in the Android layout it inflates.
 */
package pl.cysator.deepandroid.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * Spinner adapter whose rows show the string of getTitleForItem.
 */
public abstract class DeepSpinnerAdapter extends BaseAdapter {

    protected abstract @StringRes int getTitleForItem(int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The stock closed-spinner layout and the stock drop-down layout both have a TextView as
        // their root, which the cast in bindTitle depends on.
        return bindTitle(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindTitle(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindTitle(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled convertView is reused as it is and only its text is replaced, which avoids
        // inflating a new row on every scroll.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        view.setText(getTitleForItem(position));
        return view;
    }
}
