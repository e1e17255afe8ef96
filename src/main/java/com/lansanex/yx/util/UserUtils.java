/*
 * Keeps the logged-in user in a Java Properties file named "config" inside the app's private
 * "config" directory, and mirrors the login state in C.loginUid and C.login. Every write reads the
 * whole file through get, changes the in-memory copy, and rewrites the whole file through
 * setProps. saveUser first clears the old login keys and then writes the new ones, while
 * cleanLoginInfo removes them and resets the globals. isClearUserInfo expires the login once the
 * directory's timestamp is older than C.TIME_LOGIN_AGAIN seconds.
 */
package com.lansanex.yx.util;

import android.content.Context;

import com.lansanex.yx.bean.User;
import com.lansanex.yx.config.C;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class UserUtils {

    /**
     * save user information
     */
    public static void saveUser(final Context context, final User user) {
        // Clearing first makes sure no key from a previous user survives if the new user lacks it.
        cleanLoginInfo(context);
        C.loginUid = user.getUser_id();
        C.login = true;
        setProperties(context, new Properties() {
            {
                setProperty("user.id", String.valueOf(user.getUser_id()));
                setProperty("user.name", user.getUser_nickName());
                setProperty("user.password", user.getUser_password());
                // A null icon is stored as an empty string. Properties, being a Hashtable, rejects
                // null values, so the other getters must return non-null.
                setProperty("user.avator", user.getUser_icon() == null ? "" : user.getUser_icon());
                setProperty("user.token", String.valueOf(user.getToken_value()));
                setProperty("user.number", String.valueOf(user.getUser_vv_number()));
            }
        });

    }


    /**
     * get user information
     */
    public static User getUserInfo(Context context) {
        User loginUser = new User();
        // A missing or non-numeric stored id becomes 0 through the fallback passed to
        // StringUtils.toInt. The other fields are null when their key is absent.
        loginUser.setUser_id(StringUtils.toInt(getProperty(context, "user.id"), 0));
        loginUser.setUser_nickName(getProperty(context, "user.name"));
        loginUser.setUser_password(getProperty(context, "user.password"));
        loginUser.setUser_icon(getProperty(context, "user.avator"));
        loginUser.setToken_value(getProperty(context, "user.token"));
        loginUser.setUser_vv_number(getProperty(context, "user.number"));
        LogUtils.i("UserUtils", "用户信息:   " + loginUser.toString());
        return loginUser;
    }

    public static String getProperty(Context context, String key) {
        return get(context).getProperty(key);
    }

    public static void setProperties(Context context, Properties ps) {
        set(context, ps);
    }

    /**
     * Merges ps over the stored values, so keys not in ps are kept and keys in both take the new
     * value.
     */
    public static void set(Context context, Properties ps) {
        Properties props = get(context);
        props.putAll(ps);
        setProps(props, context);
    }

    public static void setProperty(Context context, String key, String value) {
        Properties props = get(context);
        props.setProperty(key, value);
        setProps(props, context);
    }

    private static String getPropertyValue(Context context, String key) {
        String s = null;
        try {
            s = (String) get(context).get(key);
        } catch (Exception e) {
        }
        return s;
    }

    private static Properties get(Context context) {
        FileInputStream fis = null;
        // A missing file or failed load leaves props empty. If opening failed, fis stays null, and
        // the NullPointerException from close is swallowed too.
        Properties props = new Properties();
        try {
            // 读取app_config目录下的config
            File dirConf = context.getDir("config", Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator + "config");

            props.load(fis);
        } catch (Exception e) {

        } finally {
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return props;
    }

    /**
     * 清除登录信息
     */
    public static boolean isClearUserInfo(Context context) {
        boolean isClear = false;
        File confFiles = context.getDir("config", Context.MODE_PRIVATE);
        long lastmodify = confFiles.lastModified();
        LogUtils.i("TIME", "lastmodify: "+lastmodify);
        LogUtils.i("TIME", "System.currentTimeMillis() : "+System.currentTimeMillis() );
        LogUtils.i("TIME", "C.TIME_LOGIN_AGAIN: " + (C.TIME_LOGIN_AGAIN));
        // Compares the age of the config directory in whole seconds with C.TIME_LOGIN_AGAIN. For
        // example, a directory modified 700 s ago against a limit of 600 clears the login and
        // returns true.
        if ((System.currentTimeMillis() - lastmodify) / 1000 > C.TIME_LOGIN_AGAIN) {
            cleanLoginInfo(context);
            isClear = true;
        }
        return isClear;

    }

    /**
     * Keys that are not present are ignored; the file is rewritten even when nothing was removed.
     */
    public static void remove(Context context, String... key) {
        Properties props = get(context);
        for (String k : key)
            props.remove(k);
        setProps(props, context);
    }

    private static void setProps(Properties p, Context context) {

        FileOutputStream fos = null;
        try {
            // 把config建在(自定义)app_config的目录下

            File dirConf = context.getDir("config", Context.MODE_PRIVATE);
            File conf = new File(dirConf, "config");
            // Opening the stream truncates the old file, so the full property set is always
            // written back. Properties.store also adds a timestamp comment line.
            fos = new FileOutputStream(conf);
            p.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Resets the in-memory login flags before deleting the six saved user keys, so the app reads
     * as logged out even if the file write fails.
     */
    public static void cleanLoginInfo(Context context) {
        C.loginUid = 0;
        C.login = false;
        remove(context, "user.id", "user.name", "user.password", "user.avator",
                "user.token", "user.number");
    }
}
