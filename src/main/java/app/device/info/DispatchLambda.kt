/*
 * Packs many unrelated one-argument callbacks into one Function1: invoke picks a branch by caseId,
 * casts p1 and captured to the types that branch expects, and either performs a side effect and
 * returns Unit or returns a built value such as a flow, LiveData, String, Boolean or
 * NavController. A caseId paired with a captured object or argument of another type fails with
 * ClassCastException at the cast. The instance holds nothing besides its two constructor values,
 * so repeated calls share only what captured itself holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device.info

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.createNavController
import androidx.navigation.fragment.findNavController
import app.batch.AddBatchViewModel
import app.avatar.CloudEnvironmentViewModel
import app.avatar.UpdateAvatar
import app.brewing.project.ProjectWithData
import app.injected.InjectedEvents
import app.login.SetPasswordEvent
import app.lists.ListEntry
import app.lists.ListEntryRow
import app.measurement.MeasurementViewModel
import app.modeswitch.ModeSwitch
import app.data.sync.ConnectionState
import app.photos.Photo
import app.projectdata.ProjectDataViewModel
import app.batches.ProjectViewModel
import app.recordings.AbvRecordingViewModel
import app.rename.RenameEvent
import app.rename.RenameViewModel
import app.results.OperationResult
import app.styles.StyleViewModel
import app.units.MeasurementUnitOption
import app.units.UnitSelectionViewModel
import app.units.actions.SelectUnitAction
import com.jalrezo.masterapp.LoadingDialogFragment
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.ScanBarcodeFragment
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.SortOption
import com.jalrezo.masterapp.extensions.setFragmentResult
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.masterapp.projects.add.AddBatchDialogFragment
import com.jalrezo.masterapp.projects.chooserecording.ChooseRecordingFragment
import com.jalrezo.masterapp.settings.devicesettings.update.FirmwareUpdateFragment
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Single-argument callbacks sharing one class; [caseId] selects the callback,
 * [captured] is the value it closes over.
 */
