package app.data

import app.data.serializers.LabelSerializer
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.CheckinRequest
import com.jalrezo.masterapp.data.model.remote.CheckinResponse
import com.jalrezo.masterapp.data.model.remote.Device
import com.jalrezo.masterapp.data.model.remote.Label
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.data.network.CloudEnvironment
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.util.UUID

/** The backend models, written and read by the tree's own serializers, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BackendModelsTest {
    private val backend = BackendStandIn()
    /**
     * Unknown keys are ignored, so extra fields in an answer do not fail decoding; missing
     * required fields still do.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val http = OkHttpClient()

    @Before fun start() { backend.start() }
    @After fun stop() { backend.stop() }

    private fun post(path: String, body: String): String {
        val url = CloudEnvironment.production.baseUrlString + path
        val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()
        // Runs the call synchronously on the test thread and returns the body text; use closes the
        // response.
        return http.newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun labelsSyncThroughTheStandInWithTheTreeSerializer() {
        // Label's serializer accessor returns the LabelSerializer object itself, so the round trip
        // below exercises that serializer.
        assertSame(LabelSerializer, Label.serializer())
        val sent = listOf(Label("Dry hop", syncState = SyncState.created))
        val answer = post("labels/sync", json.encodeToString(ListSerializer(Label.serializer()), sent))
        val synced = json.decodeFromString(ListSerializer(Label.serializer()), answer)
        // A label sent as created comes back as synced. Data class equality compares the whole
        // label.
        assertEquals(listOf(Label("Dry hop", syncState = SyncState.synced)), synced)
        assertEquals(setOf("Dry hop"), backend.labels.keys)
    }

    @Test
    fun checkinRegistersTheDevice() {
        val device = Device(UUID.randomUUID(), "Pixel", 1_700_000_000_000L)
        val answer = post("devices/checkin", json.encodeToString(CheckinRequest.serializer(), CheckinRequest(null, device)))
        // The check-in answer's deviceInfo equals the device that was sent.
        assertEquals(device, json.decodeFromString(CheckinResponse.serializer(), answer).deviceInfo)
    }

    @Test(expected = MissingFieldException::class)
    fun aReadingWithoutItsRequiredFieldsIsRejected() {
        // Only id and createdAt are given, so decoding throws MissingFieldException, which is the
        // exception the test expects.
        json.decodeFromString(Measurement.serializer(), """{"id":"${UUID.randomUUID()}","createdAt":1}""")
    }
}
