/*
 * Shows a one-button notice dialog whose message and action label come from string resource IDs.
 * The button runs its callback and then closes the dialog. The constructor inflates the layout and
 * prepares a builder once. Each call to show builds and shows a new MaterialDialog from that
 * builder, and dismiss closes the one built last.
 */
package view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.elneren.quickvpn.R

class ConfirmDialog(val context: Context,
                    title: Int = R.string.common_app_account_exit_dialog_message,
                    action: Int = R.string.confirm,
                    actionClick: (View) -> Unit){

    private lateinit var root: View
    private lateinit var builder: MaterialDialog.Builder
    private lateinit var tvContent: TextView
    private lateinit var tvConfirm: TextView
    private var actionClick: ((v: View) -> Unit)? = null

    private lateinit var dialog: MaterialDialog

    init {
        initViews(context,title,action,actionClick)
    }

    @SuppressLint("InflateParams")
    private fun initViews(context: Context,
                          title: Int = R.string.common_app_account_exit_dialog_message,
                          action: Int = R.string.confirm,
                          actionClick: (View) -> Unit) {

        val inflater = LayoutInflater.from(context)
        root = inflater.inflate(R.layout.dialog_confirm,null)

        this.builder = MaterialDialog.Builder(context)
        this.builder.c(R.color.tran)
        this.builder.customView(root, false)

        this.actionClick = actionClick

        tvContent = root.findViewById(R.id.tv_content)
        tvConfirm = root.findViewById(R.id.tv_action)

        tvContent.setText(title)
        tvConfirm.setText(action)

        // The action callback runs first and dismiss second, so a callback that throws leaves the
        // dialog open.
        tvConfirm.setOnClickListener {
            this.actionClick?.invoke(it)
            this.dismiss()
        }
    }

    /**
     * This needs a prior show; until then the lateinit dialog is unset and the access throws.
     */
    fun dismiss() {
        this.dialog.dismiss()
    }

    fun show() {
        this.dialog = this.builder.build()
        this.dialog.show()
    }

}
