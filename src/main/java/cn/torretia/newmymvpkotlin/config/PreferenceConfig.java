/*
 * Wraps a single static SharedPreferences instance behind typed get, set and clear helpers. init
 * must run before any other method; until then mPreference is null, and every other call throws
 * NullPointerException. Reads and writes pick a branch by class (String, Integer, Float, Long or
 * Boolean) and log any other type. setKeyValue saves with apply, while removeKey, clearAllValue
 * and clearKeyValue save with commit.
 */
package cn.torretia.newmymvpkotlin.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PreferenceConfig {
    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * methods.
     */
    private PreferenceConfig() {
    }

    //默认的shared名称
    private static String default_SHARED_NAME = "thl_shared";
    /**
     * Every method reads this one field. Calling init again with another name replaces it, so
     * later calls go to the new preference file.
     */
    private static SharedPreferences mPreference;

    /**
     * mpreference初始化
     * @param mContext context
     */
    public static void init(Context mContext)
    {
        init(mContext,default_SHARED_NAME);
    }

    public static void init(Context mContext, String share_name)
    {
        //MODE_MULTI_PROCESS表示可以多个进程对此ShardPreferences读写操作。
        mPreference = mContext.getApplicationContext().getSharedPreferences(share_name,
                Context.MODE_MULTI_PROCESS);
    }

    /**
     * 删除某个key的值，包括该键
     * @param key keyRemove
     */
    public static void removeKey(String key)
    {
        // commit writes synchronously and blocks the caller until the removal is saved.
        SharedPreferences.Editor editor = mPreference.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 删除所有值
     */
    public static void clearAllValue()
    {
        SharedPreferences.Editor editor = mPreference.edit();
        editor.clear();
        editor.commit();
    }

    /*****************************get set操作*****************************/

    /**
     * 获取保存的value值
     * @param key keyGet
     * @param clazz 要获得的值类型class
     * @param <T> 泛型 String Integer Float等基本类型
     * @return 返回对应获得的value值
     */
    public static <T> T getKeyValue(String key,Class<T> clazz)
    {
        //String 类型
        if (clazz.isAssignableFrom(String.class))
        {
            // The checks use clazz.isAssignableFrom(X), which is also true for supertypes. For
            // example, passing Object.class takes this String branch. A missing String key yields
            // null, while the numeric and boolean branches below yield 0 or false, so a stored
            // zero cannot be told apart from an absent key.
            return (T)mPreference.getString(key,null);
        }
        else if (clazz.isAssignableFrom(Integer.class)||clazz.isAssignableFrom(int.class))
        {
            return (T)Integer.valueOf(mPreference.getInt(key,0));
        }
        else if (clazz.isAssignableFrom(Float.class)||clazz.isAssignableFrom(float.class))
        {
            return (T)Float.valueOf(mPreference.getFloat(key,0));
        }
        else if (clazz.isAssignableFrom(Long.class)||clazz.isAssignableFrom(long.class))
        {
            return (T)Long.valueOf(mPreference.getLong(key,0));
        }
        else if (clazz.isAssignableFrom(Boolean.class)||clazz.isAssignableFrom(boolean.class))
        {
            return (T)Boolean.valueOf(mPreference.getBoolean(key,false));
        }
        else
        {
            // For any other class, the method only logs and falls through to return null.
            Log.e("PreferenceConfig-->",key+"is not Basic attributes");
        }
        return null;
    }

    /**
     * The int default is widened for the Float and Long branches: defaultValue 5 becomes 5.0f or
     * 5L. There is no String or Boolean branch, so those classes log and return null.
     */
    public static <T> T getVideoKeyValue(String key,Class<T> clazz, int defaultValue)
    {
        if (clazz.isAssignableFrom(Integer.class)||clazz.isAssignableFrom(int.class))
        {
            return (T)Integer.valueOf(mPreference.getInt(key,defaultValue));
        }
        else if (clazz.isAssignableFrom(Float.class)||clazz.isAssignableFrom(float.class))
        {
            return (T)Float.valueOf(mPreference.getFloat(key,defaultValue));
        }
        else if (clazz.isAssignableFrom(Long.class)||clazz.isAssignableFrom(long.class))
        {
            return (T)Long.valueOf(mPreference.getLong(key,defaultValue));
        }
        else
        {
            Log.e("PreferenceConfig-->",key+"is not Basic attributes");
        }
        return null;
    }

    /**
     * 保存值
     * @param key keySet
     * @param object value
     * @param <T> 保存类型 String Integer等基本类型
     */
    public static <T> void setKeyValue(String key,T object)
    {
        // A null value writes nothing and leaves any existing value in place; use removeKey to
        // delete a key.
        if (object == null)
        {
            return ;
        }
        SharedPreferences.Editor editor = mPreference.edit();
        // getClass always returns the boxed runtime class, so a call like setKeyValue(k, 5) is
        // matched by Integer.class, never by int.class.
        Class<?> clazz = object.getClass();
        if (clazz.isAssignableFrom(String.class))
        {
            editor.putString(key,(String)object);
        }

        else if (clazz.isAssignableFrom(Integer.class)||clazz.isAssignableFrom(int.class))
        {
            // A Double argument, such as the literal 1.5, matches none of these branches. It only
            // logs, and the apply below then saves an editor with no changes.
            editor.putInt(key,(Integer)object);
        }

        else if (clazz.isAssignableFrom(Float.class)||clazz.isAssignableFrom(float.class))
        {
            editor.putFloat(key,(Float)object);
        }

        else if (clazz.isAssignableFrom(Long.class)||clazz.isAssignableFrom(long.class))
        {
            editor.putLong(key,(Long)object);
        }

        else if (clazz.isAssignableFrom(Boolean.class)||clazz.isAssignableFrom(boolean.class))
        {
            editor.putBoolean(key,(Boolean)object);
        }

        else
        {
            Log.e("PreferenceConfig-->","PreferenceConfig-->"+key+"is not Basic attributes");
        }

        // apply updates the in-memory values at once and writes to disk in the background, unlike
        // the commit calls in the other methods.
        editor.apply();
    }

    /**
     * 清空键值对
     * @param key keyClear
     * @param clazz 要还原的基本类型
     */
    public static <T> void clearKeyValue(String key,Class<T> clazz)
    {
        // This method overwrites the key with a default value rather than removing it. For a
        // String the stored value becomes "", so getKeyValue then returns "" instead of null.
        SharedPreferences.Editor editor = mPreference.edit();
        if (clazz.isAssignableFrom(String.class))
        {
            editor.putString(key,"");
        }

        else if (clazz.isAssignableFrom(Integer.class)||clazz.isAssignableFrom(int.class))
        {
            editor.putInt(key,0);
        }

        else if (clazz.isAssignableFrom(Float.class)||clazz.isAssignableFrom(float.class))
        {
            editor.putFloat(key,0);
        }

        else if (clazz.isAssignableFrom(Long.class)||clazz.isAssignableFrom(long.class))
        {
            editor.putLong(key,0);
        }

        else if (clazz.isAssignableFrom(Boolean.class)||clazz.isAssignableFrom(boolean.class))
        {
            editor.putBoolean(key,false);
        }

        else
        {
            Log.e("PreferenceConfig-->","PreferenceConfig-->"+key+"is not Basic attributes");
        }

        // commit saves synchronously, so the default value is on disk when the method returns.
        editor.commit();
    }
}
