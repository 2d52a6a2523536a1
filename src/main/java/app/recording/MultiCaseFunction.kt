/*
 * Packs unrelated three-argument callbacks into one Function3, with the variant fixed at
 * construction choosing the branch and what the receiver and arguments are cast to. Variant 0
 * turns labels into selectable rows for the project view model. Variant 2 records a coffee tool
 * result and navigates. Variant 4 measures a layout child shortened by a stored offset. The rest
 * pass their arguments on to other calls. Every branch casts without checks, so a receiver or
 * argument of the wrong type throws ClassCastException.
 */
package app.recording

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.tools.ui.ToolMethodCalculateResult
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.dao.DaoActionLambda
import com.jalrezo.masterapp.data.db.dao.PlaceableOffsetAction
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.tools.items.coffee.ToolsCoffeeTypesFragment
import java.util.ArrayList
import java.util.UUID
import kotlin.math.max

// variant selects which of the bundled three-argument callbacks runs
internal class MultiCaseFunction(
    private val receiver: Any?,
    private val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        return when (variant) {
            0 -> {
                val labels = p1 as List<RecordingLabel>?
                val data = p2 as ProjectDataWithProject?
                val currentLabel = p3 as RecordingLabel?
                val viewModel = receiver as ProjectViewModel
                // A label is mapped to null, and so dropped, unless one of the three conditions
                // below holds. A null label list yields null rather than an empty list.
                labels?.mapNotNull {
                    val allowOnSideScreen = it.defaultType != null
                    // When editedRecording or its deviceType is null, the lookup uses the fallback
                    // 99. A lookup that finds nothing counts as not an AP device.
                    val isAp = DeviceType.findByType(viewModel.editedRecording?.deviceType ?: 99)?.isApDevice == true
                    if (allowOnSideScreen || isAp || viewModel.selectedLabelTrigger.value == null) {
                        // A label is checked by default when its apiName matches the stored
                        // recordingLabel. When none is stored, it is checked when its defaultType
                        // equals currentLabel's, so a null currentLabel checks labels whose
                        // defaultType is null.
                        val isCheckedDefault = when {
                            data?.recordingLabel?.apiName == it.apiName -> true
                            data?.recordingLabel == null && it.defaultType == currentLabel?.defaultType -> true
                            else -> false
                        }
                        // If the project data id equals originalGravityDataId or
                        // finalGravityDataId, only labels of that gravity type are checked,
                        // overriding the default. For example, an id equal to finalGravityDataId
                        // checks just finalGravity labels. If both ids match, originalGravity wins
                        // because it is tested first.
                        val selected = when (data?.projectData?.id) {
                            null -> isCheckedDefault
                            data.project?.originalGravityDataId -> it.defaultType == RecordingLabel.DefaultType.originalGravity
                            data.project?.finalGravityDataId -> it.defaultType == RecordingLabel.DefaultType.finalGravity
                            else -> isCheckedDefault
                        }
                        SelectableRecordingLabel(
                            recordingLabel = it,
                            isChecked = selected,
                        )
                    } else {
                        null
                    }
                }?.let { ArrayList(it) }
            }
            1 -> {
                val intValue = p1 as Int
                val s = p2 as String?
                val extras = p3 as M2.Q_2?
                R2.o_2.c(receiver as R2.i_2, intValue, s, extras)
            }
            2 -> {
                val result = p1 as ToolMethodCalculateResult
                val uuid = p2 as UUID?
                val type = p3 as RecordingCustomValueDefaultType?
                val fragment = receiver as ToolsCoffeeTypesFragment
                // The result is stored with the flag false before navigating, and the navigation
                // carries an empty bundle.
                fragment.toolsViewModel.addResult(result.method, result.value, uuid, type, false)
                val navController = fragment.findNavController()
                val bundle = bundleOf()
                navController.navigate(R.id.action_toolsCoffeeTypesFragment_to_toolsResultFragment, bundle, null)
                Unit
            }
            // Passes p1 on as a nullable Throwable and ignores p2 and p3.
            3 -> {
                (receiver as DaoActionLambda).invoke(p1 as Throwable?)
                Unit
            }
            4 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val placeable = measurable.measure(constraints)
                val offsets = receiver as SnapshotStateMap<Int, Float>
                // A missing key counts as 0, and toInt truncates. For example, offsets {0: 30.5,
                // 1: 10} give 20, so a 100px-high child reports 80, never below 0. A negative
                // offset makes it taller.
                val offset = ((offsets[0] ?: 0.0F) - (offsets[1] ?: 0.0F)).toInt()
                measureScope.layout(
                    placeable.width,
                    max(0, placeable.height - offset),
                    emptyMap(),
                    PlaceableOffsetAction(placeable, offset)
                )
            }
            else -> {
                (receiver as vd.h).c()
                Unit
            }
        }
    }

}
