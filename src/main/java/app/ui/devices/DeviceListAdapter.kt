/*
 * Base list adapter over untyped items. Subclasses inflate and fill each row, and the base wires
 * each row's root view to report clicks.
 */
package app.ui.devices

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter

abstract class DeviceListAdapter(
    context: Context,
    diffCallback: AsyncDifferConfig<Any>,
    val listener: DeviceClickListener?
) : ListAdapter<Any, ItemViewHolder>(diffCallback) {

    val layoutInflater = LayoutInflater.from(context)

    abstract fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder

    abstract fun bindItem(item: Any?, holder: ItemViewHolder)

    /**
     * With a null listener, the default does nothing.
     */
    open fun onItemClick(item: Any?) { listener?.onItemClick(item) }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // Set on every bind, so a recycled holder reports the item now at its position rather than
        // an earlier one.
        holder.binding.root.setOnClickListener { onItemClick(item) }
        bindItem(item, holder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder = createItemViewHolder(layoutInflater, parent)
}
