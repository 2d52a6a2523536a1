/*
 * Specializes the bottom sheet for Compose content: the base onCreateView inflates a fixed layout,
 * then the included app bar is shown or hidden from barVisible and ComposeView is hosted in the
 * layout's compose view. Subclasses supply only getViewModel and ComposeView.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import app.databinding.ActionBarComposeBindingBase
import app.state2.BaseViewModel

abstract class BaseComposeBottomSheet<VM : BaseViewModel> :
    BaseBottomSheetFragment<ActionBarComposeBindingBase, VM>() {

    open val barVisible: Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_bottomsheet_compose_view

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
            val setVisibility = if (barVisible) 0 else 8 //Visible_or_Gone
            (binding!! as ActionBarComposeBindingBase).includedLayout.appBarLayout.setVisibility(setVisibility)
            // Compose
            (binding!! as ActionBarComposeBindingBase).composeView.setContent {
                ComposeView()
            }
        }
    }

    override fun onViewReady() {
    }

    @Composable
    abstract fun ComposeView()
}
