/*
 * Callbacks for unit playback ending or being stopped, identified by unit ids.
 */
package pl.cysator.deepandroid.common.callback;

public interface BookPlaybackCallback {

    void onUnitEnded(long unitId, long nextUnitId);

    void onPlaybackStopped(long unitId);
}
