/*
 * Gives settings-style RecyclerView lists a diffing adapter built on data-bound rows. The subclass
 * inflates the row binding and fills it. onBindViewHolder then flushes the bindings and wires a
 * tap that records the tapped view and the holder's current position before it hands the item to
 * selectItem, which passes all three to the click listener. Row identity comes from
 * SettingsItem.id.
 */
package app.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A row tapped: its view, its item and its position. */
typealias ItemClickListener = (View, SettingsItem, Int) -> Unit

/** A row's view holder: the row's binding. */
class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

/** Compares settings rows: the same row by id, the same contents by equality. */
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Items that are not a SettingsItem give null on both sides, so any two of them count as the
     * same row.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as? SettingsItem)?.id == (newItem as? SettingsItem)?.id
    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}

/**
 * A list of bound rows: the subclass makes a row's holder and binds an item; a tap selects the
 * item ([selectItem]), which hands it to [clickListener].
 */
abstract class BaseListAdapter(
    val context: Context,
    diffCallback: DiffUtil.ItemCallback<Any>,
    val clickListener: ItemClickListener,
) : ListAdapter<Any, BindingHolder>(diffCallback) {
    private var clickedView: View? = null
    /**
     * Both fields are set on each tap just before selectItem runs; until the first tap the view is
     * null and selectItem does nothing.
     */
    private var clickedIndex = RecyclerView.NO_POSITION

    abstract fun createHolder(layoutInflater: LayoutInflater, group: ViewGroup): BindingHolder
    abstract fun bindItem(value: Any, holder: BindingHolder)

    /** The item tapped goes to the click listener. */
    open fun selectItem(value: Any) {
        // The item must be a SettingsItem; any other type throws a ClassCastException here.
        clickListener(clickedView ?: return, value as SettingsItem, clickedIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(LayoutInflater.from(context), parent)

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = getItem(position)
        bindItem(item, holder)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { view ->
            clickedView = view
            // The index is read at tap time, not bind time, so it follows moves made since the row
            // was bound.
            clickedIndex = holder.bindingAdapterPosition
            selectItem(item)
        }
    }
}
