/*
 * Holds an app name, a package name and an isProxy flag that starts true.
 */
package com.elneren.quickvpn.model

class ProxyAppModel {
    var appName = ""
    var appPackageName = ""
    var isProxy = true
}
