/*
 * Persistable record of a document's title, path and integer type, stored through the LitePal ORM
 * because it extends LitePalSupport. Title and path are kept non-null: the constructors and
 * setters reject null, and the no-argument form fills in empty strings and 0.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
    private String title;
    private String path;
    private int type;

    public DocumentModel() {
        // Mask 7 is 1|2|4, so all three arguments are replaced (title "", path "", type 0), and
        // the nulls passed here are never used.
        this(null, null,0, 7, null);
    }

    public DocumentModel(String title, String path,int type) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        this.title = title;
        this.path = path;
        this.type = type;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public DocumentModel(String title, String path, int type,int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : path, (mask & 4) != 0 ? 0 : type);
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }


    /**
     * Type has no range check, so any int is stored.
     */
    public final void setType(int type) {
        this.type = type;
    }
}
