/*
 * Shows a two-button confirmation dialog. The message and both button labels come from string
 * resource IDs, and each button runs its callback and then closes the dialog. The constructor
 * inflates the layout and wires the labels and listeners once, then keeps a builder. Each call to
 * show builds a new MaterialDialog from that builder, and dismiss closes the one built last, so
 * show must run before dismiss.
 */
package view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.elneren.quickvpn.R

/**
 * Title, left and right go straight to setText as resource IDs, so they must name string
 * resources, not literal text.
 */
class ChooseDialog(val context: Context,
                    title: Int = R.string.common_app_account_exit_dialog_message,
                    left: Int = R.string.cancel,
                    right: Int = R.string.confirm,
                    leftClick: (View) -> Unit,
                    rightClick: (View) -> Unit){

    private lateinit var root: View
    private lateinit var builder: MaterialDialog.Builder
    private lateinit var tvContent: TextView
    private lateinit var tvLeft: TextView
    private lateinit var tvRight: TextView
    private var leftClick: ((v: View) -> Unit)? = null
    private var rightClick: ((v: View) -> Unit)? = null

    private lateinit var dialog: MaterialDialog

    init {
        initViews(context,title,left,right,leftClick, rightClick)
    }

    @SuppressLint("InflateParams")
    private fun initViews(context: Context,
                          title: Int = R.string.common_app_account_exit_dialog_message,
                          left: Int = R.string.cancel,
                          right: Int = R.string.confirm,
                          leftClick: (View) -> Unit,
                          rightClick: (View) -> Unit) {

        val inflater = LayoutInflater.from(context)
        root = inflater.inflate(R.layout.dialog_choose,null)

        this.builder = MaterialDialog.Builder(context)
        this.builder.c(R.color.tran)
        this.builder.customView(root, false)

        // The listeners below read these fields at click time rather than capturing the
        // parameters.
        this.leftClick = leftClick
        this.rightClick = rightClick

        tvContent = root.findViewById(R.id.tv_content)
        tvLeft = root.findViewById(R.id.tv_left)
        tvRight = root.findViewById(R.id.tv_right)

        tvContent.setText(title)
        tvLeft.setText(left)
        tvRight.setText(right)

        // The callback runs before dismiss, so it still sees the dialog open; if it throws, the
        // dialog stays shown.
        tvLeft.setOnClickListener {
            this.leftClick?.invoke(it)
            this.dismiss()
        }
        tvRight.setOnClickListener {
            this.rightClick?.invoke(it)
            this.dismiss()
        }
    }

    /**
     * This closes only the dialog from the latest show; before any show, the lateinit dialog is
     * unset and the access throws.
     */
    fun dismiss() {
        this.dialog.dismiss()
    }

    fun show() {
        // Every show builds a fresh dialog from the same builder and root view, and dismiss only
        // closes the most recent one; the root view leaves an earlier dialog first.
        (root.parent as? ViewGroup)?.removeView(root)
        this.dialog = this.builder.build()
        this.dialog.show()
    }

}
