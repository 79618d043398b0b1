/*
 * Hosts the home screen: MainFragment and SettingFragment in a ViewPager2, driven by a bottom
 * navigation view. The checked navigation item and the status bar colour follow the selected page.
 * A VpnManager state listener locks paging and navigation while the state is START and unlocks
 * them for any other state; onDestroy removes it. onNewIntent dispatches on the intent action to
 * show an ad, change server or start a connection through mainFragment, and it reads "type" again
 * from each new intent.
 */
package com.elneren.quickvpn.ui

import android.annotation.SuppressLint
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.countryflag.StatusBarHelper
import base.BaseActivity
import com.lorvono.myadlibrary.manager.AdManager
import com.elneren.quickvpn.R
import com.elneren.quickvpn.databinding.ActivityMainBinding
import com.elneren.quickvpn.model.VpnModel
import ma.VpnManager
import app.countryflag.AnalyticsLogger
import ui.adapter.FragmentListAdapter

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Menu indexes 0 and 1 match the two pages in fragments, so the menu must have at least two
     * items.
     */
    private fun setNavClickable(isEnabled: Boolean) {
        v.navView.menu.getItem(0).isEnabled = isEnabled
        v.navView.menu.getItem(1).isEnabled = isEnabled
    }

    /**
     * Bundle.getInt returns 0 for a missing key. initView therefore sets 0 when extras exist
     * without "type", and it leaves the default when there are no extras at all.
     */
    var type = 0
    /**
     * List order defines page positions (0 is home, 1 is settings). onPageSelected uses that
     * position to index the navigation menu.
     */
    val fragments = arrayListOf<Fragment>()
    private val mainFragment = MainFragment()
    private val settingFragment = SettingFragment()
    private var stateListener: VpnManager.StateListener? = null

    override fun initColor() {
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.colorTitle), 0)
    }

    override fun initObserve() {
        super.initObserve()
    }

    @SuppressLint("WrongConstant")
    override fun initView() {
        AdManager.instance.attachActivity(this)
        fragments.add(mainFragment)
        fragments.add(settingFragment)
        val adapter = FragmentListAdapter(this, fragments)
        v.viewPager.adapter = adapter
        // A limit of 2 keeps both pages created when either one is shown.
        v.viewPager.offscreenPageLimit = 2

        v.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The page position indexes the menu directly, so page order and menu order must
                // stay aligned.
                v.navView.menu.getItem(position).isChecked = true
                if (position == 0) {
                    StatusBarHelper.setStatusBarColor(this@MainActivity, resources.getColor(R.color.colorTitle), 0)
                } else {
                    StatusBarHelper.setStatusBarColor(this@MainActivity, resources.getColor(R.color.colorPrimary), 0)
                }
            }
        })
        v.navView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_home -> {
                    v.viewPager.setCurrentItem(0, true)
                    StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.colorTitle), 0)
                }

                R.id.navigation_setting -> {
                    v.viewPager.setCurrentItem(2, true)
                    StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.colorPrimary), 0)
                }
            }
            // Returning false keeps the navigation view from marking the item itself;
            // onPageSelected sets the checked state instead.
            false
        }
        intent.extras?.let { type = it.getInt("type") }
        // The listener is also stored in stateListener so the same instance can be removed in
        // onDestroy.
        VpnManager.instance.addStateListener(object : VpnManager.StateListener {
            override fun stateChanged(state: VpnManager.State) {
                // The update is run on the UI thread because it changes views, whichever thread
                // delivers stateChanged.
                runOnUiThread {
                    when (state) {
                        // While connecting, swiping and navigation taps are disabled so the home
                        // page stays in view.
                        VpnManager.State.START -> {
                            v.viewPager.isUserInputEnabled = false
                            setNavClickable(false)
                        }

                        else -> {
                            v.viewPager.isUserInputEnabled = true
                            setNavClickable(true)
                        }
                    }
                }
            }
        }.also { stateListener = it })
    }

    override fun onDestroy() {
        super.onDestroy()
        stateListener?.let { VpnManager.instance.removeStateListener(it) }
        stopVpnConnection()
    }

    override fun onNewIntent(intent: Intent?) {
        showLog("onNewIntent")
        super.onNewIntent(intent)
        if (intent?.action == "show ad") {
            // The interstitial is skipped while a connection is in progress.
            if (!VpnManager.instance.isConnecting())
                AdManager.instance.showAdOfType1("inter_main", this, "interSplash")
        } else if (intent?.action == "change server") {
            var server: VpnModel =
                intent.getSerializableExtra("data") as VpnModel
            vm.setChangeServer(server)
        } else if (intent?.action == "show rating dialog") {
        } else if (intent?.action == "reconnect") {
            // The string passed to startVpn tells a retry apart from an explicit turn-on in
            // toHomeAndStart.
            mainFragment.startVpn("click_retry")
        } else if (intent?.action == "start_connect") {
            toHomeAndStart()
        }
        // This becomes 0 when the new intent has no extras or no "type" key.
        type = intent?.extras?.getInt("type") ?: 0
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startVpnConnection()
        AnalyticsLogger.logEvent("view_home")
    }

    override fun start() {
    }

    fun toHomeAndStart() {
        // Switches to the home page and its status bar colour first, so the connection starts with
        // MainFragment visible.
        v.viewPager.setCurrentItem(0, true)
        StatusBarHelper.setStatusBarColor(this, resources.getColor(R.color.colorTitle), 0)
        mainFragment.startVpn("click_turn_on")
    }
}
