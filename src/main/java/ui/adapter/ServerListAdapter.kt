/*
 * Binds each VPN server to a list row showing its name, a colored delay label, its country flag
 * and a connected check mark. A delay of 0 hides the label, and other delays choose the label
 * color by range.
 */
package ui.adapter

import android.content.Context
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import app.countryflag.CountryFlags
import c.BaseBindingAdapter
import com.elneren.quickvpn.R
import com.elneren.quickvpn.databinding.ItemServerBinding
import com.elneren.quickvpn.model.VpnModel
import java.util.ArrayList

class ServerListAdapter(context: Context, list: ArrayList<VpnModel>) :
    BaseBindingAdapter<ItemServerBinding, VpnModel>(context, list) {

    @RequiresApi(Build.VERSION_CODES.M)
    override fun bind(v: ItemServerBinding, t: VpnModel, position: Int) {
        v.tvCountry.text = t.serverName
        val d = t.delay
        // INVISIBLE rather than GONE keeps the label's space, so rows with and without a delay
        // keep the same layout.
        if (d == 0L) {
            v.tvDelay.visibility = View.INVISIBLE
        } else {
            v.tvDelay.visibility = View.VISIBLE
            // Delays up to 300 are green, 301 to 600 orange, and 601 or more red; for example, 450
            // ms is orange. A negative delay takes the first branch and shows green.
            if (d <= 300) {
                v.tvDelay.setTextColor(context.resources.getColor(R.color.Green))
            } else if (301 <= d && d < 601) {
                v.tvDelay.setTextColor(context.resources.getColor(R.color.Orange))
            } else if (d >= 601) {
                v.tvDelay.setTextColor(context.resources.getColor(R.color.Red))
            }
            v.tvDelay.text = "${d}ms"
        }

        v.ivCountry.setImageResource(CountryFlags.getFlagResource(t.countryCode))

        // The check icon is set in both branches, so a recycled row never keeps the previous
        // server's state.
        if (t.isConnected) {
            v.ivChecked.setImageResource(R.drawable.ic_checked)
        } else {
            v.ivChecked.setImageResource(R.drawable.ic_un_checked)
        }
    }
}
