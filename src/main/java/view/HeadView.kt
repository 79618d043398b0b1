/*
 * A title bar view that inflates its layout into itself. It fills in a title, optional left and
 * right icon buttons and a background colour from XML attributes. The constructors that receive an
 * AttributeSet read the attributes first and build the views second, because initViews uses the
 * values that initAttrs stored. Click handlers and the title can be changed later through setters
 * that return the view for chaining.
 */
package view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.elneren.quickvpn.R

class HeadView: LinearLayout {

    private lateinit var ibLeft: ImageButton
    private lateinit var tvTitle: TextView
    private lateinit var ibRight: ImageButton
    private lateinit var root: LinearLayoutCompat

    private var onLeftClick: ((v: View) -> Unit)? = null
    private var onRightClick: ((v: View) -> Unit)? = null

    private var title: String? = null
    private var leftIcon: Drawable? = null
    private var rightIcon: Drawable? = null
    private var bgColor: Int? = null

    /**
     * Without attributes nothing is read, so title, icons and colour stay null. No icon listeners
     * are attached, and the background stays as the layout sets it.
     */
    constructor(context: Context?) : super(context) {
        initViews(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
        initViews(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
        initViews(context)
    }

    @SuppressLint("ResourceType", "UseCompatLoadingForDrawables")
    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.HeadView)
        title = array?.getString(R.styleable.HeadView_head_title)
        leftIcon = array?.getDrawable(R.styleable.HeadView_head_leftIcon)
        rightIcon = array?.getDrawable(R.styleable.HeadView_head_rightIcon)
        // Once an attribute array is obtained, getColor falls back to transparent when the
        // attribute is absent, so bgColor is then non-null.
        bgColor = array?.getColor(R.styleable.HeadView_head_bg_color, Color.TRANSPARENT)
        
        array?.recycle()
    }

    private fun initViews(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.layout_head, this)
        tvTitle = findViewById(R.id.tv_title)
        ibLeft = findViewById(R.id.ib_left)
        ibRight = findViewById(R.id.ib_right)
        root = findViewById(R.id.root)

        tvTitle.setText(title)
        // Listeners are attached only when an icon is set. They read the handler field at click
        // time, so setOnLeftClick or setOnRightClick may be called after construction.
        if (leftIcon != null) {
            ibLeft.setVisibility(visibility)
            ibLeft.setBackground(leftIcon)
            ibLeft.setOnClickListener {
                onLeftClick?.invoke(it)
            }
        }
        if (rightIcon != null) {
            ibRight.setVisibility(visibility)
            ibRight.setBackground(rightIcon)
            ibRight.setOnClickListener {
                onRightClick?.invoke(it)
            }
        }
        if (bgColor != null) {
            root.setBackgroundColor(bgColor!!)
        }
    }

    /**
     * This has an effect only if a left icon was set, since otherwise no listener ever calls the
     * handler.
     */
    fun setOnLeftClick(
        onLeftClick: (v: View) -> Unit
    ):HeadView {
        this.onLeftClick = onLeftClick
        return this
    }

    fun setOnRightClick(
        onRightClick: (v: View) -> Unit
    ):HeadView {
        this.onRightClick = onRightClick
        return this
    }

    fun setTitle(title: String): HeadView {
        this.tvTitle.setText(title)
        return this
    }

    /**
     * The ID is resolved through the view's context, so it must name a string resource.
     */
    fun setTitle(resId: Int): HeadView {
        this.tvTitle.setText(context.getString(resId))
        return this
    }

}
