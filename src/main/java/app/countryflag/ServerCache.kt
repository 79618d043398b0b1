/*
 * Persists VPN server lists, the current server, local IP info and package-name sets in the
 * default MMKV store, using Gson JSON for objects and lists. Every object getter decodes on each
 * call and turns a missing key or unparseable JSON into null, swallowing the exception. Each save
 * overwrites its own fixed key. The one-line functions at the end are other names that forward to
 * these methods.
 */
package app.countryflag

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elneren.quickvpn.model.IpInfo
import com.elneren.quickvpn.model.VpnModel
import com.tencent.mmkv.MMKV

object ServerCache {

    fun getLong(key: String): Long {
        // Absent keys read as 0 here and as an empty string in getString, never null.
        return MMKV.defaultMMKV().decodeLong(key, 0L)
    }

    fun getString(key: String): String? {
        return MMKV.defaultMMKV().decodeString(key, "")
    }

    fun putLong(key: String, value: Long) {
        MMKV.defaultMMKV().encode(key, value)
    }

    fun putString(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }

    val allServers: ArrayList<VpnModel>?
        get() {
            // Returns whichever stored lists exist, high before normal, in a new ArrayList, and
            // null only when both are missing. For example, if high is null and normal is present,
            // both tests fail and a copy of normal is returned.
            val highServerList = getHighServerList()
            val normalServerList = getNormalServerList()
            if (highServerList != null && normalServerList != null) {
                val arrayList = ArrayList<VpnModel>()
                arrayList.addAll(highServerList)
                arrayList.addAll(normalServerList)
                return arrayList
            }
            // Reached with at most one list present: high alone is copied, and if neither is
            // present the result is null.
            if (highServerList != null || normalServerList == null) {
                return if (highServerList == null || normalServerList != null) {
                    null
                } else {
                    val arrayList = ArrayList<VpnModel>()
                    arrayList.addAll(highServerList)
                    arrayList
                }
            }
            val arrayList = ArrayList<VpnModel>()
            arrayList.addAll(normalServerList)
            return arrayList
        }

    val currentVpn: VpnModel?
        get() {
            var baseResult: VpnModel? = null
            val json = MMKV.defaultMMKV().decodeString("mmkv_key_curVpn")
            val gson = Gson()
            try {
                baseResult = gson.fromJson(json, VpnModel::class.java)
            } catch (e: Exception) {
            }
            return baseResult
        }

    fun getHighServerList(): ArrayList<VpnModel>? {
        var baseResult: ArrayList<VpnModel>? = null
        val json = MMKV.defaultMMKV().decodeString("mmkv_key_serverListHigh")
        val gson = Gson()
        try {
            baseResult = gson.fromJson<ArrayList<VpnModel>>(json, object : TypeToken<ArrayList<VpnModel>>() {}.type)
        } catch (e: Exception) {
        }

        return baseResult
    }

    fun getNormalServerList(): List<VpnModel>? {
        var baseResult: List<VpnModel>? =  null
        val json = MMKV.defaultMMKV().decodeString("mmkv_key_serverListNormal")
        val gson = Gson()
        try {
            // The TypeToken names ArrayList, so Gson builds an ArrayList even though the declared
            // type is List.
            baseResult = gson.fromJson<List<VpnModel>>(json, object : TypeToken<ArrayList<VpnModel>>() {}.type)
        } catch (e: Exception) {
        }

        return baseResult
    }

    fun getProxyAppList(): HashSet<String> {
        // Returns a new set filled from the stored one, so callers can change it without affecting
        // the stored set. If nothing is stored, the result is an empty set.
        val hashSet = HashSet<String>()
        val savedSet = MMKV.defaultMMKV().decodeStringSet("mmkv_key_proxyAppList")
        if (savedSet != null) {
            hashSet.addAll(savedSet)
        }
        return hashSet
    }

    fun saveCurrentVpn(vpnModel: VpnModel) {
        MMKV.defaultMMKV().encode("mmkv_key_curVpn", Gson().toJson(vpnModel))
    }

    fun saveHighServerList(list: List<VpnModel>) {
        MMKV.defaultMMKV().encode("mmkv_key_serverListHigh", Gson().toJson(list))
    }

    fun saveNormalServerList(list: List<VpnModel>) {
        MMKV.defaultMMKV().encode("mmkv_key_serverListNormal", Gson().toJson(list))
    }

    fun saveProxyAppList(set: HashSet<String>) {
        MMKV.defaultMMKV().encode("mmkv_key_proxyAppList", set)
    }

    fun getLocalInfo(): IpInfo? {
        var baseResult: IpInfo? = null
        val json = MMKV.defaultMMKV().decodeString("mmkv_key_local_info")
        val gson = Gson()
        try {
            baseResult = gson.fromJson(json, IpInfo::class.java)
        } catch (e: Exception) {
        }

        return baseResult
    }

    fun saveLocalInfo(ipInfo: IpInfo?) {
        // A null ipInfo is ignored, leaving any previously saved info in place.
        if (ipInfo != null) {
            MMKV.defaultMMKV().encode("mmkv_key_local_info", Gson().toJson(ipInfo))
        }
    }

    /**
     * Uses a key separate from saveProxyAppList, so the two package sets are stored independently.
     */
    fun saveConfigProxyAppList(set: HashSet<String>) {
        MMKV.defaultMMKV().encode("mmkv_key_config_proxyAppList", set)
    }

    fun getConfigProxyAppList(): HashSet<String> {
        val hashSet = HashSet<String>()
        val savedSet = MMKV.defaultMMKV().decodeStringSet("mmkv_key_config_proxyAppList")
        if (savedSet != null) {
            hashSet.addAll(savedSet)
        }
        return hashSet
    }

    fun getCachedList() = allServers
    fun saveHighList(list: List<VpnModel>) = saveHighServerList(list)
    fun saveServerList(list: List<VpnModel>) = saveHighServerList(list)
    fun saveNormalList(list: List<VpnModel>) = saveNormalServerList(list)
    fun saveConfigPackages(set: HashSet<String>) = saveConfigProxyAppList(set)
    fun getIpInfo() = getLocalInfo()
    fun saveUncheckedSet(set: HashSet<String>) = saveProxyAppList(set)
    fun saveLong(key: String, value: Long) = putLong(key, value)
}
