/*
 * Shows the styles list in a bottom sheet that cannot be dragged. Tapping a style sets the
 * fragment result and closes the sheet.
 */
package com.jalrezo.masterapp.styles

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fragments.ComposeBottomSheetFragment
import stylescreens.StylesList

class StylesRootFragment : ComposeBottomSheetFragment<NoViewModel>() {

    private val noViewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() = StylesList(
        onClick = {
            setResultAndFinishFragment()
        },
    )

    override fun isDraggable() = false

    override fun getViewModel() = noViewModel

    /**
     * Dragging is turned off after the base setup runs, so this value wins over whatever
     * super.configureBehavior applied.
     */
    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        behavior.isDraggable = false
    }
}
