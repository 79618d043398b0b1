/*
 * Draws a four-option protocol picker for auto, TCP, UDP and IKEv2, and keeps the selected code in
 * protocolType through the Preference delegate. Tapping an option other than the stored one only
 * reports its code to the callback. The stored code changes only when the caller then calls
 * setChecked, which stores it and redraws the picker in its enabled state. showEnableUI and
 * showDisableUI both reset every label first and then highlight the labels that match the stored
 * code, so only one option looks selected at a time.
 */
package view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.elneren.quickvpn.R
import com.elneren.quickvpn.utils.Preference

class ProtocolView : LinearLayout {
    /**
     * Stays null until setOnProtocolClicked is called, so taps before then are ignored.
     */
    private var protocolClicked: ((String) -> Unit)? = null
    /**
     * These lateinit views are assigned in initViews, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var llAuto: LinearLayout
    private lateinit var tvAuto: TextView
    private lateinit var llTcp: LinearLayout
    private lateinit var tvTcpTitle: TextView
    private lateinit var tvTcp: TextView
    private lateinit var llUdp: LinearLayout
    private lateinit var tvUdpTitle: TextView
    private lateinit var tvUdp: TextView
    private lateinit var llIkeV2: LinearLayout
    private lateinit var tvIkeV2: TextView

    // Protocol codes: "4" auto, "0" TCP, "1" UDP, "2" IKEv2
    private var protocolType: String by Preference(
        "protocol_type", "4"
    )

    /**
     * All three constructors call initViews before initEvent, because the listeners are attached
     * to views that initViews looks up.
     */
    constructor(context: Context?) : super(context) {
        initViews(context)
        initEvent()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
        initEvent()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initViews(context)
        initEvent()
    }

    /**
     * Each listener compares its own code with the stored one and stays silent when they match.
     * For example, with protocolType "1", tapping UDP does nothing, while tapping TCP invokes the
     * callback with "0" and protocolType stays "1".
     */
    private fun initEvent() {
        llAuto.setOnClickListener {
            if (protocolType != "4") {
                protocolClicked?.invoke("4")
            }
        }
        llUdp.setOnClickListener {
            if (protocolType != "1") {
                protocolClicked?.invoke("1")
            }
        }
        llTcp.setOnClickListener {
            if (protocolType != "0") {
                protocolClicked?.invoke("0")
            }
        }
        llIkeV2.setOnClickListener {
            if (protocolType != "2") {
                protocolClicked?.invoke("2")
            }
        }
    }

