/*
 * LitePal-persistable record holding a single public long, zpid.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class EditModel extends LitePalSupport {
    public long zpid;

}
