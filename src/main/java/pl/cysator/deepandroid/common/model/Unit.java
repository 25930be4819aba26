/*
 * Holds a unit's data and its progress through its groups, and converts it from UnitAPI and to and
 * from UnitDB. Completion is judged by comparing the completed-groups counter with the server's
 * group count. The length of the groups list plays no part in it. Groups travel from the API and
 * back from the database, but are not written by toDBUnit. The date of the last completed group is
 * stored as text and parsed back with Joda-Time.
 */
package pl.cysator.deepandroid.common.model;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import pl.cysator.deepandroid.database.model.UnitDB;
import pl.cysator.deepandroid.network.retrofit.model.UnitAPI;

/**
 * Shared form of a unit. It converts between UnitAPI and UnitDB, and counts its completed groups
 * against its groups.
 */
public class Unit {

    private long serverId;

    private String name;

    private String imageUrl;

    /**
     * Given by the server and separate from groups, which may be null or partly loaded;
     * isCompleted uses only this count.
     */
    private int groupsCount;

    private int completedGroupsCount;

    private int exercisesCount;

    /**
     * -1 until a group is completed, as in UnitDB.
     */
    private long lastCompletedGroup = -1;

    /**
     * Stored as text in UnitDB; null until a group is completed.
     */
    private DateTime lastCompletedGroupDate;

    /**
     * Null when neither the API nor the database record supplied any groups.
     */
    private List<Group> groups;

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

    public DateTime getLastCompletedGroupDate() {
        return lastCompletedGroupDate;
    }

    public void setLastCompletedGroupDate(DateTime lastCompletedGroupDate) {
        this.lastCompletedGroupDate = lastCompletedGroupDate;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    /**
     * Completed once as many groups are completed as the unit has.
     */
    public boolean isCompleted() {
        // With groupsCount 4, the unit is completed at 4 (or more) completed groups and not at 3.
        // A unit with 0 groups counts as completed from the start.
        return completedGroupsCount >= groupsCount;
    }

    /**
     * Progress fields are not on the API model, so completedGroupsCount stays 0,
     * lastCompletedGroup -1 and the date null.
     */
    public static Unit fromAPIUnit(UnitAPI apiUnit) {
        Unit unit = new Unit();
        unit.setServerId(apiUnit.getId());
        unit.setName(apiUnit.getName());
        unit.setImageUrl(apiUnit.getImageUrl());
        unit.setGroupsCount(apiUnit.getGroupsCount());
        unit.setExercisesCount(apiUnit.getExercisesCount());
        if (apiUnit.getGroups() != null) {
            unit.setGroups(Group.fromAPIGroups(apiUnit.getGroups()));
        }
        return unit;
    }

    public static List<Unit> fromAPIUnits(List<UnitAPI> apiUnits) {
        List<Unit> units = new ArrayList<>();
        for (UnitAPI apiUnit : apiUnits) {
            units.add(fromAPIUnit(apiUnit));
        }
        return units;
    }

    /**
     * Groups are stored separately (see DatabaseStorage.createOrUpdateGroups), so they are not
     * written here.
     */
    public UnitDB toDBUnit() {
        UnitDB unitDB = new UnitDB();
        unitDB.setServerId(getServerId());
        unitDB.setName(getName());
        unitDB.setImageUrl(getImageUrl());
        unitDB.setGroupsCount(getGroupsCount());
        unitDB.setCompletedGroupsCount(getCompletedGroupsCount());
        unitDB.setExercisesCount(getExercisesCount());
        unitDB.setLastCompletedGroup(getLastCompletedGroup());
        if (getLastCompletedGroupDate() != null) {
            // Joda's toString gives ISO-8601 text with the offset, which DateTime.parse in
            // fromDBUnit reads back.
            unitDB.setLastCompletedGroupDate(getLastCompletedGroupDate().toString());
        }
        return unitDB;
    }

    public static RealmList<UnitDB> toDBUnits(List<Unit> units) {
        RealmList<UnitDB> unitsDB = new RealmList<>();
        for (Unit unit : units) {
            unitsDB.add(unit.toDBUnit());
        }
        return unitsDB;
    }

    public static Unit fromDBUnit(UnitDB unitDB) {
        Unit unit = new Unit();
        unit.setServerId(unitDB.getServerId());
        unit.setName(unitDB.getName());
        unit.setImageUrl(unitDB.getImageUrl());
        unit.setGroupsCount(unitDB.getGroupsCount());
        unit.setCompletedGroupsCount(unitDB.getCompletedGroupsCount());
        unit.setExercisesCount(unitDB.getExercisesCount());
        unit.setLastCompletedGroup(unitDB.getLastCompletedGroup());
        // A stored null leaves the date null instead of being parsed.
        if (unitDB.getLastCompletedGroupDate() != null) {
            unit.setLastCompletedGroupDate(DateTime.parse(unitDB.getLastCompletedGroupDate()));
        }
        // Groups are read back from the record if present, although toDBUnit does not write them.
        if (unitDB.getGroups() != null) {
            unit.setGroups(Group.fromDBGroups(unitDB.getGroups()));
        }
        return unit;
    }

    public static List<Unit> fromDBUnits(List<UnitDB> unitsDB) {
        List<Unit> units = new ArrayList<>();
        for (UnitDB unitDB : unitsDB) {
            units.add(fromDBUnit(unitDB));
        }
        return units;
    }
}
