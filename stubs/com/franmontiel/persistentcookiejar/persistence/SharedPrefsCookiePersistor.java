// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), not the real library:
// a small working cookie jar for OkHttp 3; written from the callers in this app.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Keeps cookies in the SharedPreferences file "CookiePersistence": one entry per cookie, keyed by
 * its identity, holding the cookie's fields as a small JSON object.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {
    private static final String TAG = "CookiePersistor";
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> result = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            Cookie c = decode(e.getValue() instanceof String ? (String) e.getValue() : null);
            if (c != null) {
                result.add(c);
            } else {
                Log.w(TAG, "dropping unreadable cookie entry " + e.getKey());
            }
        }
        return result;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) {
            editor.putString(key(c), encode(c));
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) {
            editor.remove(key(c));
        }
        editor.apply();
    }

    /**
     * This is the library's key with one change: this stub appends "|hostOnly". Host-only and
     * domain cookies that share a name and path therefore get separate entries.
     */
    private static String key(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name()
                + (c.hostOnly() ? "|hostOnly" : "");
    }

    /**
     * Cookies are stored as JSON, unlike the library, which stores a hex string of the
     * Java-serialized cookie.
     */
    private static String encode(Cookie c) {
        try {
            JSONObject o = new JSONObject();
            o.put("name", c.name());
            o.put("value", c.value());
            o.put("domain", c.domain());
            o.put("path", c.path());
            o.put("hostOnly", c.hostOnly());
            o.put("secure", c.secure());
            o.put("httpOnly", c.httpOnly());
            if (c.persistent()) {
                o.put("expiresAt", c.expiresAt());
            }
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cookie decode(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            Cookie.Builder b = new Cookie.Builder()
                    .name(o.getString("name"))
                    .value(o.getString("value"))
                    .path(o.getString("path"));
            if (o.getBoolean("hostOnly")) {
                b.hostOnlyDomain(o.getString("domain"));
            } else {
                b.domain(o.getString("domain"));
            }
            if (o.getBoolean("secure")) {
                b.secure();
            }
            if (o.getBoolean("httpOnly")) {
                b.httpOnly();
            }
            if (o.has("expiresAt")) {
                b.expiresAt(o.getLong("expiresAt"));
            }
            return b.build();
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }
}
