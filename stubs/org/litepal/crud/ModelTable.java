// Stand-in for LitePal's table mapping (not served by any registry here): maps a model's fields
// onto a table named after the lowercased simple class name, creates missing tables and columns,
// reads rows into new objects and writes objects back. Values always go in as SQL parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.litepal.LitePal;

public final class ModelTable {
    private static final String ID = "id";

    private static SQLiteDatabase checkedDb;
    private static final Set<String> checkedTables = new HashSet<>();

    private ModelTable() {
    }

    /**
     * Runs "select * from table [where ...] [limit ...] [offset ...]" and returns one new object
     * per row. limit < 0 means no limit, offset <= 0 means no offset.
     */
    public static <T> List<T> query(Class<T> modelClass, String where, String[] whereArgs, int limit, int offset) {
        SQLiteDatabase db = LitePal.getDatabase();
        List<Field> fields = columns(modelClass);
        ensureTable(db, modelClass, fields);
        StringBuilder sql = new StringBuilder("select * from ").append(tableName(modelClass));
        if (where != null && where.trim().length() > 0) {
            sql.append(" where ").append(where);
        }
        // limit and offset are ints, so appending them cannot inject anything.
        if (limit >= 0 || offset > 0) {
            sql.append(" limit ").append(limit >= 0 ? limit : -1);
        }
        if (offset > 0) {
            sql.append(" offset ").append(offset);
        }
        List<T> result = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql.toString(), whereArgs);
        try {
            int idIndex = cursor.getColumnIndex(ID);
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(column(field));
                    if (index >= 0) {
                        readColumn(cursor, index, model, field);
                    }
                }
                if (model instanceof LitePalSupport && idIndex >= 0) {
                    ((LitePalSupport) model).savedId = cursor.getLong(idIndex);
                }
                result.add(model);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    /** See LitePalSupport.save(). */
    static boolean save(LitePalSupport model) {
        SQLiteDatabase db = LitePal.getDatabase();
        Class<?> modelClass = model.getClass();
        List<Field> fields = columns(modelClass);
        ensureTable(db, modelClass, fields);
        String table = tableName(modelClass);
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : fields) {
                if (ID.equals(column(field))) {
                    idField = field;
                } else {
                    putValue(values, column(field), field.get(model));
                }
            }
            if (model.savedId > 0) {
                ContentValues update = new ContentValues(values);
                // Keeps the row's own id; also keeps the set list non-empty for id-only models.
                update.put(ID, model.savedId);
                int changed = db.update(table, update, "id = ?", new String[]{String.valueOf(model.savedId)});
                if (changed > 0) {
                    writeId(model, idField, model.savedId);
                    return true;
                }
                // The row is gone: store the object again as a new row.
            }
            long rowId = db.insert(table, ID, values);
            if (rowId == -1) {
                return false;
            }
            model.savedId = rowId;
            writeId(model, idField, rowId);
            return true;
        } catch (SQLException e) {
            Log.e("LitePal", "save failed for " + modelClass.getName(), e);
            return false;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String column(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    /** Mapped fields of the class and its superclasses below LitePalSupport. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> result = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                // A subclass field hides a superclass field of the same column name.
                if (names.add(column(field))) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }

    /** SQLite column type for a field type, or null when the field is not mapped. */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class) {
            return "TEXT";
        }
        return null;
    }

    /** Creates the table if missing and adds columns for fields the table does not have yet. */
    private static synchronized void ensureTable(SQLiteDatabase db, Class<?> modelClass, List<Field> fields) {
        if (db != checkedDb) {
            checkedDb = db;
            checkedTables.clear();
        }
        String table = tableName(modelClass);
        if (checkedTables.contains(table)) {
            return;
        }
        StringBuilder create = new StringBuilder("create table if not exists ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            if (!ID.equals(column(field))) {
                create.append(", ").append(column(field)).append(' ').append(sqlType(field.getType()));
            }
        }
        create.append(')');
        db.execSQL(create.toString());
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("pragma table_info(" + table + ")", null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!existing.contains(column(field))) {
                db.execSQL("alter table " + table + " add column " + column(field) + " " + sqlType(field.getType()));
            }
        }
        checkedTables.add(table);
    }

    private static void readColumn(Cursor cursor, int index, Object model, Field field) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (cursor.isNull(index)) {
            if (!t.isPrimitive()) {
                field.set(model, null);
            }
        } else if (t == String.class) {
            field.set(model, cursor.getString(index));
        } else if (t == int.class || t == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (t == long.class || t == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (t == short.class || t == Short.class) {
            field.set(model, cursor.getShort(index));
        } else if (t == byte.class || t == Byte.class) {
            field.set(model, (byte) cursor.getInt(index));
        } else if (t == boolean.class || t == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (t == float.class || t == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (t == double.class || t == Double.class) {
            field.set(model, cursor.getDouble(index));
        }
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    /** Writes the row id into the model's id field when it is a long, Long, int or Integer. */
    private static void writeId(Object model, Field idField, long id) throws IllegalAccessException {
        if (idField == null) {
            return;
        }
        Class<?> t = idField.getType();
        if (t == long.class || t == Long.class) {
            idField.set(model, id);
        } else if (t == int.class || t == Integer.class) {
            idField.set(model, (int) id);
        }
    }

    /**
     * A new object through its no-arg constructor; a class without one (ZjModel) is made through
     * its shortest constructor that accepts null / 0 / false arguments.
     */
    private static <T> T newInstance(Class<T> modelClass) {
        Constructor<?>[] constructors = modelClass.getDeclaredConstructors();
        Arrays.sort(constructors, new Comparator<Constructor<?>>() {
            @Override
            public int compare(Constructor<?> a, Constructor<?> b) {
                return a.getParameterTypes().length - b.getParameterTypes().length;
            }
        });
        Throwable last = null;
        for (Constructor<?> constructor : constructors) {
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = defaultValue(types[i]);
            }
            try {
                constructor.setAccessible(true);
                return modelClass.cast(constructor.newInstance(args));
            } catch (InvocationTargetException e) {
                last = e.getCause();
            } catch (ReflectiveOperationException | RuntimeException e) {
                last = e;
            }
        }
        throw new IllegalStateException("cannot create " + modelClass.getName(), last);
    }

    private static Object defaultValue(Class<?> t) {
        if (t == boolean.class) {
            return Boolean.FALSE;
        } else if (t == char.class) {
            return '\0';
        } else if (t == byte.class) {
            return (byte) 0;
        } else if (t == short.class) {
            return (short) 0;
        } else if (t == int.class) {
            return 0;
        } else if (t == long.class) {
            return 0L;
        } else if (t == float.class) {
            return 0f;
        } else if (t == double.class) {
            return 0d;
        }
        return null;
    }
}
