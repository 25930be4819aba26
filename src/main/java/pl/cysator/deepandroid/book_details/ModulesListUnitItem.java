/*
 * Unit row with playback flags. changeStateIfPlaying sets exactly one of isPlaying and isPaused,
 * and stopPlayback clears both for idle. The presenter reads both flags in onPlayClick to choose
 * between pause, resume and start.
 */
package pl.cysator.deepandroid.book_details;

import pl.cysator.deepandroid.common.model.Unit;

public class ModulesListUnitItem extends ModulesListBaseItem {

    private Unit unit;
    private boolean isPlaying = false;
    private boolean isPaused = false;

    public ModulesListUnitItem(Unit unit) {
        super(TYPE_UNIT);
        this.unit = unit;
    }

    public Unit getUnit() {
        return unit;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public void changeStateIfPlaying(boolean shouldPlay) {
        isPlaying = shouldPlay;
        isPaused = !shouldPlay;
    }

    public void stopPlayback() {
        isPaused = false;
        isPlaying = false;
    }
}
