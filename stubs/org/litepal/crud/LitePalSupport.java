// Stand-in for LitePal's LitePalSupport (not served by any registry here): the base class of the
// app's models; save() inserts or updates the model's row through ModelTable.
package org.litepal.crud;

public class LitePalSupport {
    /** Id of the row this object was loaded from or last saved to; 0 while it has none. */
    transient long savedId;

    /** Updates the row this object was loaded from or saved to, else inserts one and sets its id. */
    public boolean save() {
        // Errors propagate here; LitePal's save() instead returns false.
        return ModelTable.save(this);
    }
}
