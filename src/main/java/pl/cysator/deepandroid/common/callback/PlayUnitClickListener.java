/*
 * Callback for a tap on the play control of a unit.
 */
package pl.cysator.deepandroid.common.callback;

public interface PlayUnitClickListener {

    void onPlayClick(long unitId);
}
