/*
 * Callback for a tap identified by section and position within it.
 */
package pl.cysator.deepandroid.common.callback;

public interface ItemClickListener {

    void onItemClick(int section, int position);
}
