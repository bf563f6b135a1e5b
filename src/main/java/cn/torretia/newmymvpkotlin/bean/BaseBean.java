/*
 * Persists a subclass's own declared fields to SharedPreferences through SPUtils, and can restore
 * or remove them again, keying each value as simple class name plus field name. saveObject,
 * getObject and clearObject all walk the same getDeclaredFields list of the runtime class, so
 * fields declared in BaseBean itself, such as entityClass, are never stored. getObject hands the
 * type-based reading to getKeyValue.
 */
package cn.torretia.newmymvpkotlin.bean;

import android.util.Log;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.tool.SPUtils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

public class BaseBean<T> {
    /**
     * Type argument the subclass passed to BaseBean, e.g. SleepSourceBean.class for
     * SleepSourceBean; none of the methods here read it.
     */
    public Class<T> entityClass;

    /**
     * Reads the first type argument of the runtime class's generic superclass. The instance must
     * therefore come from a subclass that extends BaseBean with a concrete type argument; a raw
     * subclass or a plain new BaseBean has no ParameterizedType superclass, and the cast throws.
     */
    public BaseBean() {
        // 通过反射可以获取父类泛型的参数化类型
        entityClass = (Class<T>) //
                ((ParameterizedType) getClass() //
															.getGenericSuperclass()) //
															.getActualTypeArguments()[0];
    }

    /**
     * Writes each declared field under a key such as "SleepSourceBean.name". The try wraps the
     * whole loop, so the first failing field stops the fields after it from being saved.
     */
    public void saveObject() {
        Class clazz = getClass();
        String className = clazz.getSimpleName();
        try {
            Field[] fs = clazz.getDeclaredFields();
            for (int i = 0; i < fs.length; i++) {
                Field f = clazz.getDeclaredField(fs[i].getName());
                f.setAccessible(true); // 设置些属性是可以访问的
                String key = className + "." + fs[i].getName();
                Object val = f.get(this);// 得到此属性的值
                SPUtils.put(AppClient.appContext, key, val);// 设置SharePreference的值
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same key scheme as saveObject, reads each value back according to the field's
     * declared type and assigns it; the first exception ends the loop.
     */
    public void getObject() {
        Class clazz = getClass();
        String className = clazz.getSimpleName();
        try {
            Field[] fs = clazz.getDeclaredFields();
            for (int i = 0; i < fs.length; i++) {
                Field f = clazz.getDeclaredField(fs[i].getName());
                f.setAccessible(true); // 设置些属性是可以访问的
                String key = className + "." + fs[i].getName();
                Object val = getKeyValue(key, fs[i].getType());// 得到此属性的值
                f.set(this, val);// 设置进去
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the typed default by testing whether the field type can hold the wrapper or primitive
     * class. Because the String test uses isAssignableFrom, a field typed Object or CharSequence
     * also takes the String branch. Any other type is logged and yields null.
     */
    private <T> T getKeyValue(String key, Class<T> clazz) {
        if (clazz.isAssignableFrom(String.class)) {// String
            return (T) SPUtils.get(AppClient.appContext, key, "");
        } else if (clazz.isAssignableFrom(Integer.class)
                || clazz.isAssignableFrom(int.class)) {// integer
            return (T) SPUtils.get(AppClient.appContext, key, 0);
        } else if (clazz.isAssignableFrom(Float.class)
                || clazz.isAssignableFrom(float.class)) {// Float
            return (T) SPUtils.get(AppClient.appContext, key, 0f);
        } else if (clazz.isAssignableFrom(Long.class)
                || clazz.isAssignableFrom(long.class)) {// Long
            return (T) SPUtils.get(AppClient.appContext, key, 0L);
        } else if (clazz.isAssignableFrom(Boolean.class)
                || clazz.isAssignableFrom(boolean.class)) {// Boolean
            return (T) SPUtils.get(AppClient.appContext, key, false);
        } else {
            Log.e("PreferenceConfig-->", key + "is not Basic attributes");
        }
        return null;

    }

    public void clearObject() {
        Class clazz = getClass();
        String className = clazz.getSimpleName();
        try {
            Field[] fs = clazz.getDeclaredFields();
            for (int i = 0; i < fs.length; i++) {
                Field f = clazz.getDeclaredField(fs[i].getName());
                f.setAccessible(true); // 设置些属性是可以访问的

                String key = className + "." + fs[i].getName();
                SPUtils.remove(AppClient.appContext, key); // 移除SharePreference的值
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the name up only among the runtime class's own fields; an unknown name prints the
     * stack trace and returns null.
     */
    public Object getFieldValue(String fieldName) {
        Object object = null;
        try {
            Field field = this.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            object = field.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
