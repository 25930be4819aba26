/*
 * Delta reply for getModules: modules created and updated since last_update, plus removed module
 * and unit ids. Absent keys stay null.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import java.util.List;

public class ModulesResponseAPI {

    private List<ModuleAPI> created;
    private List<ModuleAPI> updated;
    private RemovedModulesAPI removed;

    public List<ModuleAPI> getCreated() {
        return created;
    }

    public List<ModuleAPI> getUpdated() {
        return updated;
    }

    public RemovedModulesAPI getRemoved() {
        return removed;
    }
}
