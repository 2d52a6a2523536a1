/*
 * Base for list fragments whose whole layout is one ComposeView. onCreateView lets BaseFragment
 * inflate and bind, then sets the abstract ComposeView composable as its content. listMoreCallback
 * opens a popup anchored to the toolbar view of the tapped menu item. The popup offers create,
 * archive and three ascending sorts, which go through the view model's sortingHandler, and every
 * row closes the popup afterwards.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.compose.runtime.Composable
import app.databinding.ComposeViewBinding
import app.databinding.ProjectItemBinding
import app.state2.BaseViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.SortOption

abstract class ComposeListFragment<VM : BaseViewModel> : BaseFragment<ComposeViewBinding, VM>() {

    private val layoutId = R.layout.fragment_compose_view

    override fun getLayoutId(): Int = layoutId

    @Composable
    abstract fun ComposeView()

    open fun onCreateClicked() {
        TODO("Implement in inheriting class.")
    }

    open fun onArchiveClicked() {
        TODO("Implement in inheriting class.")
    }

    open fun listMoreCallback(menuItem: MenuItem, archivable: Boolean) {
        // Without a sorting handler, no popup is built at all.
        val sortingHandler = getViewModel().sortingHandler ?: return
        val inflater = layoutInflater
        val popupWindowBinding = ProjectItemBinding.inflate(inflater)

        popupWindowBinding.setItem(sortingHandler)
        // The archivable flag is handed to the row binding as its enable flag.
        popupWindowBinding.setEnableFlag(archivable)

        // The last argument makes the popup focusable.
        val popupWindow = PopupWindow(
            popupWindowBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // The menu item id is looked up as a view id in the activity. If no view has that id,
        // nothing is shown and no listeners are attached.
        val anchorView: View? = activity?.findViewById(menuItem.itemId)
        if (anchorView != null) {
            popupWindow.showAsDropDown(anchorView)

            // Elevation is applied only after the popup is already showing.
            popupWindow.elevation = 10.0F

            // Each row runs its action (create, archive, or its sort through the sorting
            // handler), then dismisses the popup.
            popupWindowBinding.createRow.root.setOnClickListener {
                onCreateClicked()
                finalizeSortingUpdate(popupWindow)
            }
            popupWindowBinding.archiveRow.root.setOnClickListener {
                onArchiveClicked()
                finalizeSortingUpdate(popupWindow)
            }
            popupWindowBinding.nameRow.root.setOnClickListener {
                sortingHandler.selectSort(SortOption.alphabeticallyAsc)
                finalizeSortingUpdate(popupWindow)
            }
            popupWindowBinding.createdRow.root.setOnClickListener {
                sortingHandler.selectSort(SortOption.createdAtAsc)
                finalizeSortingUpdate(popupWindow)
            }
            popupWindowBinding.updatedRow.root.setOnClickListener {
                sortingHandler.selectSort(SortOption.updatedAtAsc)
                finalizeSortingUpdate(popupWindow)
            }

            val popupWindowParentView = popupWindowBinding.root
            popupWindowParentView.setOnTouchListener { _, _ -> true } // consumes every touch (RecipesTouchListener kind 1)
        }
    }

    /**
     * The single exit point for every row, so all rows close the popup the same way.
     */
    fun finalizeSortingUpdate(popupWindow: PopupWindow) {
        popupWindow.dismiss()
    }

    override fun setupUI(view: View) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super.onCreateView inflates the layout and sets _binding, which is why
        // binding.composeView is reachable here.
        val v = super.onCreateView(inflater, container, savedInstanceState)
        binding.composeView.setContent {
            ComposeView()
        }
        return v
    }
}
