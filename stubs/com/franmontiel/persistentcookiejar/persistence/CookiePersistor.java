// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), not the real library:
// a small working cookie jar for OkHttp 3; written from the callers in this app.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/** Durable cookie storage behind the in-memory cache. */
public interface CookiePersistor {
    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);
}
