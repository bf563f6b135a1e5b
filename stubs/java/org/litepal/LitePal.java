// Stand-in for LitePal (org.litepal.LitePal), written from the project's callers: one SQLite file,
// a table per model class named after the class, columns from its fields, an auto "id" column.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(null, column);
    }

    /** conditions[0] is the where clause, the rest are its "?" arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions, null);
    }

    public static UpdateOrDeleteExecutor updateAllAsync(Class<?> modelClass, ContentValues values, String... conditions) {
        String table = table(modelClass);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return new UpdateOrDeleteExecutor(() -> db.update(table, values, where, args));
    }

    /** Opens the database and creates modelClass's table if needed; returns the table name. */
    static synchronized String table(Class<?> modelClass) {
        if (context == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        // The file name is fixed at litepal.db here, while LitePal takes the database name and
        // version from litepal.xml and upgrades its tables when the version changes. This stub
        // only creates tables that are missing, so a field added to a model whose table already
        // exists gets no column.
        if (db == null) db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        String name = modelClass.getSimpleName();
        if (!tables.contains(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) {
                if (!f.getName().equalsIgnoreCase("id")) sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            tables.add(modelClass);
        }
        return name;
    }

    static SQLiteDatabase db() {
        return db;
    }

    /** Stored fields: non-static, non-transient fields of a supported type, up to LitePalSupport. */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class || t == Short.class
                || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
        return null;
    }
}
