/*
 * Runs the launch screen: notification taps of type 1 or 3 go straight to their target screen, and
 * every other launch shows either a privacy consent panel or a progress bar while the server
 * config is requested and ads are initialised. The slow animator fills 0–10000 over ten seconds
 * and then opens MainActivity directly. If a type 1 or 2 interstitial loads while the splash is
 * visible, the fast animator takes over from the current position, finishes in one second and
 * shows that ad; navigation then waits for the ad's display-finished callback. The config splits
 * servers into a high list (matching the config's country codes) and the rest, and each list is
 * pinged and cached. The flags isFirstLoadHandled, isAdLoaded and isVisiable let the ad callback
 * and the agree button decide which of the two starts the progress.
 */
package com.elneren.quickvpn.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.AlphaAnimation

import base.BaseActivity

import com.lorvono.myadlibrary.manager.AdManager
import com.lorvono.myadlibrary.model.ad.MyAdModel
import com.elneren.quickvpn.R
import com.elneren.quickvpn.databinding.ActivitySplashBinding
import com.elneren.quickvpn.model.VpnModel
import com.elneren.quickvpn.utils.Preference
import com.elneren.quickvpn.utils.PushUtil

import app.adevent.AdEventListener
import app.countryflag.AnalyticsLogger
import app.countryflag.Logger
import app.countryflag.ServerCache
import app.countryflag.ServerManager
import app.network.ErrorInfo
import ad.analytics.AdEventTracker

class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {
    /**
     * Stored through the Preference delegate under "is_agree_privacy". While it is false, start()
     * shows the consent panel instead of the progress bar.
     */
    private var isAgreePrivacy by Preference("is_agree_privacy", false)
    /**
     * Read from the intent's "type" extra in initView, and 0 when that extra is missing. start()
     * sends 1 and 3 elsewhere, and toNext forwards 2 to MainActivity.
     */
    var type = 0
    private var slowProgressAnimator: ValueAnimator? = null
    private var fastProgressAnimator: ValueAnimator? = null
    /**
     * False while the consent panel is shown. An ad that loads then only sets isAdLoaded, and the
     * agree button starts the fast path later.
     */
    private var isVisiable = true
    private val firstDuration = 10000 // 首次加载向10000进度条
    private var curPosition = 0 // 记录当前加载的位置
    private var alphaAnimation: AlphaAnimation? = null

    /**
     * Set when the server request is sent. It is the base for both the config response time and
     * the ad load time (endTime - startTime).
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L
    private var pingStartTime: Long = 0L
    private var isNewUser = false // 当前用户是否是新用户
    /**
     * Set to 1 or 2 by the loaded interstitial and used to choose showAdOfType1 or showAdOfType2.
     */
    private var adType = 1
    private var isListLoaded = false // 服务器列表是否加载完毕
    /**
     * Set once the fast animator has been started from either path. It also stops start() from
     * launching the slow animator afterwards.
     */
    private var isFirstLoadHandled: Boolean = false
    private var isAdLoaded: Boolean = false

