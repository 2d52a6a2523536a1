/*
 * Room query result that pairs one ProjectData row with its related rows, each found by a column
 * match.
 */
package com.jalrezo.masterapp.data.model.local

import androidx.room.Embedded
import androidx.room.Relation
import app.brewing.project.LocalSmartBaceCalibration
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.brewing.project.RecordingAdditionalValueWithType

/**
 * Room matches projectSerialNumber to serialNumber for project, projectId to apiName for the
 * label, and uniqueID to recordingId and projectDataId for values and calibration; an unmatched
 * single relation is null.
 */
data class ProjectDataWithProject(
    @Embedded val projectData: ProjectData,

    @Relation(
        parentColumn = "projectSerialNumber",
        entityColumn = "serialNumber"
    )
    val project: Project?,

    @Relation(
        parentColumn = "projectId",
        entityColumn = "apiName"
    )
    val recordingLabel: RecordingLabel?,

    @Relation(
        parentColumn = "uniqueID",
        entityColumn = "recordingId"
    )
    val additionalValues: List<RecordingAdditionalValueWithType>,

    @Relation(
        parentColumn = "uniqueID",
        entityColumn = "projectDataId"
    )
    val calibration: LocalSmartBaceCalibration?
)
