// Stand-in for LitePal's FluentQuery (not served by any registry here): the query object that
// LitePal.where() and LitePal.limit() return; find() runs it as one select.
package org.litepal;

import java.util.Arrays;
import java.util.List;

import org.litepal.crud.ModelTable;

public class FluentQuery {
    String[] conditions;
    int limit = -1;
    int offset;

    FluentQuery() {
    }

    /** Skips this many rows; used together with LitePal.limit(int). */
    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    /** One new object per matching row. */
    public <T> List<T> find(Class<T> modelClass) {
        if (conditions == null) {
            return ModelTable.query(modelClass, null, null, limit, offset);
        }
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return ModelTable.query(modelClass, conditions[0], args, limit, offset);
    }
}
