/*
 * Turns a navigation result bundle into the next step of a tool screen, depending on the index the
 * handler was built with. A chosen project opens the recording chooser dialog, and a chosen
 * recording is loaded into the fragment's view model in a coroutine.
 */
package app.tools.result

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.ActionGlobalChooseRecordingDialog
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.enums.JalreZoApp
import java.util.UUID
import kotlinx.coroutines.launch

// Index 0 handles a chosen project (continue with choosing a recording), any other index a chosen recording.
class NavigationBundleHandler(
    private val fragment: ToolFragment<*, *>,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(bundle: Any?) {
        // A null result returns early, but a non-null value that is not a Bundle throws on the
        // cast.
        val bundleParsed = bundle as Bundle? ?: return

        when (index) {
            0 -> {
                // Without a project id nothing happens, and a string that is not a valid UUID
                // makes fromString throw.
                val uuid = UUID.fromString(bundleParsed.getString("projectId") ?: return)
                val identifier = bundleParsed.getString("identifier")

                val inputItem = if (identifier != null) {
                    fragment.getViewModel().findInputItem(identifier)
                } else {
                    null
                }

                // The dialog gets the item's importable unit, or the first of the app's available
                // readings units when no item was found or it has none; first() throws if that
                // list is empty.
                fragment.findNavController().navigate(
                    ActionGlobalChooseRecordingDialog(
                        uuid,
                        inputItem?.importableUnit
                            ?: JalreZoApp.currentApp.appConfig.availableReadingsUnits.first(),
                        (inputItem as Enum<*>?)?.name
                    )
                )
            }

            else -> {
                val viewModel = fragment.getViewModel()
                // Loading suspends on settings and database reads, so it is launched in the view
                // model's scope.
                viewModel.viewModelScope.launch {
                    loadRecording(viewModel, bundleParsed)
                }
            }
        }
    }
}
