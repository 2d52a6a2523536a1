/*
 * A RecyclerView adapter over a replaceable list of MeasurementItem: setCards swaps the whole
 * list, and each bound row gets its item plus the adapter-wide isEnabled flag through data
 * binding.
 */
package app.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ValueUnitBinding
import app.form.BindingHolder
import app.measurement.MeasurementItem
import com.jalrezo.masterapp.R

/**
 * The info cards of a measurement: one card (item_swipeable_info_card) a [MeasurementItem], with its
 * title, value, unit and temperature; [isEnabled] is each card's highlight flag.
 */
class InfoCardsAdapter(
    val context: Context,
    val isEnabled: Boolean,
) : RecyclerView.Adapter<BindingHolder>() {
    private var cards: List<MeasurementItem> = emptyList()

    /** Shows [cards] in place of the cards shown. */
    @SuppressLint("NotifyDataSetChanged")
    fun setCards(cards: List<MeasurementItem>) {
        this.cards = cards
        // With no item-level diff, every visible card is rebound after a swap.
        notifyDataSetChanged()
    }

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingHolder(
        DataBindingUtil.inflate<ValueUnitBinding>(LayoutInflater.from(context), R.layout.item_swipeable_info_card, parent, false)
    )

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        // onCreateViewHolder always builds a ValueUnitBinding, so this cast matches.
        val binding = holder.binding as ValueUnitBinding
        binding.setItem(cards[position])
        binding.setFlag(isEnabled)
        // Applies the bindings now, so a recycled view shows this card at once rather than a frame
        // later.
        binding.executePendingBindings()
    }
}
