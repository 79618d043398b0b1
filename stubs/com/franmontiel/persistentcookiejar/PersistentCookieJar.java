// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), not the real library:
// a small working cookie jar for OkHttp 3; written from the callers in this app.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar: every cookie is kept in the cache; persistent (expiring) cookies are also written
 * to the persistor and read back when the jar is created. Expired cookies are dropped from both
 * when found.
 */
public class PersistentCookieJar implements CookieJar {
    private final CookieCache cache;
    private final CookiePersistor persistor;

    /**
     * Expired stored cookies are dropped at once; the library loads them all and prunes them on
     * later requests.
     */
    public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        List<Cookie> stored = persistor.loadAll();
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> live = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie c : stored) {
            (isExpired(c, now) ? expired : live).add(c);
        }
        cache.addAll(live);
        if (!expired.isEmpty()) {
            persistor.removeAll(expired);
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        long now = System.currentTimeMillis();
        List<Cookie> toSave = new ArrayList<>();
        // The library only saves persistent cookies here and never deletes any.
        List<Cookie> toRemove = new ArrayList<>();
        for (Cookie c : cookies) {
            if (isExpired(c, now)) {
                toRemove.add(c); // a server deleting a cookie sends it already expired
            } else if (c.persistent()) {
                toSave.add(c);
            } else {
                toRemove.add(c); // now a session cookie: not kept across restarts
            }
        }
        if (!toSave.isEmpty()) {
            persistor.saveAll(toSave);
        }
        if (!toRemove.isEmpty()) {
            persistor.removeAll(toRemove);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> matching = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie c = it.next();
            if (isExpired(c, now)) {
                expired.add(c);
                it.remove();
            } else if (c.matches(url)) {
                matching.add(c);
            }
        }
        if (!expired.isEmpty()) {
            persistor.removeAll(expired);
        }
        return matching;
    }

    private static boolean isExpired(Cookie c, long now) {
        return c.expiresAt() < now;
    }
}
