// Stand-in for LitePal (not served by any registry here): the static entry point. It keeps the
// application context, reads the database name from assets/litepal.xml and runs the finders the
// app uses on a plain SQLiteDatabase.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.crud.ModelTable;

public class LitePal {
    private static final Pattern DB_NAME = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"");

    private static Context context;
    private static String dbName;
    private static SQLiteDatabase database;

    private LitePal() {
    }

    /** Keeps the application context and reads the database name; the file is opened on first use. */
    public static void initialize(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        String name = readDbName(app);
        synchronized (LitePal.class) {
            // A new initialize (e.g. a new application in the next test) must not reuse the old file.
            if (database != null && database.isOpen()) {
                database.close();
            }
            database = null;
            context = app;
            dbName = name;
        }
    }

    /** The open database "<dbname>.db" under context.getDatabasePath; opened on first call. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (database == null || !database.isOpen()) {
            File file = context.getDatabasePath(dbName);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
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
        if (ids == null || ids.length == 0) {
            return ModelTable.query(modelClass, null, null, -1, 0);
        }
        StringBuilder where = new StringBuilder("id in (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(ids[i]);
        }
        where.append(')');
        return ModelTable.query(modelClass, where.toString(), args, -1, 0);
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

    private static String readDbName(Context ctx) {
        String xml;
        try (InputStream in = ctx.getAssets().open("litepal.xml")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            xml = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("assets/litepal.xml could not be read", e);
        }
        Matcher m = DB_NAME.matcher(xml);
        if (!m.find()) {
            throw new IllegalStateException("assets/litepal.xml has no <dbname value=\"...\" />");
        }
        String name = m.group(1).trim();
        return name.toLowerCase(Locale.ROOT).endsWith(".db") ? name : name + ".db";
    }
}
