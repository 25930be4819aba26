/*
 * Delta reply for getGroups: groups created and updated since last_update, plus the ids removed
 * per kind. Any part is null when its key is absent.
 */
package pl.cysator.deepandroid.network.retrofit.model;

import java.util.List;

public class GroupsResponseAPI {

    private List<GroupAPI> created;
    private List<GroupAPI> updated;
    private RemovedGroupsAPI removed;

    public List<GroupAPI> getCreated() {
        return created;
    }

    public List<GroupAPI> getUpdated() {
        return updated;
    }

    public RemovedGroupsAPI getRemoved() {
        return removed;
    }
}
