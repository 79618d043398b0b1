/*
 * Shows a dialog from its own fixed layout with a confirm button and a cancel text. Each runs its
 * callback and then closes the dialog. The constructor inflates the view and prepares the builder.
 * Each call to show builds a new dialog and makes it non-cancelable, and dismiss closes the one
 * built last.
 */
package view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.afollestad.materialdialogs.MaterialDialog
import com.elneren.quickvpn.R

class FinishDialog(val context: Context,
                    leftClick: (View) -> Unit,
                    rightClick: (View) -> Unit){

    private lateinit var root: View
    private lateinit var builder: MaterialDialog.Builder
    private lateinit var btnConfirm: AppCompatButton
    private lateinit var btnCancel: TextView
    private var leftClick: ((v: View) -> Unit)? = null
    private var rightClick: ((v: View) -> Unit)? = null

    private lateinit var dialog: MaterialDialog

    init {
        initViews(context, leftClick, rightClick)
    }

    @SuppressLint("InflateParams")
    private fun initViews(context: Context,
                          leftClick: (View) -> Unit,
                          rightClick: (View) -> Unit) {

        val inflater = LayoutInflater.from(context)
        root = inflater.inflate(R.layout.dialog_finish,null)

        this.builder = MaterialDialog.Builder(context)
        this.builder.c(R.color.tran)
        this.builder.customView(root, false)

        this.leftClick = leftClick
        this.rightClick = rightClick

        btnConfirm = root.findViewById(R.id.btn_confirm)
        btnCancel = root.findViewById(R.id.btn_cancel)

        // leftClick is bound to the confirm button and rightClick to the cancel one, whatever
        // their positions in the layout.
        btnConfirm.setOnClickListener {
            this.leftClick?.invoke(it)
            this.dismiss()
        }
        btnCancel.setOnClickListener {
            this.rightClick?.invoke(it)
            this.dismiss()
        }
    }

    fun dismiss() {
        this.dialog.dismiss()
    }

    fun show() {
        this.dialog = this.builder.build()
        // With cancelable off, a back press or an outside tap does not close the dialog, so only
        // the two buttons or dismiss can.
        this.dialog.setCancelable(false)
        this.dialog.show()
    }

}
