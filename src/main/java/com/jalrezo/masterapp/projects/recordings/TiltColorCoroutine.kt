/*
 * Emits the tilt color of the instrument linked to a project at its final gravity time.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.TiltColor
import app.brewing.project.ProjectWithData
import app.helpers.CommonUtils
import ui.BottomBarContent

suspend fun LiveDataScope<TiltColor?>.tiltColorCoroutine(projectData: ProjectWithData?, viewModel: RecordingsViewModel2) {

    // Returns without emitting when no association or instrument id is found, so the LiveData
    // keeps its current value; an instrument id with no stored instrument emits null.
    val deviceUsed = CommonUtils.findLatestMatch(projectData?.instrumentAssociations, projectData?.getFinalGravity()?.createdAt) ?: return
    val deviceUsedId = deviceUsed?.instrumentId ?: return
    val instrument = viewModel.recordingDataRepository.findInstrumentById(deviceUsedId)
    val tiltColor = instrument?.let { BottomBarContent.tiltColorOf(instrument) }
    emit(tiltColor)
}