@Suppress("ktlint:standard:trailing-comma-on-call-site")
class DispatchLambda(
    private val captured: Any,
    private val caseId: Int,
) : Function1<Any?, Any?> {
    /**
     * caseId is fixed per instance, so every call on one instance takes the same branch; any value
     * outside 0 to 28, negative ones included, reaches the password branch at the end.
     */
    override fun invoke(p1: Any?): Any? =
        when (caseId) {
            0 -> {
                val options = p1 as LazyListScope
                val device = captured as BaseBluetoothDevice
                // The keys are fixed and distinct, as lazy list keys must be unique, and they let
                // each row keep its identity across recomposition; the branch returns the Unit
                // from the last item call.
                options.item(key = "serialNumber") { SerialNumberItem(device) }
                options.item(key = "boardSerialNumber") { BoardSerialNumberItem(device) }
                options.item(key = "firmwareVersion") { FirmwareRevisionItem(device) }
                options.item(key = "softwareVersion") { SoftwareRevisionItem(device) }
                options.item(key = "model") { DeviceModelItem(device) }
            }

            1 -> {
                // Returns the repository's observation for this project id unchanged; nothing is
                // collected here.
                val projectId = p1 as UUID
                (captured as ProjectDataViewModel).projectRepository.observeProjectData(
                    projectId = projectId,
                )
            }

            2 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Copies the object serializer's annotation list onto the descriptor being built;
                // Unit is returned explicitly because the assignment yields no value.
                builder.annotations = (captured as ObjectSerializer<*>)._annotations
                Unit
            }

            3 -> {
                val index = p1 as Int
                val descriptor = captured as SerialDescriptor
                // Builds "name: serialName" for the element at index, e.g. index 0 named "first"
                // whose descriptor is named "kotlin.Int" gives "first: kotlin.Int".
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }

            4 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer = captured as TripleSerializer<*, *, *>
                // Call order fixes the element indexes: first is 0, second 1 and third 2, so the
                // three parts must be read back in this order.
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
            }

            5 -> {
                val success = p1 as Boolean
                val fragment = captured as FirmwareUpdateFragment
                // The result is set only on success, but navigateUp below runs either way, so a
                // failed update leaves the screen with no result posted.
                if (success) {
                    fragment.setFragmentResult(requestKey = "firmwareUpdateResult", result = true)
                }
                fragment.findNavController().navigateUp()
                Unit
            }

            6 -> {
                val result = p1 as OperationResult<*>
                // On failure nothing happens and the dialog stays open.
                if (result.isSuccess()) {
                    val fragment = captured as ABVCalculationMethodDialogFragment
                    fragment.setFragmentResult(
                        requestKey = "updatedABVCalculationMethod",
                        result = true,
                    )
                    fragment.findNavController().navigateUp()
                }
                Unit
            }

            7 -> {
                val unit = p1 as MeasurementUnitOption
                val action = SelectUnitAction(unit)
                val viewModel = captured as UnitSelectionViewModel
                // The state changes before saving starts, so the UI shows the choice at once;
                // update may rerun this lambda on contention, so it must stay free of side
                // effects. Every group that contains the unit gets it selected, and the others are
                // returned unchanged.
                viewModel.unitGroups.update { groups ->
                    groups.map { group ->
                        if (group.units.contains(action.unit)) {
                            group.copy(selectedUnit = action.unit)
                        } else {
                            group
                        }
                    }
                }
                // Saving runs afterwards on the view model's io context, separately from the state
                // already updated above.
                viewModel.viewModelScope.launch(viewModel.io) {
                    viewModel.saveSelectedUnit(action)
                }
                Unit
            }

            8 -> {
                val scope = p1 as LazyListScope
                val entries = captured as ArrayList<ListEntry>
                // Rows are keyed by entry.key, so two entries with the same key would break the
                // lazy list's unique-key rule.
                scope.items(entries, key = { entry -> entry.key }) { entry -> ListEntryRow(entry) }
                Unit
            }

            9 -> {
                val count = p1 as Int
                val item = (captured as Menu).findItem(R.id.feed)
                // A missing menu item, action view or badge view makes this branch a silent no-op.
                if (item != null) {
                    val actionView = item.actionView
                    if (actionView != null) {
                        val view = actionView.findViewById<TextView>(R.id.badge)
                        if (view != null) {
                            view.text = count.toString()
                            // The text is set even when the badge is hidden, e.g. 0 or -2 hides
                            // the badge, while 3 shows "3".
                            view.visibility = if (count <= 0) View.GONE else View.VISIBLE
                        }
                    }
                }
                Unit
            }

            10 -> {
                // Null and false both skip everything below.
                if (p1 as Boolean? == true) {
                    val fragment = captured as MeasurementUnitDialogFragment
                    val item = fragment.currentUnitItem
                    // With no pending item, only the reset below runs.
                    if (item != null) {
                        fragment.unitAdapter?.selectById(item.id)

                        fragment.setFragmentResult(
                            requestKey = "unit",
                            result = ReadingsUnit.valueOf(item.id),
                        )
                        fragment.findNavController().navigateUp()
                    }
                    // Cleared whether or not an item was pending, so a later true does not resend
                    // the same unit.
                    fragment.currentUnitItem = null
                }
                Unit
            }

            11 -> {
                val drawScope = p1 as DrawScope
                // With the default center and radius, the circle is centred in the area with the
                // shorter side as its diameter; the color is read from the State at draw time.
                drawScope.drawCircle(color = (captured as State<Color>).value)
            }

            12 -> {
                val mode = p1 as MeasurementMode
                // prepare runs synchronously, so it finishes before the launched coroutine can
                // start setting the mode.
                ModeSwitch.prepare()
                val viewModel = captured as MeasurementViewModel
                viewModel.viewModelScope.launch {
                    viewModel.setModeCoroutine(mode)
                }
                Unit
            }

            13 -> {
                val option = p1 as SortOption
                val viewModel = captured as ProjectViewModel
                // Each call returns a new LiveData whose block runs once it has an active
                // observer, and the block hands its own scope to the view model.
                liveData {
                    viewModel.sortOptionCoroutine(this, option)
                }
            }

            14 -> {
                val recordingId = p1 as UUID
                (captured as AbvRecordingViewModel).recordingRepository.observeRecording(recordingId)
            }

            15 -> {
                // true while the saved bundle does not hold the key yet
                val key = p1 as String
                // element is read on every call, so a bundle assigned after this instance was made
                // is still seen; a null bundle yields true.
                val bundle = (captured as Ref.ObjectRef<*>).element
                !(bundle != null && (bundle as Bundle).containsKey(key))
            }

            16 -> {
                val success = p1 as Boolean
                // On false the loading dialog stays open.
                if (success) {
                    (captured as LoadingDialogFragment).findNavController().navigateUp()
                }
                Unit
            }

            17 -> {
                val state = p1 as ConnectionState
                val app = captured as MasterApp
                Log.d("MasterApp", "MasterApp networkState changed to $state")
                // Each state change starts its own coroutine on the app scope; nothing here
                // cancels a sync started for an earlier state.
                app.scope.launch {
                    app.sync(state)
                }
                Unit
            }

            18 -> {
                val barcode = p1 as String
                val fragment = captured as ScanBarcodeFragment
                fragment.setFragmentResult(requestKey = "scannedBarcode", result = barcode)
                // The result is set before navigateUp, so it is already in place when this screen
                // is popped.
                fragment.findNavController().navigateUp()
                Unit
            }

            // Ignores p1 and returns the same captured view on every call.
            19 -> captured as PreviewView

            20 -> {
                val bundle = p1 as Bundle
                // A new controller is created on each call and filled from the saved bundle before
                // it is returned.
                val navController = createNavController(captured as Context)
                navController.restoreState(bundle)
                navController
            }

            // Ignores p1 and returns the Unit from dismiss.
            21 -> (captured as AddBatchDialogFragment).dismiss()
            22 -> {
                // A null id yields null instead of a LiveData, so callers must accept a null
                // result.
                val projectId = p1 as UUID?
                if (projectId != null) {
                    val viewModel = captured as AddBatchViewModel
                    liveData(viewModel.io) {
                        viewModel.syncProjectBatch(this, projectId)
                    }
                } else {
                    null
                }
            }

            23 -> {
                val name = p1 as String
                (captured as StyleViewModel).styleRepository.observeStyle(name)
            }

            24 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    (captured as CloudEnvironmentViewModel).sendEvent(event = UpdateAvatar(uri))
                }
                // A null uri sends no event.
                Unit
            }

            25 -> {
                val entry = p1 as NavBackStackEntry
                P2.f_2(0, captured as P2.i_2, entry)
            }

            26 -> {
                val uris = p1 as List<Uri>
                val photos = captured as SnapshotStateList<Photo>
                // Replaces the contents instead of appending, e.g. three old photos and two uris
                // leave two photos in uri order; an empty list clears them all.
                photos.clear()
                photos.addAll(uris.map(::Photo))
                Unit
            }

            27 -> {
                val name = p1 as String
                val viewModel = captured as RenameViewModel
                // The name is forwarded as is; no trimming or validation happens here.
                viewModel.sendEvent(event = RenameEvent(name))
                Unit
            }

            28 -> {
                val project = p1 as ProjectWithData?
                if (project != null) {
                    val fragment = captured as ChooseRecordingFragment
                    // The branch acts only while initialized is true and then sets it to false, so
                    // only the first non-null project after the flag is set triggers
                    // chooseRecording.
                    if (fragment.initialized) {
                        val viewModel = fragment.viewModel
                        val selected = project.project
                        viewModel.viewModelScope.launch {
                            viewModel.chooseRecording(project = selected)
                        }
                        fragment.initialized = false
                    }
                }
                Unit
            }

            else -> {
                // Every caseId not matched above lands here and treats p1 as a password string.
                val password = p1 as String
                val events = captured as InjectedEvents
                events.sendEvent(event = SetPasswordEvent(password))
                Unit
            }
        }
}
