/*
 * LitePal-persistable record with public id, name, image, mdesc, type and content fields, none of
 * them checked.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class XsModel extends LitePalSupport {
        public long id;
        public String name;
        public String image;
        public String mdesc;
        public String type;
        public String content;
}
