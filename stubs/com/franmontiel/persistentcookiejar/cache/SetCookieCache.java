// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), not the real library:
// a small working cookie jar for OkHttp 3; written from the callers in this app.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/** Cookie cache holding one cookie per identity (name, domain, path, secure, host-only). */
public class SetCookieCache implements CookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public SetCookieCache() {
    }

    static String identity(Cookie c) {
        return c.name() + '|' + c.domain() + '|' + c.path() + '|' + c.secure() + '|' + c.hostOnly();
    }

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie c : newCookies) {
            cookies.put(identity(c), c);
        }
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
