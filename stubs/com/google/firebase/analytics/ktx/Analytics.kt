// Stand-in for Firebase Analytics KTX (com.google.firebase.analytics.ktx), not the real SDK.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance: FirebaseAnalytics by lazy { FirebaseAnalytics() }

/** The process-wide analytics instance (it only logs, so it needs no context). */
val Firebase.analytics: FirebaseAnalytics
    get() = instance