    // 开屏插屏广告的加载与关闭回调
    private val adStateListener = object : AdEventListener() {
        // Ignores any ad whose type is not 1 or 2. The fast path starts only when the splash is
        // visible and has not already been handled; otherwise the loaded state is kept for the
        // agree button.
        override fun adHasLoaded(adModel: MyAdModel, placementName: String) {
            super.adHasLoaded(adModel, placementName)
            if (adModel.adInfo.adType != 1 && adModel.adInfo.adType != 2) {
                return
            }
            isAdLoaded = true
            endTime = System.currentTimeMillis()
            adType = if (adModel.adInfo.adType == 1) 1 else 2
            if (!isFirstLoadHandled && isVisiable) {
                isFirstLoadHandled = true
                progressFast()
            }
        }

        // Only users who tapped agree during this launch count as new, so only they get the close
        // event.
        override fun onInterAdClosed(curAdModel: MyAdModel, curInterPlacementName: String) {
            if (isNewUser) {
                AnalyticsLogger.logEventWithParams("inter_splash_closed", getFirebaseParam())
            }
            super.onInterAdClosed(curAdModel, curInterPlacementName)
        }

        // This is the fast path's only way to MainActivity, because progressFast shows the ad but
        // never navigates.
        override fun onInterAdDisplayFinished() {
            super.onInterAdDisplayFinished()
            toNext()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun progressFast() {
        slowProgressAnimator?.cancel()
        fastProgressAnimator = ValueAnimator.ofInt(curPosition, 10000).setDuration(1000).apply {
            addUpdateListener {
                curPosition = it.animatedValue as Int
                v.progressBar.progress = curPosition
                // The bar uses a 0–10000 scale, so each percent is 100 units and 4550 shows "45%".
                v.tvProgress.text = "${curPosition / 100}%"
                if (curPosition >= 10000) {
                    fastProgressAnimator?.cancel()
                    if (isNewUser) {
                        val map = getFirebaseParam()
                        map.putInt(
                            "inter_load_suc_time",
                            ((endTime - startTime) / 1000).toInt()
                        )
                        AnalyticsLogger.logEventWithParams(
                            "inter_show_splash",
                            map
                        )
                    }
                    when (adType) {
                        1 -> {
                            AdManager
                                .showAdOfType1("inter_splash", this@SplashActivity, "interSplash")
                        }
                        2 -> {
                            AdManager
                                .showAdOfType2("inter_splash", this@SplashActivity, "interSplash")

                        }
                    }
                    AdManager.loadPlacementByName("nativeMain")
                }
            }
        }
        fastProgressAnimator?.start()
    }

    @SuppressLint("SetTextI18n")
    private fun progressStart() {
        // Goes from 0 to 10000 over firstDuration ms, about 1000 units per second. Reaching the
        // end without an ad opens MainActivity straight away.
        slowProgressAnimator = ValueAnimator.ofInt(0, 10000).setDuration(firstDuration.toLong()).apply {
            addUpdateListener {
                curPosition = it.animatedValue as Int
                v.tvProgress.text = "${curPosition / 100}%"
                v.progressBar.progress = curPosition
                if (curPosition >= 10000) {
                    toNext()
                }
            }
        }
        slowProgressAnimator?.start()
    }

    fun toNext() {
        // isListLoaded tells MainActivity whether a ping-sorted high list arrived during the
        // splash.
        startActivity(Intent(mContext, MainActivity::class.java).apply {
            putExtra("isListLoaded", isListLoaded)
            if (this@SplashActivity.type == 2) putExtra("type", 2)
        })
        // finish() removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    /**
     * splash_privacy3 must be the trailing text of splash_privacy2, because all three spans cover
     * its last linkText.length characters. For example, a 30-character tip and an 8-character link
     * give the range 22..30.
     */
    private fun showPrivacyView() {
        v.layoutPrivacy.visibility = View.VISIBLE
        v.layoutSplash.visibility = View.GONE
        isVisiable = false
        val tips = getString(R.string.splash_privacy2)
        val builder = SpannableString(tips)
        // 创建ForegroundColorSpan
        val colorSpan = ForegroundColorSpan(Color.parseColor("#2196f3"))
        val underlineSpan = UnderlineSpan()
        // 定义点击后跳转的代码
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        mContext,
                        PrivacyDetailActivity::class.java
                    )
                )
            }
        }
        val linkText = getString(R.string.splash_privacy3)
        // 设置点击Span到协议字符串的指定区域
        builder.setSpan(
            clickSpan, tips.length - linkText.length, tips.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            colorSpan, tips.length - linkText.length, tips.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            underlineSpan, tips.length - linkText.length, tips.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        v.tvPrivacy.text = builder
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        v.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun errorResult(error: ErrorInfo) {
        when (error.apiIndex) {
            // 88 is the API index the view model passes for the server-list request.
            88 -> {
                val map = getFirebaseParam()
                map.putString("serverList_s_error_msg", error.message)
                AnalyticsLogger.logEventWithParams("serverList_s_error", map)
                // The Elvis fallback turns a null cache into an empty list, so the default-server
                // branch runs.
                val list = ServerCache.getHighServerList() ?: ArrayList()
                if (list.isEmpty()) {
                    list.add(ServerManager.getDefaultServer())
                    pingStartTime = System.currentTimeMillis()
                    vm.startPingHighList(list)
                    ServerManager.reset()
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Persists consent and marks the user as new. It then starts the fast path if an ad loaded
        // while the panel was showing, or the slow bar otherwise.
        v.btnAgree.setOnClickListener {
            v.layoutPrivacy.visibility = View.GONE
            v.layoutSplash.visibility = View.VISIBLE
            isVisiable = true
            isAgreePrivacy = true
            isNewUser = true
            if (isAdLoaded) {
                isFirstLoadHandled = true
                progressFast()
            } else {
                progressStart()
            }
            AnalyticsLogger.logEvent("click_button_privacy")
        }
    }

    private var countryCodes = ""

    override fun initObserve() {
        super.initObserve()
        // Logs the seconds since the request on every result. A null config skips the rest, so no
        // ping, proxy or package change happens.
        vm.configNew.observe(this) {
            val map = getFirebaseParam()
            map.putInt("time", ((System.currentTimeMillis() - startTime) / 1000).toInt())
            AnalyticsLogger.logEventWithParams("serverList_s_result", map)// 统计接口返回时间
            it?.let { config ->
                countryCodes = config.countryCodes
                if (config.serverList.isNotEmpty()) {
                    showLog("UI start ping")
                    if (countryCodes.isNotEmpty()) {
                        val listHigh = ArrayList<VpnModel>()
                        val listOther = ArrayList<VpnModel>()
                        // Entries must match exactly. With "US,DE", a "DE" server goes to listHigh
                        // and "FR" to listOther, but "US, DE" would hold " DE" and match nothing.
                        val countryList = countryCodes.split(",")
                        config.serverList.forEach { server ->
                            if (countryList.contains(server.countryCode)) {
                                listHigh.add(server)
                            } else {
                                listOther.add(server)
                            }
                        }
                        // Reset right before pinging so the ping_end event measures only the ping
                        // phase.
                        pingStartTime = System.currentTimeMillis()
                        vm.startPingHighList(listHigh)
                        vm.startPingNormalList(listOther)
                    } else {
                        pingStartTime = System.currentTimeMillis()
                        vm.startPingHighList(config.serverList)
                    }
                }
                // Copying into a HashSet drops duplicate package names. An empty set enables the
                // proxy with adMode 2, any entry disables it with adMode 3, and the set is saved
                // either way.
                val configPackages = HashSet<String>()
                if (config.configPackages.isNotEmpty()) {
                    config.configPackages.forEach { packageName ->
                        configPackages.add(packageName)
                    }
                }
                if (configPackages.isEmpty()) {
                    Logger.logAdError("走代理")
                    AdManager.proxyEnabled = true
                    AdManager.adMode = 2
                } else {
                    Logger.logAdError("不走代理")
                    AdManager.proxyEnabled = false
                    AdManager.adMode = 3
                }
                ServerCache.saveConfigPackages(configPackages)
            }
        }

        // Caches the sorted high list only when it is non-empty. isListLoaded becomes true even
        // for a null or empty result.
        vm.highListSortedByPing.observe(this) {
            val map = getFirebaseParam()
            map.putInt(
                "inter_load_suc_time",
                ((System.currentTimeMillis() - pingStartTime) / 1000).toInt())
            AnalyticsLogger.logEventWithParams("serverList_s_ping_end", map)
            it?.let { list ->
                if (list.isNotEmpty()) {
                    ServerCache.saveHighList(list)
                }
            }
            isListLoaded = true
        }
        // Normal-list results are cached but do not affect isListLoaded.
        vm.normalListSortedByPing.observe(this) {
            it?.let { list ->
                if (list.isNotEmpty()) {
                    ServerCache.saveNormalList(list)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        AnalyticsLogger.logEvent("view_splash")
        // Matches the 0–10000 range both animators use.
        v.progressBar.max = 10000
        PushUtil.initUuid()
        intent.extras?.let {
            type = it.getInt("type")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener that start() registered through AdManager.init.
        AdManager.removeAdStateListener(adStateListener)
        // A splash left mid-progress must not go on to the main screen or the ad.
        slowProgressAnimator?.cancel()
        fastProgressAnimator?.cancel()
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun enableNetworkTip(): Boolean {
        return false
    }


    /**
     * Types 1 and 3 open MainActivity or BoostActivity and finish without ads or a server request.
     * Every other type shows the consent panel or the progress bar; the slow bar is skipped if the
     * fast one already started. Ad setup and the server request then run whether or not consent
     * was given.
     */
    override fun start() {
        when (type) {
            1 -> AnalyticsLogger.logEvent("notification_click_connection")
            2 -> AnalyticsLogger.logEvent("notification_click_none")
            3 -> AnalyticsLogger.logEvent("notification_click_booster")

        }
        if (type == 1 || type == 3) {
            startActivity(Intent().apply {
                when (this@SplashActivity.type) {
                    1 -> {
                        this.setClass(this@SplashActivity, MainActivity::class.java)
                        putExtra("type", this@SplashActivity.type)
                    }
                    3 -> {
                        this.setClass(this@SplashActivity, BoostActivity::class.java)
                        putExtra("type", 1)
                    }
                }
            })
            finish()
        } else {
            if (!isAgreePrivacy) {
                showPrivacyView()
            } else {
                v.layoutPrivacy.visibility = View.GONE
                v.layoutSplash.visibility = View.VISIBLE
                isVisiable = true
                if (!isFirstLoadHandled) progressStart()
            }
            AdManager.init(this, adStateListener)
            AdEventTracker.registerAdListener()
            startTime = System.currentTimeMillis()
            vm.getServerListNew()
            AnalyticsLogger.logEvent("serverList_s_request")
        }
    }
}
