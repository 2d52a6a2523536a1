/*
 * Shows SettingsItem rows through OptionItemBinding and keeps each item's selected flag in step
 * with a tap or an id. bindItem fills the binding from the item, from isCompact and from the first
 * timestampFlow value. selectItem and selectById rewrite the flags across currentList and redraw
 * only the rows whose flag changed.
 */
package app.form

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.OptionItemBinding
import android.view.View
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.R
import flows.firstBlocking
import androidx.databinding.DataBindingUtil

class FormSelectionAdapter(
    context: Context,
    val dataStoreRepository: SettingsRepository,
    clickListener: ItemClickListener,
    val isCompact: Boolean = true
) :
    BaseListAdapter(context, ItemDiffCallback(1), clickListener) {
    override fun createHolder(
        layoutInflater: LayoutInflater,
        group: ViewGroup,
    ): BindingHolder {
        return BindingHolder(
            DataBindingUtil.inflate<OptionItemBinding>(
                layoutInflater,
                R.layout.layout_form_selection_item,
                group,
                false
            )
        )
    }

    override fun selectItem(value: Any) {
        val selectedItem = value as SettingsItem
        // Items whose asNavigation() is true are ignored: they are not passed to the base class
        // and not marked.
        if (!selectedItem.asNavigation()) {
            super.selectItem(selectedItem)
            // && binds tighter than ||, so this returns when sunsetPetCoffee() holds, or when
            // showProBadge() holds and the first timestampFlow value is false; the base call above
            // has already run by then.
            if (selectedItem.sunsetPetCoffee() || selectedItem.showProBadge() && !dataStoreRepository.timestampFlow.firstBlocking()
            ) {
                return
            }
            val items = currentList as List<SettingsItem?>
            // A null entry makes !! throw; each item equal to the tapped one becomes selected and
            // every other item does not.
            items.forEachIndexed { i, settingsItem ->
                val equals = settingsItem!! == selectedItem
                val selected = settingsItem.selected
                settingsItem.selected = equals
                if (selected != equals) {
                    notifyItemChanged(i)
                }
            }
        }
    }

    override fun bindItem(value: Any, holder: BindingHolder) {
        val item: SettingsItem = value as SettingsItem
        val binding: OptionItemBinding = holder.binding as OptionItemBinding
        binding.setModel(item)
        binding.setMoreOptionVisible(isCompact)
        binding.setProBadgeHidden(dataStoreRepository.timestampFlow.firstBlocking())
        if (item.showMoreOption()) {
            // The more-option tap does nothing here (ClickActionListener's kind 11).
            val listener = View.OnClickListener { }
            binding.moreOptionIcon.setOnClickListener(listener)
        }
    }

    fun selectById(id: String) {
        val items = currentList as List<SettingsItem?>
        items.forEachIndexed { i, item ->
            val isMatch = item!!.id == id
            val selected = item.selected
            item.selected = isMatch
            if (selected != isMatch) {
                notifyItemChanged(i)
            }
        }
    }
}
