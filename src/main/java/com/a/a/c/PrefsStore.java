/*
 * Wraps one SharedPreferences file behind static get and put helpers that share a static context,
 * preferences handle and lazily created editor. getInstance has to run first. Its constructor
 * saves the application context and opens the file, and every later helper reaches the file
 * through getPrefs and getEditor. Writes all go through the one cached editor and are committed
 * with apply(). put returns null without writing when there is no editor or no instance yet.
 */
package com.a.a.c;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class PrefsStore {
    private static Context context;
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static PrefsStore instance;
    private static final String DEFAULT_PREFS_NAME = "H4Uwgz7j";
    private static final Set<String> keys = new HashSet<>(0);
    private static String prefsName = DEFAULT_PREFS_NAME;

    private PrefsStore(Context ctx) {
        this(ctx, DEFAULT_PREFS_NAME);
    }

    private PrefsStore(Context ctx, String prefsFile) {
        // SharedPreferences持有application的引用
        context = ctx.getApplicationContext();
        prefs = context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
        prefsName = prefsFile;
    }

    public static PrefsStore getInstance(Context context) {
        // A new instance is built when none exists or when the stored file name is not the
        // default. The one-argument constructor always passes the default name, so after this call
        // prefsName equals DEFAULT_PREFS_NAME.
        if (instance == null || !prefsName.equals(DEFAULT_PREFS_NAME)) {
            instance = new PrefsStore(context);
        }
        return instance;
    }

    /**
     * Picks the typed editor method from the runtime type of value. Any other type is stored as
     * its toString() text, so a Double 1.5 is saved as the string "1.5" and must be read back with
     * getString.
     */
    public static PrefsStore put(String key, Object value) {
        if (getEditor() == null) {
            return null;
        }
        if (instance == null) {
            return instance;
        }
        if (value instanceof String) {
            getEditor().putString(key, (String) value);
        } else if (value instanceof Integer) {
            getEditor().putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            getEditor().putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            getEditor().putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            getEditor().putLong(key, (Long) value);
        } else {
            getEditor().putString(key, value.toString());
        }
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getString right after this sees the new value.
        getEditor().apply();
        return instance;
    }

    public static PrefsStore putInt(String key, int value) {
        getEditor().putInt(key, value).apply();
        return instance;
    }

    public static int getInt(String key) {
        // A missing key reads as 0, which can't be told apart from a stored 0.
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static PrefsStore putString(String key, String value) {
        getEditor().putString(key, value).apply();
        return instance;
    }

    public static String getString(String key) {
        // A missing key reads as the empty string; callers that need to tell "absent" from "empty"
        // must pass their own default, as readDeviceData passes null.
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    private static SharedPreferences getPrefs() {
        // This reopens the default file from the saved context. Both stay null until a constructor
        // has run, so before getInstance it returns null.
        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private static SharedPreferences.Editor getEditor() {
        // The editor is created once and reused for every later write, so put, putInt and
        // putString all batch into the same Editor object.
        if (editor == null && getPrefs() != null) {
            editor = getPrefs().edit();
        }
        return editor;
    }
}
