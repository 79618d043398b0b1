package com.elneren.quickvpn.utils

import android.content.Context
import android.content.SharedPreferences
import common.QuickApp
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that keeps one value in the app's SharedPreferences under [key]. The type of
 * [default] decides how the value is stored: String, Boolean, Int or Long.
 */
class Preference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    // Opened on first use, so a delegate may be created before QuickApp.context is set.
    private val prefs: SharedPreferences by lazy {
        // Every Preference shares this one file, so keys must be unique across all delegates.
        QuickApp.context.getSharedPreferences("quick_preference", Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The stored value must have the same type as default; a key written as another type makes
        // SharedPreferences throw ClassCastException. A null default falls to else and throws.
        return when (default) {
            is String -> prefs.getString(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        // A null value falls to else and throws.
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        }
        // apply returns before the disk write; the next getValue already sees the new value.
        editor.apply()
    }
}
