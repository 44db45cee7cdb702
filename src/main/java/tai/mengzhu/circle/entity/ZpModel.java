/*
 * A LitePal-stored row for one of the user's works, with name, cover path, janjie and type text.
 * id has a getter but no setter; LitePal fills it on save(), and MainActivity passes it to
 * AddxsActivity to edit that row.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A work of the user's own; path holds its cover image.
 */
public class ZpModel extends LitePalSupport {
    private long id;
    private String name;
    private String path;
    private String janjie;
    private String type;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getJanjie() {
        return janjie;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setJanjie(String janjie) {
        this.janjie = janjie;
    }

    public void setType(String type) {
        this.type = type;
    }
}
