/*
 * Stores one book as a Realm row, keyed by serverId. It keeps catalogue fields, an ordered list of
 * ModuleDB children, an optional PurchaseDB link and the user's progress fields. Every member is a
 * plain getter or setter, so no value is checked or derived here, and callers are responsible for
 * keeping related fields consistent.
 */
package pl.cysator.deepandroid.database.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class BookDB extends RealmObject {

    /**
     * Realm keeps this value unique among BookDB rows, so storing a second book with the same
     * serverId either fails or, with an update-style insert, replaces the first.
     */
    @PrimaryKey
    private long serverId;
    private String title;
    private String level;
    private String inAppId;
    private String coverUrl;
    /**
     * unitsCount and modulesCount are stored numbers that nothing here computes from modules. They
     * stay accurate only if whoever writes the list also updates them.
     */
    private int unitsCount;
    private int modulesCount;
    /**
     * Realm to-many link kept in insertion order; the ModuleDB items are their own primary-keyed
     * rows, not embedded copies.
     */
    private RealmList<ModuleDB> modules;
    private PurchaseDB purchase;

    /**
     * Progress fields start at zero or null for a new book; lastCompletedUnit is a bare long
     * rather than a link to a UnitDB row.
     */
    private int completedUnitsCount;
    private long lastCompletedUnit;
    private Date lastUsageDate;
    private Date updateAt;

    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing the value from getBought
     * throws when it is null.
     */
    private Boolean isBought;

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getInAppId() {
        return inAppId;
    }

    public void setInAppId(String inAppId) {
        this.inAppId = inAppId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getUnitsCount() {
        return unitsCount;
    }

    public void setUnitsCount(int unitsCount) {
        this.unitsCount = unitsCount;
    }

    public int getModulesCount() {
        return modulesCount;
    }

    public void setModulesCount(int modulesCount) {
        this.modulesCount = modulesCount;
    }

    public RealmList<ModuleDB> getModules() {
        return modules;
    }

    public void setModules(RealmList<ModuleDB> modules) {
        this.modules = modules;
    }

    public PurchaseDB getPurchase() {
        return purchase;
    }

    public void setPurchase(PurchaseDB purchase) {
        this.purchase = purchase;
    }

    public Date getLastUsageDate() {
        return lastUsageDate;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setLastUsageDate(Date lastUsageDate) {
        this.lastUsageDate = lastUsageDate;
    }

    public int getCompletedUnitsCount() {
        return completedUnitsCount;
    }

    public void setCompletedUnitsCount(int completedUnitsCount) {
        this.completedUnitsCount = completedUnitsCount;
    }

    public long getLastCompletedUnit() {
        return lastCompletedUnit;
    }

    public void setLastCompletedUnit(long lastCompletedUnit) {
        this.lastCompletedUnit = lastCompletedUnit;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    public Boolean getBought() {
        return isBought;
    }

    public void setBought(Boolean bought) {
        isBought = bought;
    }
}
