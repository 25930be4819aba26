package pl.cysator.deepandroid.network.retrofit.model;

import java.util.List;

/**
 * Removal IDs from a modules response. Either list is null when its key is absent.
 */
public class RemovedModulesAPI {

    private List<Long> modules;
    private List<Long> units;

    /*
     * Modules IDs that are not available anymore.
     */
    public List<Long> getModules() {
        return modules;
    }

    /*
     * Units IDs that are not available anymore.
     */
    public List<Long> getUnits() {
        return units;
    }
}
