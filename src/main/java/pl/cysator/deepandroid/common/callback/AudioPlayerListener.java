/*
 * Callbacks for play and pause taps; each returns an int.
 */
package pl.cysator.deepandroid.common.callback;

public interface AudioPlayerListener {

    int onPlayClicked(int position, int lastSeekPosition);

    int onPauseClicked();
}
