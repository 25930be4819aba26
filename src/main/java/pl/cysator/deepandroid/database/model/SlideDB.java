/*
 * Stores one slide as a Realm row keyed by serverId. It holds a title, content, an integer type
 * and an audio reference. GroupDB holds these rows in its slides list and finds them by serverId.
 */
package pl.cysator.deepandroid.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SlideDB extends RealmObject {

    /**
     * Realm keeps serverId unique among SlideDB rows.
     */
    @PrimaryKey
    private long serverId;
    private String title;
    private String content;
    /**
     * The meaning of each type value is not defined in this class; it is stored and returned as
     * given.
     */
    private int type;
    private String mp3;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }
}
