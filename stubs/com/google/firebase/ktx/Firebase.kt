// Stand-in for the Firebase KTX entry point (com.google.firebase.ktx.Firebase), not the real SDK.
package com.google.firebase.ktx

/** Receiver for the Firebase extension properties (see com.google.firebase.analytics.ktx.analytics). */
object Firebase
