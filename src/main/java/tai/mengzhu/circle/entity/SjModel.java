package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A book on the shelf: its .txt file, cover and reading position (page num of tatol).
 */
public class SjModel extends LitePalSupport {
    public Long id;
    public String name;
    public String path;
    public String imagepath;
    public String type;
    /**
     * Both are 0 when saved; the reader sets tatol to the page count and num to the page, from 0.
     */
    public int num;
    public int tatol;
}
