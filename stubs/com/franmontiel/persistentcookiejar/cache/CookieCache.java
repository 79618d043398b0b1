// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), not the real library:
// a small working cookie jar for OkHttp 3; written from the callers in this app.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** In-memory cookie store; iterating it (with remove) gives the current cookies. */
public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies, replacing any cookie with the same name, domain, path, secure and host-only flags. */
    void addAll(Collection<Cookie> cookies);
}
