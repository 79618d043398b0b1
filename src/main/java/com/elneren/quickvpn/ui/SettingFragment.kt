/*
 * Fragment version of the settings menu, with the same rows as SettingActivity. It opens the proxy
 * app, privacy and about activities and sends share, feedback and rate to RateAppHelper. lazyLoad
 * is empty, so the fragment loads no data when shown.
 */
package com.elneren.quickvpn.ui

import android.content.Intent
import android.view.View
import base.BaseFragment
import base.BaseViewModel
import com.elneren.quickvpn.databinding.FragmentSettingBinding
import app.countryflag.DeviceInfo
import app.countryflag.RateAppHelper

class SettingFragment : BaseFragment<BaseViewModel, FragmentSettingBinding>() {
    override fun lazyLoad() {
    }

    override fun initView(view: View) {
        //Proxy App
        v.navProxy.setOnClickListener {
            startActivity(
                Intent(
                    mContext,
                    ProxyAppActivity::class.java
                )
            )
        }
        // Share
        v.navShare.setOnClickListener {
            RateAppHelper.share(mContext)
        }

        // Feedback
        v.navFeedback.setOnClickListener {
            // The feedback bundle comes from DeviceInfo.buildBundle. requireContext throws if the
            // fragment is no longer attached when this runs.
            RateAppHelper.feedback(
                mContext,
                DeviceInfo.buildBundle(requireContext())
            )
        }

        // Rate
        v.navRate.setOnClickListener {
            RateAppHelper.rate(mContext)
        }
        // Privacy
        v.navMenuPrivacy.setOnClickListener {
            startActivity(
                Intent(
                    mContext,
                    PrivacyDetailActivity::class.java
                )
            )
        }
        // About
        v.navMenuAbout.setOnClickListener {
            // requireActivity is used here, while the other rows start their intents from
            // mContext.
            startActivity(Intent(requireActivity(), AboutActivity::class.java))
        }
    }


}
