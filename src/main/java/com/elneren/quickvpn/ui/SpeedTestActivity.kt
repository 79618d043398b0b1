/*
 * Drives the test screen. start plays the Lottie animation and calls vm.startPing. initObserve
 * copies each LiveData value from SpeedTestViewModel into a field and its text view. When isFinish
 * fires, the latest three values go to SpeedFinishActivity as extras and this screen closes.
 */
package com.elneren.quickvpn.ui

import android.content.Intent

import base.BaseActivity

import com.elneren.quickvpn.databinding.ActivitySpeedTestBinding

class SpeedTestActivity : BaseActivity<SpeedTestViewModel, ActivitySpeedTestBinding>() {

    var ping = ""

    var download = ""

    var upload = ""

    override fun initView() {

    }

    override fun start() {
        v.lottie.playAnimation()
        vm.startPing()
    }

    override fun initObserve() {
        super.initObserve()
        // The values are kept in fields because the isFinish handler reads these fields rather
        // than the LiveData.
        vm.ping.observe(this) {
            ping = it
            v.tvDelay.text = ping
        }
        vm.download.observe(this) {
            download = it
            v.tvDownload.text = download
        }
        vm.upLoad.observe(this) {
            upload = it
            v.tvUpload.text = upload
        }
        vm.isFinish.observe(this) {
            v.lottie.cancelAnimation()
            var intent = Intent(mContext, SpeedFinishActivity::class.java)
            // A stage that never posted leaves its field as "", which is sent on as an empty
            // extra.
            intent.putExtra("delay", ping)
            intent.putExtra("download", download)
            intent.putExtra("upload", upload)
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
