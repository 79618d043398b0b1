package adutil

import app.adconfig.AdConfigFactory
import app.countryflag.ServerCache
import com.google.gson.Gson
import com.lorvono.myadlibrary.model.config.AdConfigNew

/**
 * Keeps the ad config as Gson JSON in ServerCache. Every load parses the stored JSON again, so each
 * caller gets its own object and changes to it (such as isCreated) are never stored.
 */
object AdConfigStore {
    /**
     * Renaming this key orphans the config already stored under it.
     */
    private const val KEY_AD_CONFIG = "mmkv_key_ad_config"

    /**
     * Returns the stored config, or the factory default when nothing is stored yet. The factory
     * stores its default through setConfig, so it is built only once.
     */
    fun load(): AdConfigNew {
        // An empty stored string is treated like no stored config.
        val json = ServerCache.getString(KEY_AD_CONFIG)
        if (json.isNullOrEmpty()) {
            return AdConfigFactory.createConfig()
        }
        // Corrupt stored JSON makes Gson throw here instead of falling back to the default.
        return Gson().fromJson(json, AdConfigNew::class.java)
    }

    /**
     * Replaces the stored config; used for the built-in default.
     */
    fun setConfig(config: AdConfigNew) {
        // The whole config is replaced; nothing is merged with the previous value.
        ServerCache.putString(KEY_AD_CONFIG, Gson().toJson(config))
    }

    /**
     * Replaces the stored config; used for the config fetched from the server.
     */
    fun saveConfig(config: AdConfigNew) {
        setConfig(config)
    }
}
