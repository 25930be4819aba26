/*
 * Domain model for a module: a server-identified, named list of Unit objects. It converts from the
 * Retrofit ModuleAPI and to and from the Realm ModuleDB. Each conversion copies the server id and
 * name unchanged and hands the units to Unit's list converters.
 */
package pl.cysator.deepandroid.common.model;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.deepandroid.database.model.ModuleDB;
import pl.cysator.deepandroid.network.retrofit.model.ModuleAPI;

public class Module {

    private long serverId;

    private String name;

    private List<Unit> units;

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

    public List<Unit> getUnits() {
        return units;
    }

    public void setUnits(List<Unit> units) {
        this.units = units;
    }

    /**
     * Keeps the API order. A null list is not accepted, because the for-each loop would throw.
     */
    public static List<Module> fromAPIModules(List<ModuleAPI> apiModules) {
        List<Module> modules = new ArrayList<>();
        for (ModuleAPI apiModule : apiModules) {
            modules.add(fromAPIModule(apiModule));
        }
        return modules;
    }

    public static Module fromAPIModule(ModuleAPI apiModule) {
        Module module = new Module();
        module.setServerId(apiModule.getId());
        module.setName(apiModule.getName());
        module.setUnits(Unit.fromAPIUnits(apiModule.getUnits()));
        return module;
    }

    /**
     * Units are copied only when present, so for a module with null units, setUnits on the
     * ModuleDB is never called.
     */
    public ModuleDB toDBModule() {
        ModuleDB moduleDB = new ModuleDB();
        moduleDB.setServerId(getServerId());
        moduleDB.setName(getName());
        if (getUnits() != null) {
            moduleDB.setUnits(Unit.toDBUnits(getUnits()));
        }
        return moduleDB;
    }

    /**
     * Passes the stored units straight to Unit.fromDBUnits, with no null check at this level.
     */
    public static Module fromDBModule(ModuleDB moduleDB) {
        Module module = new Module();
        module.setServerId(moduleDB.getServerId());
        module.setName(moduleDB.getName());
        module.setUnits(Unit.fromDBUnits(moduleDB.getUnits()));
        return module;
    }

    /**
     * Returns a plain ArrayList of new domain objects, in the same order as the Realm list.
     */
    public static List<Module> fromDBModules(RealmList<ModuleDB> moduleDBs) {
        List<Module> modules = new ArrayList<>();
        for (ModuleDB moduleDB : moduleDBs) {
            modules.add(fromDBModule(moduleDB));
        }
        return modules;
    }

}
