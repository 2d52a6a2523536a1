/*
 * Works out the start of a measurement interval and fetches instrument measurements from the API
 * for a device and time range. calculateInterval picks a base timestamp from stored records. It
 * asks the instrument type which mode applies at that time, then floors the timestamp to that
 * mode's interval length. fetchMeasurements maps the mode at the range start to a resolution
 * string, calls the API and converts the response with the log repository. Any failure there
 * yields null.
 */
package app.data.repository

import android.util.Log
import app.common2.InstrumentType2
import app.data.dao.LogRepository
import app.api.ApiService
import app.brewing.project.ProjectWithData.Companion.findLatestMatch
import com.jalrezo.masterapp.data.db.dao.ProjectRecordingDao
import com.jalrezo.masterapp.data.db.dao.RecordDao
import app.data.serializers.InstrumentMeasurementsList
import java.util.UUID

class InstrumentMeasurementsRepositoryImpl(
    val logRepository: LogRepository,
    val deviceDao: RecordDao,
    val intervalDao: ProjectRecordingDao,
    val api: ApiService,
) {
    /**
     * Returns null when no timestamp can be found. A record found by looking up projectId in
     * intervalDao takes precedence over the device's validFrom.
     */
    suspend fun calculateInterval(
        projectId: UUID?,
        intervalId: UUID?,

        deviceId: UUID?,
        instrumentType: InstrumentType2,
    ): Long? {
        val instrumentDevices =
            deviceId?.let { deviceDao.findByUuid(it) }
        val interval =
            intervalId?.let { intervalDao.get(it) }
        val intervalTime: Long? = interval?.createdAt

        // The device match is chosen relative to the interval record's createdAt. That time is
        // null when intervalId is null or no record exists.
        val instrumentDevice = instrumentDevices?.findLatestMatch(intervalTime)
        var timestamp = instrumentDevice?.validFrom
        val project = projectId?.let { intervalDao.get(it) }

        if (project != null) {
            timestamp = project.createdAt
        }
        if (timestamp == null) return null
        val mode = instrumentType.forTimestamp(timestamp)
        // Round the timestamp down to the start of its interval (lengths in milliseconds)
        val underscored: Long =
            timestamp / when (mode) {
                InstrumentType2.MODE_15_MINUTES -> 900_000L
                InstrumentType2.MODE_30_MINUTES -> 1_800_000L
                InstrumentType2.MODE_1_HOUR -> 3_600_000L
                InstrumentType2.MODE_6_HOURS -> 21_600_000L
                InstrumentType2.MODE_12_HOURS -> 43_200_000L
                InstrumentType2.MODE_1_DAY -> 86_400_000L
                InstrumentType2.CLASSIC -> 3_600_000L
            }
        // Integer division followed by multiplication floors the timestamp to a multiple of the
        // length. For example, 1_000_000 in 15-minute mode gives 1 × 900_000 = 900_000. CLASSIC
        // uses the one-hour length.
        return underscored * when (mode) {
            InstrumentType2.MODE_15_MINUTES -> 900_000L
            InstrumentType2.MODE_30_MINUTES -> 1_800_000L
            InstrumentType2.MODE_1_HOUR -> 3_600_000L
            InstrumentType2.MODE_6_HOURS -> 21_600_000L
            InstrumentType2.MODE_12_HOURS -> 43_200_000L
            InstrumentType2.MODE_1_DAY -> 86_400_000L
            InstrumentType2.CLASSIC -> 3_600_000L
        }
    }

    suspend fun fetchMeasurements(
        instrumentType: InstrumentType2,
        deviceId: String,
        start: Long?,
        end: Long?,
    ): InstrumentMeasurementsList? {
        try {
            // The resolution is chosen once, from the mode at start. CLASSIC requests the same
            // "1h" resolution as MODE_1_HOUR.
            val mode = instrumentType.forTimestamp(start)
            val resolution =
                when (mode) {
                    InstrumentType2.MODE_15_MINUTES ->  "15m"
                    InstrumentType2.MODE_30_MINUTES ->  "30m"
                    InstrumentType2.MODE_1_HOUR -> "1h"
                    InstrumentType2.MODE_6_HOURS -> "6h"
                    InstrumentType2.MODE_12_HOURS -> "12h"
                    InstrumentType2.MODE_1_DAY ->  "1d"
                    InstrumentType2.CLASSIC -> "1h"
                }
            // end is sent raised by one, and a null end stays null. getOrThrow turns a failed
            // Result into an exception, which is caught below.
            return api.getMeasurements(deviceId, resolution, start, end?.let { it + 1 })
                .getOrThrow()
                .toInstrumentMeasurementObject(logRepository)
        } catch (e: Exception) {
            // Errors are written only to the Android log, not to the log repository, and the
            // caller gets null.
            Log.e("InstrumentMeasurementsRepositoryImpl", e.toString())
        }
        return null
    }
}
