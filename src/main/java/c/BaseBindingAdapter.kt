package c

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A RecyclerView adapter over [list] whose rows are the binding VB. The binding class is taken
 * from the subclass's first type argument and inflated through its static
 * inflate(LayoutInflater, ViewGroup, boolean). The list is shared with the caller, so changes to it
 * show after a notify call.
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T>(
    protected val context: Context,
    private val list: ArrayList<T>
) : RecyclerView.Adapter<BaseBindingAdapter.BindingHolder<VB>>() {

    private var onItemClick: ((position: Int) -> Unit)? = null

    abstract fun bind(v: VB, t: T, position: Int)

    /**
     * The listener gets the position of the tapped row.
     */
    fun setOnItemClickListener(l: (position: Int) -> Unit) {
        onItemClick = l
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        // Index 0 is VB. The subclass must extend this adapter directly with a concrete binding
        // class, or these casts fail.
        val type = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<VB>
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // Passing the parent with false gives the row its layout params and leaves attaching to
        // RecyclerView.
        val binding = inflate.invoke(null, LayoutInflater.from(context), parent, false) as VB
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        holder.v.root.setOnClickListener {
            // Reports the position captured at bind time. After inserts or moves without a rebind,
            // it may be stale.
            onItemClick?.invoke(position)
        }
        bind(holder.v, list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class BindingHolder<VB : ViewBinding>(val v: VB) : RecyclerView.ViewHolder(v.root)
}
