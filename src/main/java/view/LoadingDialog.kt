/*
 * Shows a loading dialog built from a custom layout that has no buttons or callbacks, so callers
 * close it with dismiss. The constructor inflates the view and prepares the builder once. Each
 * call to show builds and shows a new dialog from that builder.
 */
package view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.elneren.quickvpn.R

class LoadingDialog(val context: Context){

    private lateinit var root: View
    private lateinit var builder: MaterialDialog.Builder

    private lateinit var dialog: MaterialDialog

    init {
        initViews(context)
    }

    @SuppressLint("InflateParams")
    private fun initViews(context: Context) {

        val inflater = LayoutInflater.from(context)
        root = inflater.inflate(R.layout.dialog_loading,null)

        this.builder = MaterialDialog.Builder(context)
        this.builder.c(R.color.tran)
        this.builder.customView(root, false)

    }

    /**
     * This closes the dialog from the latest show; before any show, the lateinit dialog is unset
     * and this throws.
     */
    fun dismiss() {
        this.dialog.dismiss()
    }

    fun show() {
        this.dialog = this.builder.build()
        this.dialog.show()
    }

}
