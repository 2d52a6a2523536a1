package com.jalrezo.masterapp.bluetooth

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.brewing.project.Device
import app.data.dao.LogRepository
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants.Warning
import com.jalrezo.masterapp.bluetooth.models.SmartRefDevice
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import database.DeviceDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The SmartRef driver's rules: the warning shown for a set of warnings, the key it derives and its AES link. */
@RunWith(RobolectricTestRunner::class)
class SmartRefDeviceTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * SupervisorJob keeps one failed DataStore job from cancelling the others. The scope is
     * cancelled after each test so the store's writer does not outlive it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val log = object : LogRepository {
        override fun logException(exception: Exception) {}
        override fun log(message: String, level: LogLevel, module: String, type: DeviceType?) {}
    }
    private val devices = object : DeviceDao {
        // Rows are keyed by address, so every insert, update and upsert overwrites the earlier row
        // for that address.
        val rows = mutableMapOf<String, Device>()
        override suspend fun get(address: String) = rows[address]
        override suspend fun insert(model: Device) { rows[model.address] = model }
        override suspend fun insert(models: List<Device>) = models.forEach { insert(it) }
        override suspend fun update(model: Device) = insert(model)
        override suspend fun update(models: List<Device>) = insert(models)
        override suspend fun upsert(model: Device) = insert(model)
        override suspend fun upsert(models: List<Device>) = insert(models)
        override suspend fun delete(model: Device) { rows.remove(model.address) }
        override suspend fun delete(models: List<Device>) = models.forEach { delete(it) }
    }
    /**
     * The file is deleted before the DataStore opens it, so the key read back later can only come
     * from storeEncryptionKey.
     */
    private val file = File(context.filesDir, "a03test.preferences_pb").apply { delete() }
    private val settings = SettingsRepository(PreferenceDataStoreFactory.create(scope = scope) { file }, log)

    @After
    fun close() = scope.cancel()

    @Test
    fun warningShownForASetOfWarnings() {
        // With both prismDirty and lowSample, lowSample wins. Adding algBadFit and algNoConv
        // switches the result to prismDirty, algNoConv alone also maps to prismDirty, and
        // tempDifference alone shows nothing.
        assertEquals(Warning.lowSample, SmartRefDevice.combineWarnings(listOf(Warning.prismDirty, Warning.lowSample)))
        assertEquals(Warning.prismDirty, SmartRefDevice.combineWarnings(listOf(Warning.prismDirty, Warning.lowSample, Warning.algBadFit, Warning.algNoConv)))
        assertEquals(Warning.prismDirty, SmartRefDevice.combineWarnings(listOf(Warning.algNoConv)))
        assertEquals(Warning.ambLight, SmartRefDevice.combineWarnings(listOf(Warning.ambLight)))
        assertNull(SmartRefDevice.combineWarnings(listOf(Warning.tempDifference)))
    }

    @Test
    fun keyFromSerialAndBoardSerialEncryptsWhatTheDeviceDecrypts() = runBlocking {
        val device = SmartRefDevice(settings, log, devices, context, AnalyticsLogger())
        device.address = "C0:FF:EE:00:00:01"
        device.serialNumber = "SR123456".toByteArray()
        device.nonce = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
        // The address must be set first, since the key is read back from settings under that same
        // address.
        device.storeEncryptionKey()

        val key = settings.encryptionKeyFlow("C0:FF:EE:00:00:01").first()!!.toList()
        val xored = "SR123456".toByteArray().mapIndexed { i, b -> (b.toInt() xor (i + 1)).toByte() }
        // The expected key is 16 bytes: three zeros, then the eight serial bytes each XORed with
        // its position plus one (the first with 1, the eighth with 8), then five zeros.
        assertEquals(listOf<Byte>(0, 0, 0) + xored + List<Byte>(5) { 0 }, key)

        val sent = device.encrypt(DataByteArray("start".toByteArray()))
        // The encrypted bytes must differ from the plain text, and decrypting them with the same
        // device gives the plain text back.
        assertNotEquals("start", String(sent.value))
        assertEquals("start", String(device.decrypt(sent)!!.value))
    }
}
