package com.jalrezo.masterapp.data.db.dao

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.brewing.project.ABVRecording
import app.brewing.project.ABVRecordingWithProject
import app.brewing.project.InstrumentAssociation
import app.brewing.project.InstrumentEntity
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/*
 * The DAO queries the repositories call, run through the DAOs' own query classes. The Java DAOs'
 * members take a Continuation, which Kotlin does not call as suspend functions; these are the
 * suspend forms (extensions of the same name).
 */

/** The open associations of the project with the instrument. */
@Suppress("UNCHECKED_CAST")
suspend fun RecordDao.findAllByUuidAndName(projectId: UUID, instrumentId: String): List<InstrumentAssociation> =
    performSuspending(database, true, false, InstrumentAssociationQuery(this, projectId, instrumentId, 1)) as List<InstrumentAssociation>

suspend fun RecordDao.findByUuidAndName(projectId: UUID, instrumentId: String): InstrumentAssociation? =
    performSuspending(database, true, false, InstrumentAssociationQuery(this, projectId, instrumentId, 2)) as InstrumentAssociation?

suspend fun RecordDao.updateValidTo(to: Long, projectId: UUID, instrumentId: String) =
    performSuspending(database, false, true, InstrumentAssociationEndUpdate(to, this, projectId, instrumentId, 0))

suspend fun RecordDao.updateValidFrom(from: Long, projectId: UUID, instrumentId: String) =
    performSuspending(database, false, true, InstrumentAssociationEndUpdate(from, this, projectId, instrumentId, 1))

/** All instruments by name. */
suspend fun InstrumentDaoImpl.getAll(): List<InstrumentEntity> =
    performSuspending(database, true, false, InstrumentSelectQuery(this, 0))

/** The instruments that never received a measurement (latestMeasurementReceivedAt = 0). */
suspend fun InstrumentDaoImpl.fetchSortedByAppSpecificType(): List<InstrumentEntity> =
    performSuspending(database, true, false, InstrumentSelectQuery(this, 1))

suspend fun ProjectDao.get(id: UUID): ABVRecording? =
    performSuspending(database, true, false, AbvRecordingQuery(this, id, 2)) as ABVRecording?

suspend fun ProjectDao.deleteByProjectId(projectId: UUID) {
    performSuspending(database, false, true, AbvRecordingQuery(this, projectId, 1))
}

/** The project's ABV recordings that are neither archived nor deleted, newest first. */
@Suppress("UNCHECKED_CAST")
suspend fun ProjectDao.getByProjectId(projectId: UUID): List<ABVRecording> =
    performSuspending(database, true, false, AbvRecordingQuery(this, projectId, 3)) as List<ABVRecording>

/** [getByProjectId] again on every change of the ABV recordings (the batch's ABV recordings list). */
@Suppress("UNCHECKED_CAST")
fun ProjectDao.getByProjectIdFlow(projectId: UUID): Flow<List<ABVRecording>> =
    createFlow(database, false, arrayOf("abvRecording")) { AbvRecordingQuery(this, projectId, 3).invoke(it) as List<ABVRecording> }

/** The ABV recording with its project, again on every change of either table (the recording's detail). */
fun ProjectDao.getAbvRecordingWithProject(id: UUID): Flow<ABVRecordingWithProject?> =
    createFlow(database, true, arrayOf("abvRecording", "project")) { AbvRecordingQuery(this, id, 0).invoke(it) as ABVRecordingWithProject? }

/** Deletes every instrument (the sync-state reset on log out; the backend gives them back). */
suspend fun InstrumentDaoImpl.deleteAll() {
    performSuspending(database, false, true) { connection -> connection.prepare("DELETE FROM instruments").use { it.step() } }
}
