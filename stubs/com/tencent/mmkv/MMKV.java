// Stand-in for MMKV (com.tencent.mmkv), not the real library (which is native): the default
// instance is kept in a SharedPreferences file; only the members this app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Key-value store over the SharedPreferences file "mmkv.default". Writes are committed at once. */
public final class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static volatile Context appContext;
    private static volatile String rootDir;
    private static volatile MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Remembers the application context (a later call with a new application re-binds the default
     * instance to it); returns the root directory ({@code filesDir/mmkv}).
     */
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext();
        Context ctx = app != null ? app : context;
        if (ctx != appContext) {
            appContext = ctx;
            defaultInstance = null;
        }
        // Only created and returned here; values go to SharedPreferences, while real MMKV keeps
        // its files in this directory.
        File dir = new File(appContext.getFilesDir(), "mmkv");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    /** The default instance; {@link #initialize(Context)} must have been called first. */
    public static MMKV defaultMMKV() {
        MMKV m = defaultInstance;
        if (m == null) {
            synchronized (MMKV.class) { // same lock as initialize
                m = defaultInstance;
                if (m == null) {
                    Context ctx = appContext;
                    if (ctx == null) {
                        throw new IllegalStateException("You should Call MMKV.initialize() first.");
                    }
                    m = new MMKV(ctx.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
                    defaultInstance = m;
                }
            }
        }
        return m;
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue; // stored under another type
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** A copy of the stored set, or null when absent. */
    public Set<String> decodeStringSet(String key) {
        try {
            Set<String> stored = prefs.getStringSet(key, null);
            return stored == null ? null : new HashSet<>(stored);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public boolean encode(String key, long value) {
        // commit() writes to disk on the calling thread, while real MMKV writes to a memory-mapped
        // file.
        return prefs.edit().putLong(key, value).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    /** A null value removes the key; the set is copied. */
    public boolean encode(String key, Set<String> value) {
        return prefs.edit().putStringSet(key, value == null ? null : new HashSet<>(value)).commit();
    }
}
