/*
 * Two suspend reads of stored instruments: the full list, and a lookup by id whose result is
 * nullable.
 */
package app.data.dao

import app.brewing.project.InstrumentEntity

/** The stored Wi-Fi instruments, as InstrumentRepositoryImpl keeps them and the view models read them. */
interface InstrumentRepository {
    suspend fun getRoomInstruments(): List<InstrumentEntity>

    suspend fun findInstrumentById(id: String): InstrumentEntity?
}
