// Stand-in for LitePal (not served by any registry here): the static entry point. It keeps the
// application context, reads the database name from assets/litepal.xml and runs the finders the
// app uses on a plain SQLiteDatabase.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Scanner;

import org.litepal.crud.ModelTable;

public class LitePal {
    private static Context context;
    private static String dbName;
    private static SQLiteDatabase database;

    private LitePal() {
    }

    /** Keeps the context and the database name; closes the database of an earlier initialize. */
    public static void initialize(Context ctx) {
        if (database != null) {
            database.close();
            database = null;
        }
        context = ctx;
        try (Scanner xml = new Scanner(ctx.getAssets().open("litepal.xml"), "UTF-8")) {
            xml.findWithinHorizon("<dbname value=\"([^\"]+)\"", 0);
            dbName = xml.match().group(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The database "<dbname>.db" under context.getDatabasePath, opened on first use. */
    public static SQLiteDatabase getDatabase() {
        if (database == null) {
            File file = context.getDatabasePath(dbName + ".db");
            file.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        return database;
    }

    /** The row with this id, or null when there is none. */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = ModelTable.query(modelClass, "id = ?", new String[]{String.valueOf(id)}, 1, 0);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows with these ids, or all rows when no id is given. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return ModelTable.query(modelClass, null, null, -1, 0);
        }
        StringBuilder where = new StringBuilder("id in (?");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "" : ", ?");
            args[i] = String.valueOf(ids[i]);
        }
        return ModelTable.query(modelClass, where.append(')').toString(), args, -1, 0);
    }

    /** conditions[0] is the where clause with ? placeholders, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    public static FluentQuery limit(int value) {
        FluentQuery query = new FluentQuery();
        query.limit = value;
        return query;
    }
}
