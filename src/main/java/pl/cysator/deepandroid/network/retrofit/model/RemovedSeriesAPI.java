/*
 * Series and book ids removed since last_update. A missing key leaves its list null.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import java.util.List;

public class RemovedSeriesAPI {

    private List<Long> series;
    private List<Long> books;

    public List<Long> getSeries() {
        return series;
    }

    public List<Long> getBooks() {
        return books;
    }
}
