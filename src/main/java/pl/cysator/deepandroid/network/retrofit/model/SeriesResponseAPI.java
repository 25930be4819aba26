/*
 * Delta reply for getSeries: series created and updated since last_update, plus removed series and
 * book ids. Absent keys stay null.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import java.util.List;

public class SeriesResponseAPI {

    private List<SeriesAPI> created;
    private List<SeriesAPI> updated;
    private RemovedSeriesAPI removed;

    public List<SeriesAPI> getCreated() {
        return created;
    }

    public List<SeriesAPI> getUpdated() {
        return updated;
    }

    public RemovedSeriesAPI getRemoved() {
        return removed;
    }
}
