/*
 * Keeps a local instrument store in step with a remote API. Each single-instrument refresh fetches
 * one instrument and overwrites its stored row, keeping that row's creation time. The bulk refresh
 * prunes stored rows against the full remote list, upserts it and returns the remote instruments
 * the current app allows. Inserts, single updates and list writes go through overrides that drop
 * entities whose type is not in the app config, while single refreshes call the DAO directly.
 * Failures are logged and swallowed.
 */
package app.data.repository

import android.util.Log
import app.animation.visible.AppSettingsHolder
import app.brewing.project.InstrumentEntity
import com.jalrezo.masterapp.data.db.dao.BaseDao
import app.data.dao.InstrumentRepository
import app.data.repository2.BaseRepository
import app.api.ApiService
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.getAll
import com.jalrezo.masterapp.data.db.dao.fetchSortedByAppSpecificType
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.enums.JalreZoApp
import java.util.Date

class InstrumentRepositoryImpl(
    private val remoteSource: ApiService,
    private val instrumentDao: InstrumentDaoImpl,
) : BaseRepository<String, InstrumentEntity>(), InstrumentRepository {

    /**
     * Exposes the same DAO to the base repository under its generic type; the cast is unchecked,
     * so a mismatch would only surface when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override val dao: BaseDao<InstrumentEntity>
        get() = instrumentDao as BaseDao<InstrumentEntity>

    override suspend fun getRoomInstruments(): List<InstrumentEntity> = instrumentDao.getAll()

    override suspend fun findInstrumentById(id: String): InstrumentEntity? {
        // The id is used as the name key for the lookup.
        return instrumentDao.findByName(id)
    }

    suspend fun refreshInstrument(isPublicInstrument: Boolean, id: String) {
        // getOrThrow turns a failed result into an exception, which the catch below only logs.
        try {
            val newInstrument = if (isPublicInstrument) {
                remoteSource.fetchInstrumentFromServer(id)
            } else {
                remoteSource.fetchInstrumentFromCache(id)
            }.getOrThrow()
            val oldInstrumentCreatedAt = instrumentDao.findByName(id)?.createdAt
            // A row is written only if one already exists, so an unknown id is never inserted. The
            // write keeps the old createdAt, takes the current time as the second timestamp and
            // skips the type filter.
            if (oldInstrumentCreatedAt != null) {
                instrumentDao.update(
                    newInstrument.toEntity(
                        this,
                        oldInstrumentCreatedAt,
                        Date().time
                    )
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to update instrument $id! \n ${e.message}")
        }
    }

    /**
     * Does the same as refreshInstrument, but through a single fetch call.
     */
    suspend fun fetchAndUpdateInstrument(id: String) {
        try {
            val newInstrument = remoteSource.fetchInstrument(id).getOrThrow()
            val oldInstrumentCreatedAt = instrumentDao.findByName(id)?.createdAt
            if (oldInstrumentCreatedAt != null) {
                instrumentDao.update(
                    newInstrument.toEntity(
                        this,
                        oldInstrumentCreatedAt,
                        Date().time
                    )
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to update instrument $id! \n ${e.message}")
        }
    }

    suspend fun refreshLocalInstruments(): List<Instrument> {
        try {
            val rInstruments = remoteSource.fetchInstruments().getOrThrow()

            Log.i(TAG, rInstruments.toString())

            val deprecatedSupportedInstruments = instrumentDao.fetchSortedByAppSpecificType()

            // For every remote instrument type, drop the first stored entity of that type
            val deprecatedInstrumentsTypes = rInstruments.distinctBy { it.type }
            // For example, remote types A, A, B against stored rows A1, A2, B1 in the DAO's sort
            // order select A1 and B1 for deletion.
            val deletedInstrumentsTypes =
                deprecatedInstrumentsTypes.mapNotNull { i ->
                    deprecatedSupportedInstruments.find { iEntity -> i.type == iEntity.type }
                }
            delete(deletedInstrumentsTypes)

            // Stored instruments that no longer exist remotely
            val instrumentsToDelete = instrumentDao.getAll()
                .filter { iEntity -> rInstruments.find { iRemote -> iRemote.id == iEntity.id } == null }
            delete(instrumentsToDelete)

            val nItems = rInstruments.map { it.toEntity(this) }
            // upsert filters by the app's allowed types, so remote instruments of other types are
            // not stored.
            upsert(nItems)

            val localInstruments = mutableListOf<Instrument>()
            rInstruments.forEach {
                if (it.type in JalreZoApp.currentApp.appConfig.availableInstrumentTypes) {
                    localInstruments.add(it)
                }
            }
            // Only remote instruments whose type the current app allows are returned, in remote
            // order.
            return localInstruments
        } catch (e: Exception) {
            Log.e(TAG, "Failed to update local instruments repository! \n $e")
        }
        // Any failure yields an empty list, so callers cannot tell it apart from a remote list
        // with no allowed types.
        return listOf()
    }

    /**
     * An entity of a type the current app does not allow is silently ignored.
     */
    override suspend fun insert(entity: InstrumentEntity) {
        if (entity.type in JalreZoApp.currentApp.appConfig.availableInstrumentTypes)
            instrumentDao.insert(entity)
    }

    override suspend fun update(entity: InstrumentEntity) {
        if (entity.type in JalreZoApp.currentApp.appConfig.availableInstrumentTypes)
            instrumentDao.update(entity)
    }

    override suspend fun upsert(list: List<InstrumentEntity>) {
        instrumentDao.upsert(
            list.filter {
                it.type in JalreZoApp.currentApp.appConfig.availableInstrumentTypes
            }
        )
    }

    /**
     * Same type filter as upsert, so a list with no allowed entities reaches the DAO empty.
     */
    override suspend fun update(list: List<InstrumentEntity>) {
        instrumentDao.update(
            list.filter {
                it.type in JalreZoApp.currentApp.appConfig.availableInstrumentTypes
            }
        )
    }

    companion object {
        private const val TAG = "InstrumentRepositoryImpl"
    }
}
