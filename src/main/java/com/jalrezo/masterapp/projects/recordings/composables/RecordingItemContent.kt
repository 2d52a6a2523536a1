/*
 * Draws one row of a lazy recordings list, given an index into items. The row is a background box
 * around a recording view. Opacity and clickability follow the editing state and the device type.
 * The row is marked selected when selectedRecordings holds its recording. Because isEditing.value
 * is read during composition, the row recomposes when that state changes. Each row is followed by
 * a divider except one equal to the last entry of localRecordings.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingEntry
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import designsystem.ListDivider
import model.Project
import app.settings3.SettingsRepository

class RecordingItemContent(
    private val items: List<RecordingEntry>,
    private val isEditing: State<Boolean>,
    private val localRecordings: List<RecordingEntry>,
    private val onRecordingSelected: (RecordingEntry) -> Unit,
    private val project: Project,
    private val dataStoreRepository: SettingsRepository,
    private val showNavigationArrow: Boolean,
    private val overruleWithUnit: ReadingsUnit?,
    private val tiltColor: TiltColor,
    private val selectedRecordings: SnapshotStateList<*>?
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items must hold an entry at every index the lazy list passes in; any other index throws.
        val item = items[index]
        // While editing, recordings of non-AP devices are dimmed and cannot be clicked
        Box(
            modifier = Modifier
                .background(colorResource(R.color.backgroundProjectListScreen))
                .alpha(
                    if (isEditing.value) {
                        val type = DeviceType.fromId(item.recording.deviceTypeId)
                        // When fromId returns null for an unknown id, the row is treated like a
                        // non-AP device and drops to 0.6 alpha.
                        if (type == null || !type.isApDevice()) 0.6f else 1.0f
                    } else {
                        1.0f
                    }
                )
        ) {
            // Cases: editing with an AP device gives true; editing with a non-AP or unknown device
            // gives false; not editing always gives true.
            val clickEnabled = if (isEditing.value && DeviceType.fromId(item.recording.deviceTypeId)?.isApDevice() == true) {
                true
            } else {
                !isEditing.value
            }
            // Selection is a plain flag. It is checked against item.recording, not the entry
            // itself, and is false when selectedRecordings is null.
            RecordingView(
                Modifier.clickable(enabled = clickEnabled) { onRecordingSelected(item) },
                item,
                project,
                dataStoreRepository,
                showNavigationArrow,
                overruleWithUnit,
                tiltColor,
                selectedRecordings?.contains(item.recording) ?: false
            )
        }
        // The check compares with localRecordings, not items, using equality. If localRecordings
        // is empty, lastOrNull is null and every row gets a divider.
        if (localRecordings.lastOrNull() != item) {
            ListDivider()
        }
    }
}
