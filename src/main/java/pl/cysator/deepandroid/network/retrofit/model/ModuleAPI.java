/*
 * Gson model of a module: its id, its name and its units. Used by both the book content and the
 * modules delta replies.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import java.util.List;

public class ModuleAPI {

    private long id;
    private String name;
    private List<UnitAPI> units;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<UnitAPI> getUnits() {
        return units;
    }
}
