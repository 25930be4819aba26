/*
 * Persistent records for a unit, a named progress entry, a word with its translations, and a
 * translation, stored as Realm objects. A unit is found by its server id and holds its groups in a
 * Realm list next to count and completion fields that are stored as given and not worked out from
 * that list. Each class keeps a public no-argument constructor, which Realm needs to build objects
 * it reads back.
 */
package pl.cysator.deepandroid.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UnitDB extends RealmObject {

    /**
     * Realm treats this as the unique key, so two units cannot be stored with the same server id.
     */
    @PrimaryKey
    private long serverId;
    private String name;
    private String imageUrl;
    /**
     * Kept apart from the groups list, so it only changes through its setter and can differ from
     * the list size.
     */
    private int groupsCount;
    private int completedGroupsCount;
    private int exercisesCount;
    private long lastCompletedGroup;
    private RealmList<GroupDB> groups;
    private String lastCompletedGroupDate;

    /**
     * A fresh unit starts with no completed groups and holds -1 as the last completed group
     * instead of the default 0.
     */
    public UnitDB(){
        completedGroupsCount = 0;
        lastCompletedGroup = -1;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getGroupsCount() {
        return groupsCount;
    }

    public void setGroupsCount(int groupsCount) {
        this.groupsCount = groupsCount;
    }

    public int getCompletedGroupsCount() {
        return completedGroupsCount;
    }

    public void setCompletedGroupsCount(int completedGroupsCount) {
        this.completedGroupsCount = completedGroupsCount;
    }

    public int getExercisesCount() {
        return exercisesCount;
    }

    public void setExercisesCount(int exercisesCount) {
        this.exercisesCount = exercisesCount;
    }

    public long getLastCompletedGroup() {
        return lastCompletedGroup;
    }

    public void setLastCompletedGroup(long lastCompletedGroup) {
        this.lastCompletedGroup = lastCompletedGroup;
    }

    /**
     * The returned list belongs to this object; once the unit is stored, changes to it go through
     * Realm like any other field.
     */
    public RealmList<GroupDB> getGroups() {
        return groups;
    }

    public void setGroups(RealmList<GroupDB> groups) {
        this.groups = groups;
    }

    public String getLastCompletedGroupDate() {
        return lastCompletedGroupDate;
    }

    public void setLastCompletedGroupDate(String lastCompletedGroupDate) {
        this.lastCompletedGroupDate = lastCompletedGroupDate;
    }
}
