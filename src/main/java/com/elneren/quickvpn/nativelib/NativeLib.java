/*
 * Loads nativelib on class initialization and declares two native string-returning methods.
 */
package com.elneren.quickvpn.nativelib;

public class NativeLib {

    static {
        System.loadLibrary("nativelib");
    }

    public native String getKey();
    public native String getCert();
}
