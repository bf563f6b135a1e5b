// Stand-in for LitePal's FluentQuery (org.litepal), written from the project's callers:
// LitePal.order(..).find(..) and LitePal.where(..).findFirst(..).
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Holds just one where clause or one order column, set by LitePal.where or LitePal.order. The
 * library's FluentQuery also has chainable select, where, order, limit and offset methods, which
 * this stub lacks, so a query here cannot both filter and sort.
 */
public class FluentQuery {
    private final String[] conditions;
    private final String orderBy;

    FluentQuery(String[] conditions, String orderBy) {
        this.conditions = conditions;
        this.orderBy = orderBy;
    }

    /** isEager would load associated models; the stand-in stores no associations, so it changes nothing. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return query(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass, boolean isEager) {
        List<T> rows = query(modelClass, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        String table = LitePal.table(modelClass);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<Field> fields = LitePal.columns(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor c = LitePal.db().query(table, null, where, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) f.set(row, read(c, i, f.getType()));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        return new Date(c.getLong(i));
    }
}
