/*
 * Shows the cards from the activity-scoped MeasureStateViewModel in a horizontal RecyclerView.
 * fadeOut hides the list and schedules fadeIn, so the list blinks out and back.
 */
package app.ui2

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.cards.InfoCardsAdapter
import app.databinding.RecyclerViewBinding
import baseui.MeasureStateViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

/**
 * Fragment that displays information cards in a horizontal list or grid.
 */
class SwipeableInfoCardsFragment : BaseFragment<RecyclerViewBinding, NoViewModel>() {
    override fun getLayoutId() = R.layout.fragment_swipeable_info_cards

    /**
     * Activity-scoped, so it is shared with the activity's other fragments.
     */
    private val cardsViewModelLazy by activityViewModels<MeasureStateViewModel>()
    private val viewModelLazy by viewModels<NoViewModel>()
    override fun getViewModel() = this.viewModelLazy

    /**
     * Nullable until setupUI creates the adapter.
     */
    private var adapter: InfoCardsAdapter? = null

    override fun setupUI(view: View) {
        binding.recyclerView.apply {
            // One or two cards use a single row; zero or three or more use a horizontal grid with
            // two rows.
            layoutManager = if (cardsViewModelLazy.cards.size in 1..2) {
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            } else {
                GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
            }
            adapter = InfoCardsAdapter(
                context = requireContext(),
                isEnabled = cardsViewModelLazy.isEnabled
            ).also {
                // Inside apply, a bare adapter means the RecyclerView's, so the labeled this is
                // needed to store the instance in the fragment.
                this@SwipeableInfoCardsFragment.adapter = it
            }
        }

        adapter?.setCards(cardsViewModelLazy.cards)
    }

    /**
     * Animates the cards' disappearance with a fade-out effect.
     */
    fun fadeOut() {
        binding.recyclerView.animate().alpha(0f).setDuration(200L)
        // 200 * 1.2 = 240 ms, so fadeIn is scheduled 40 ms after the 200 ms fade ends.
        runAfter((200L * 1.2).toLong()) { fadeIn() }
    }

    /**
     * Animates the cards' appearance with a fade-in effect.
     */
    fun fadeIn() {
        // Visibility is set first in case the list was hidden before the fade-in.
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.animate().alpha(1f).setDuration(200L)
    }
}
