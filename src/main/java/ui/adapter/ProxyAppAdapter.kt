package ui.adapter

import android.content.Context
import android.content.pm.PackageManager
import c.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elneren.quickvpn.R
import com.elneren.quickvpn.databinding.ItemProxyAppBinding
import com.elneren.quickvpn.model.ProxyAppModel
import java.util.ArrayList

class ProxyAppAdapter(context: Context, list: ArrayList<ProxyAppModel>) :
    BaseBindingAdapter<ItemProxyAppBinding, ProxyAppModel>(context, list) {

    var onProxyToggle: ((pos: Int, check: Boolean) -> Unit)? = null
    /**
     * The listener is re-set on every bind so toggles report this row's position. It is cleared
     * before isChecked, so the state restored from the model does not fire a recycled callback.
     */
    override fun bind(v: ItemProxyAppBinding, t: ProxyAppModel, position: Int) {
        v.tvName.text = t.appName
        v.cbChecked.setOnCheckedChangeListener(null)
        v.cbChecked.isChecked = t.isProxy

        // An uninstalled package throws NameNotFoundException; the row then keeps its old or empty
        // icon instead of crashing.
        try {
            Glide
                .with(context)
                .load(context.packageManager.getApplicationIcon(t.appPackageName))
                .placeholder(R.drawable.load)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(v.ivIcon)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        v.cbChecked.setOnCheckedChangeListener { buttonView, isChecked ->
            onProxyToggle?.invoke(position, isChecked)
        }

    }
}
