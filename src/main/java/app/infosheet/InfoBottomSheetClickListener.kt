/*
 * Handles clicks on the info bottom sheet's buttons: kind 0 opens the learn-more link and then
 * closes the sheet, and any other kind only closes it.
 */
package app.infosheet

import android.view.View
import androidx.navigation.fragment.findNavController
import app.util.openLinkExternal
import com.jalrezo.masterapp.customviews.bottomsheets.InfoBottomSheetFragment

class InfoBottomSheetClickListener(private val fragment: InfoBottomSheetFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                // If the fragment has no context, the link is skipped but the sheet still closes.
                fragment.context?.let { context ->
                    context.openLinkExternal(
                        fragment.args.learnMoreLink,
                        fragment.logRepository
                    )
                }
                fragment.findNavController().navigateUp()
            }
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
