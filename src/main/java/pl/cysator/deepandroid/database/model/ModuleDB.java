/*
 * Stores a Realm module keyed by serverId that holds a name and an ordered list of UnitDB rows.
 * Two helpers search that list by unit serverId.
 */
package pl.cysator.deepandroid.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModuleDB extends RealmObject {

    @PrimaryKey
    private long serverId;
    private String name;
    private RealmList<UnitDB> units;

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

    public RealmList<UnitDB> getUnits() {
        return units;
    }

    public void setUnits(RealmList<UnitDB> units) {
        this.units = units;
    }

    /**
     * Loops over units itself instead of calling getUnitWithId, but gives the same answer: true at
     * the first unit whose serverId equals id.
     */
    public boolean containsUnitWithId(long id) {
        for (UnitDB unitDB : units) {
            if (unitDB.getServerId() == id) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first matching unit in list order, or null when none matches.
     */
    public UnitDB getUnitWithId(long id) {
        for (UnitDB unitDB : units) {
            if (unitDB.getServerId() == id) {
                return unitDB;
            }
        }

        return null;
    }
}