    private fun initViews(context: Context?) {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_protocol, this)
        llAuto = findViewById(R.id.ll_auto)
        tvAuto = findViewById(R.id.tv_auto)
        llTcp = findViewById(R.id.ll_tcp)
        tvTcpTitle = findViewById(R.id.tv_tcp_title)
        tvTcp = findViewById(R.id.tv_tcp)
        llUdp = findViewById(R.id.ll_udp)
        tvUdpTitle = findViewById(R.id.tv_udp_title)
        tvUdp = findViewById(R.id.tv_udp)
        llIkeV2 = findViewById(R.id.ll_ike_v2)
        tvIkeV2 = findViewById(R.id.tv_ike_v2)
    }

    /**
     * Sets all six labels to the disabled color and clears their backgrounds, so the previous
     * selection's highlight does not remain once showDisableUI applies the new one.
     */
    private fun showDisableDefaultUI() {
        tvAuto.setTextColor(resources.getColor(R.color.txt_disable_color))
        tvTcp.setTextColor(resources.getColor(R.color.txt_disable_color))
        tvTcpTitle.setTextColor(resources.getColor(R.color.txt_disable_color))
        tvUdp.setTextColor(resources.getColor(R.color.txt_disable_color))
        tvUdpTitle.setTextColor(resources.getColor(R.color.txt_disable_color))
        tvIkeV2.setTextColor(resources.getColor(R.color.txt_disable_color))
        tvAuto.background = null
        tvTcp.background = null
        tvTcpTitle.background = null
        tvUdp.background = null
        tvUdpTitle.background = null
        tvIkeV2.background = null
    }

    /**
     * Gives every label the disabled color and no background. showEnableUI then makes only the
     * selected option's labels white.
     */
    private fun showEnableDefaultUI() {
        tvAuto.setTextColor(resources.getColor(R.color.txt_disable_color))
        tvTcp.setTextColor(resources.getColor(R.color.txt_disable_color))
        tvTcpTitle.setTextColor(resources.getColor(R.color.txt_disable_color))
        tvUdp.setTextColor(resources.getColor(R.color.txt_disable_color))
        tvUdpTitle.setTextColor(resources.getColor(R.color.txt_disable_color))
        tvIkeV2.setTextColor(resources.getColor(R.color.txt_disable_color))
        tvAuto.background = null
        tvTcp.background = null
        tvTcpTitle.background = null
        tvUdp.background = null
        tvUdpTitle.background = null
        tvIkeV2.background = null
    }

    fun getType(): String {
        return protocolType
    }

    /**
     * The code is stored without checking. A value such as "3" matches no branch in showEnableUI,
     * so every row stays clickable and none is highlighted.
     */
    fun setChecked(type: String) {
        protocolType = type
        showEnableUI()
    }

    /**
     * Replaces any earlier callback, so only one listener receives the codes.
     */
    fun setOnProtocolClicked(onClick: (String) -> Unit) {
        protocolClicked = onClick
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showDisableUI() {
        // Making the rows unclickable stops their click listeners from firing until showEnableUI
        // turns clicking back on.
        llAuto.isClickable = false
        llTcp.isClickable = false
        llUdp.isClickable = false
        llIkeV2.isClickable = false
        showDisableDefaultUI()
        // In this state the selected option gets only the gray rounded background, and its text
        // keeps the disabled color.
        when (protocolType) {
            "4" -> {
                tvAuto.background =
                    resources.getDrawable(R.drawable.rounded_drawable_bg_gray_half_50)
            }

            "0" -> {
                tvTcp.background =
                    resources.getDrawable(R.drawable.rounded_drawable_bg_gray_half_50)
                tvTcpTitle.background =
                    resources.getDrawable(R.drawable.rounded_drawable_bg_gray_half_50)
            }

            "1" -> {
                tvUdp.background =
                    resources.getDrawable(R.drawable.rounded_drawable_bg_gray_half_50)
                tvUdpTitle.background =
                    resources.getDrawable(R.drawable.rounded_drawable_bg_gray_half_50)
            }

            "2" -> {
                tvIkeV2.background =
                    resources.getDrawable(R.drawable.rounded_drawable_bg_gray_half_50)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showEnableUI() {
        // Turns clicking back on, which showDisableUI had switched off.
        llAuto.isClickable = true
        llTcp.isClickable = true
        llUdp.isClickable = true
        llIkeV2.isClickable = true
        showEnableDefaultUI()
        // The selected option gets white text and the rounded background. For TCP and UDP, both
        // the title label and the value label change, while auto and IKEv2 have a single label
        // each.
        when (protocolType) {
            "4" -> {
                tvAuto.setTextColor(resources.getColor(R.color.white))
                tvAuto.background = resources.getDrawable(R.drawable.rounded_drawable_bg_gray_half_50)
            }

            "0" -> {
                tvTcp.setTextColor(resources.getColor(R.color.white))
                tvTcpTitle.setTextColor(resources.getColor(R.color.white))
                tvTcp.background = resources.getDrawable(R.drawable.rounded_drawable_bg_gray_half_50)
                tvTcpTitle.background = resources.getDrawable(R.drawable.rounded_drawable_bg_gray_half_50)
            }

            "1" -> {
                tvUdp.setTextColor(resources.getColor(R.color.white))
                tvUdpTitle.setTextColor(resources.getColor(R.color.white))
                tvUdp.background = resources.getDrawable(R.drawable.rounded_drawable_bg_gray_half_50)
                tvUdpTitle.background = resources.getDrawable(R.drawable.rounded_drawable_bg_gray_half_50)
            }

            "2" -> {
                tvIkeV2.setTextColor(resources.getColor(R.color.white))
                tvIkeV2.background = resources.getDrawable(R.drawable.rounded_drawable_bg_gray_half_50)
            }
        }
    }
}
