/*
 * LitePal-persistable record with an id, a zpid value of the kind also held by EditModel, and
 * zjname, zjnum and zjcontent fields.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class ZjModel extends LitePalSupport {
    private long id;

    private long zpid;

    private String zjname;

    private int zjnum;

    private String zjcontent;



    /**
     * Sets only zjcontent, so zjname stays null and id, zpid and zjnum stay 0 until the setters
     * are called.
     */
    public ZjModel( String zjcontent) {
        this.zjcontent = zjcontent;
    }

    /**
     * Sets only zjname and zjnum, so zjcontent stays null; the class has no no-argument
     * constructor.
     */
    public ZjModel(String zjname, int zjnum) {
        this.zjname = zjname;
        this.zjnum = zjnum;
    }

    public long getId() {
        return id;
    }

    public String getZjcontent() {
        return zjcontent;
    }

    public String getZjname() {
        return zjname;
    }


    public int getZjnum() {
        return zjnum;
    }

    public long getZpid() {
        return zpid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setZjcontent(String zjcontent) {
        this.zjcontent = zjcontent;
    }

    public void setZjname(String zjname) {
        this.zjname = zjname;
    }

    public void setZjnum(int zjnum) {
        this.zjnum = zjnum;
    }

    public void setZpid(long zpid) {
        this.zpid = zpid;
    }

}
