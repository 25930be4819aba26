/*
 * Events the book details screen forwards to its presenter: resume, background playback, unit end
 * and playback stop.
 */
package pl.cysator.deepandroid.book_details;

import pl.cysator.deepandroid.base.BasePresenter;

public interface BookDetailsPresenter extends BasePresenter<BookDetailsView> {

    void onViewResumed();

    void onStartBackgroundPlayback();

    void onUnitPlaybackEnded(long endedUnitId, long nextUnitStartPosition);
    void onPlaybackStopped(long unitId);
}
