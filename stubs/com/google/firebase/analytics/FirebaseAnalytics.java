// Stand-in for Firebase Analytics (com.google.firebase.analytics), not the real SDK: events are
// only written to the log (tag "FirebaseAnalytics"), nothing is sent anywhere.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    /**
     * Public here, while the real class comes from getInstance(Context).
     */
    public FirebaseAnalytics() {
    }

    /** Logs "event name {key=value, ...}" with the bundle's entries in key order. */
    public void logEvent(String name, Bundle params) {
        StringBuilder sb = new StringBuilder("event ").append(name);
        if (params != null) {
            sb.append(" {");
            boolean first = true;
            for (String key : new TreeSet<>(params.keySet())) {
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                @SuppressWarnings("deprecation")
                Object value = params.get(key);
                sb.append(key).append('=').append(value);
            }
            sb.append('}');
        }
        Log.i(TAG, sb.toString());
    }
}
