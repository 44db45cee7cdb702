// Stand-in for LitePal's table mapping (not served by any registry here): maps a model's fields
// onto a table named after the lowercased simple class name, creates missing tables, reads rows
// into new objects and writes objects back. Values always go in as SQL parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

public final class ModelTable {
    private ModelTable() {
    }

    /** One new object per row of "select * from table [where ...] limit ... offset ..." (limit -1: all). */
    public static <T> List<T> query(Class<T> modelClass, String where, String[] whereArgs, int limit, int offset) {
        SQLiteDatabase db = LitePal.getDatabase();
        List<Field> fields = columns(modelClass);
        // Tables are created on first use here, whereas LitePal creates them from the litepal.xml
        // mapping when the database opens.
        String sql = "select * from " + createTable(db, modelClass)
                + (where == null ? "" : " where " + where) + " limit " + limit + " offset " + offset;
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, whereArgs)) {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : fields) {
                    int i = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> t = field.getType();
                    if (cursor.isNull(i)) {
                        continue;
                    } else if (t == String.class) {
                        field.set(model, cursor.getString(i));
                    } else if (t == int.class || t == Integer.class) {
                        field.set(model, cursor.getInt(i));
                    } else {
                        field.set(model, cursor.getLong(i));
                    }
                }
                ((LitePalSupport) model).savedId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** See LitePalSupport.save(). */
    static boolean save(LitePalSupport model) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = createTable(db, model.getClass());
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (field.getName().equals("id")) {
                    idField = field;
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
            if (model.savedId > 0) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(model.savedId)}) > 0;
            }
            model.savedId = db.insert(table, null, values);
            if (idField != null && model.savedId != -1) {
                idField.set(model, model.savedId);
            }
            return model.savedId != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The model's non-static fields (the models use int, long, Long and String only). */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> result = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    /** Creates the model's table if it does not exist yet and returns its name. */
    private static String createTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            if (!field.getName().equals("id")) {
                sql.append(", ").append(field.getName())
                        .append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
        }
        db.execSQL(sql.append(')').toString());
        return table;
    }

    /** A new object: through the no-arg constructor, else (ZjModel) a declared one given 0 / null. */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            Constructor<?> constructor = modelClass.getDeclaredConstructors()[0];
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0) : null;
            }
            return modelClass.cast(constructor.newInstance(args));
        }
    }
}
