/*
 * Two label helpers: the first returns the instrument type's enum constant name, untranslated. The
 * second returns the reading's id, typed as Any so it can serve as a list key.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import app.common2.InstrumentType2
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject

/**
 * The recordings screen's item lambdas that StyleDaoTransaction (18, 19) calls, written from that
 * caller (the class was not in the tree): a grouping's label and a reading's key.
 */
object RecordingsScreenComposable {
    fun instrumentTypeLabel(type: InstrumentType2): String = type.name

    fun recordingTitle(recording: ProjectDataWithProject): Any = recording.projectData.id
}
