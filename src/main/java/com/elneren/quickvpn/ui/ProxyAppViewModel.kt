/*
 * Builds the proxy picker's list of user-installed apps on the IO dispatcher and publishes it,
 * with the saved exclusion set, through LiveData. getAllList turns on loading and scans the
 * installed packages. It skips system apps, updated system apps and this app's own package, and
 * marks any package found in the cached set as not proxied. The list, the set and the loading flag
 * are then posted in that order.
 */
package com.elneren.quickvpn.ui

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.elneren.quickvpn.model.ProxyAppModel
import common.QuickApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.countryflag.ServerCache

class ProxyAppViewModel : BaseViewModel() {

    fun getUnCheckedList(): MutableLiveData<HashSet<String>> {
        return unCheckedList
    }

    private val unCheckedList: MutableLiveData<HashSet<String>> = MutableLiveData()
    fun getAppList(): MutableLiveData<List<ProxyAppModel>> {
        return appList
    }

    private val appList: MutableLiveData<List<ProxyAppModel>> = MutableLiveData()

    @SuppressLint("QueryPermissionsNeeded", "WrongConstant")
    fun getAllList() {
        isShowLoading.postValue(true)
        // The cached set is read before the coroutine starts. That same set object is posted to
        // unCheckedList after the scan.
        val dest = ArrayList<ProxyAppModel>()
        val packageManager = QuickApp.instance.applicationContext.packageManager
        val set = ServerCache.getProxyAppList()
        viewModelScope.launch(Dispatchers.IO) {
            val plist =
                packageManager.getInstalledPackages(PackageManager.MATCH_ALL)
            for (pi in plist) {
                if (isSystemApp(pi.applicationInfo)) {
                    continue
                }
                if (pi.packageName == "com.elneren.quickvpn") {
                    continue
                }
                val obj = ProxyAppModel()
                obj.appPackageName = pi.packageName
                obj.appName = pi.applicationInfo.loadLabel(packageManager).toString()
                if (set.contains(obj.appPackageName)) {
                    obj.isProxy = false
                }
                dest.add(obj)
            }
            appList.postValue(dest)
            unCheckedList.postValue(set)
            isShowLoading.postValue(false)
        }
    }

    /**
     * Returns false for a null ApplicationInfo. Either the system flag or the updated-system flag
     * is enough to mark an app as system.
     */
    fun isSystemApp(info: ApplicationInfo?): Boolean {
        if (info == null) {
            return false
        }
        return (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (info.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
    }
}
