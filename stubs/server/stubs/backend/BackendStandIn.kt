// Stand-in for the app's backend REST API (a small working replacement server; see the comment below).
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * STAND-IN for the app's backend REST API (the endpoints of `app.api.ApiService`), on okhttp's
 * MockWebServer. It keeps what the app sends in memory and answers from it: projects, readings
 * (measurements), ABV recordings, recipes and labels are synced by id (labels by name); registered devices,
 * the subscription and uploaded images are kept (the last one is the user's avatar; uploading needs a bearer token); instruments, their measurements and firmware
 * offers are set by the test. [start] also points the app at it through the setting
 * `jalrezo.backend.url` that `CloudEnvironment.baseUrlString` reads.
 * Deleting the account (`DELETE user`) drops all of it.
 * Error paths: [failWith] answers every request with that HTTP status.
 */
class BackendStandIn : Dispatcher() {
    val server = MockWebServer()
    val projects = LinkedHashMap<String, JsonObject>()
    val measurements = LinkedHashMap<String, JsonObject>()
    val abvRecordings = LinkedHashMap<String, JsonObject>()
    val labels = LinkedHashMap<String, JsonObject>()
    val recipes = LinkedHashMap<String, JsonObject>()
    val devices = LinkedHashMap<String, JsonObject>()
    val instruments = LinkedHashMap<String, JsonObject>()
    val instrumentMeasurements = HashMap<String, JsonObject>()
    val images = ArrayList<ByteArray>()
    val files = HashMap<String, ByteArray>()
    var subscription: JsonObject? = null
    var firmware: JsonObject? = null
    var maxDevices = 2
    var failWith: Int? = null
    private val json = Json { ignoreUnknownKeys = true }

    /** Starts the server, points the app at it and returns its base URL. */
    fun start(): String {
        server.dispatcher = this
        server.start()
        val url = server.url("/").toString()
        System.setProperty(BASE_URL_PROPERTY, url)
        running += this
        return url
    }

    /** Stops the server and points the app back at its own setting; a second call does nothing. */
    fun stop() {
        System.clearProperty(BASE_URL_PROPERTY)
        if (running.remove(this)) server.shutdown()
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        failWith?.let { return MockResponse().setResponseCode(it).setBody("{\"error\":\"stand-in failure\"}") }
        val url = request.requestUrl!!
        val path = url.encodedPathSegments.filter { it.isNotEmpty() }
        val since = url.queryParameter("updatedSince")?.toLongOrNull() ?: 0L
        val method = request.method
        return when {
            method == "POST" && path == listOf("projects", "sync") -> sync(request, projects, "id")
            method == "GET" && path == listOf("projects") -> ok(changedSince(projects.values, since))
            method == "GET" && path.size == 2 && path[0] == "projects" -> projects[path[1]]?.let { ok(it) } ?: notFound()
            method == "GET" && path.size == 3 && path[0] == "projects" && path[2] == "measurements" ->
                ok(changedSince(measurements.values.filter { it.str("projectId") == path[1] }, since))
            method == "GET" && path.size == 3 && path[0] == "projects" && path[2] == "abv-recordings" ->
                ok(changedSince(abvRecordings.values.filter { it.str("projectId") == path[1] }, since))
            method == "POST" && path == listOf("measurements", "sync") -> sync(request, measurements, "id")
            method == "POST" && path == listOf("abv-recordings", "sync") -> sync(request, abvRecordings, "id")
            method == "POST" && path == listOf("labels", "sync") -> sync(request, labels, "name")
            method == "POST" && path == listOf("recipes", "sync") -> sync(request, recipes, "id")
            method == "POST" && path == listOf("devices", "checkin") -> checkin(request)
            method == "GET" && path == listOf("devices") -> ok(JsonArray(devices.values.toList()))
            method == "DELETE" && path.size == 2 && path[0] == "devices" ->
                if (devices.remove(path[1]) != null) MockResponse().setResponseCode(204) else notFound()
            method == "DELETE" && path == listOf("user") -> {
                // Deleting the account drops everything kept for the user.
                listOf(projects, measurements, abvRecordings, labels, recipes, devices).forEach { it.clear() }
                images.clear(); subscription = null
                MockResponse().setResponseCode(204)
            }
            // The upload is the signed-in user's: without a bearer token it is refused, as the real API does.
            method == "POST" && path == listOf("user", "avatar") && request.getHeader("Authorization")?.startsWith("Bearer ") != true ->
                MockResponse().setResponseCode(401)
            method == "POST" && path == listOf("user", "avatar") -> {
                images += imagePart(request)
                ok(JsonObject(mapOf("url" to JsonPrimitive(server.url("/images/${images.size - 1}.jpg").toString()))))
            }
            // The user's current avatar (any size): the last uploaded image.
            method == "GET" && path == listOf("user", "avatar") -> images.lastOrNull()?.let { bytes(it, "image/jpeg") } ?: notFound()
            method == "GET" && path.size == 2 && path[0] == "images" ->
                images.getOrNull(path[1].substringBefore('.').toIntOrNull() ?: -1)
                    ?.let { bytes(it, "image/jpeg") } ?: notFound()
            method == "POST" && (path == listOf("subscription") || path == listOf("subscriptions", "app")) -> {
                subscription = body(request).jsonObject
                // The stand-in never grants premium.
                ok(JsonObject(mapOf("isPremium" to JsonPrimitive(false), "expiresAt" to JsonPrimitive(0L))))
            }
            // The user's premium status: never premium.
            method == "GET" && path == listOf("user", "premiumstatus") ->
                ok(JsonObject(mapOf("isPremium" to JsonPrimitive(false), "expiresAt" to JsonPrimitive(0L))))
            method == "GET" && path == listOf("instruments") -> ok(JsonArray(instruments.values.toList()))
            method == "GET" && path.size == 2 && path[0] == "instruments" -> instruments[path[1]]?.let { ok(it) } ?: notFound()
            method == "GET" && path.size == 3 && path[0] == "instruments" && path[2] == "measurements" ->
                instrumentMeasurements[path[1]]?.let { ok(it) } ?: notFound()
            method == "POST" && path == listOf("firmware", "update") -> firmware?.let { ok(it) } ?: notFound()
            method == "GET" && files.containsKey(url.encodedPath) -> bytes(files.getValue(url.encodedPath), "application/octet-stream")
            else -> notFound()
        }
    }

    /** Stores each sent item under its key, marked synced, and answers with the stored items. */
    private fun sync(request: RecordedRequest, store: MutableMap<String, JsonObject>, key: String): MockResponse {
        val stored = body(request).jsonArray.map { element ->
            val item = element.jsonObject
            val synced = if (item.str("syncState") == "deleted") item
            else JsonObject(item + ("syncState" to JsonPrimitive("synced")))
            store[item.str(key)!!] = synced
            synced
        }
        return ok(JsonArray(stored))
    }

    private fun checkin(request: RecordedRequest): MockResponse {
        val device = body(request).jsonObject["deviceInfo"]!!.jsonObject
        val id = device.str("id")!!
        if (id !in devices && devices.size >= maxDevices) {
            return MockResponse().setResponseCode(403).setBody(
                "{\"maxAllowedDevices\":$maxDevices,\"usedDevices\":${devices.size},\"userIsPremium\":false}")
        }
        devices[id] = device
        return ok(JsonObject(mapOf("deviceInfo" to device)))
    }

    /** The "image" part of a multipart upload (the whole body when it is not multipart). */
    private fun imagePart(request: RecordedRequest): ByteArray {
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.takeIf { it.isNotEmpty() }
            ?: return request.body.readByteArray()
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                if (part.headers["Content-Disposition"]?.contains("name=\"image\"") == true) return part.body.readByteArray()
            }
        }
        return ByteArray(0)
    }

    private fun changedSince(items: Collection<JsonObject>, since: Long) =
        JsonArray(items.filter { (it.num("updatedAt") ?: it.num("createdAt") ?: 0L) >= since })

    private fun body(request: RecordedRequest): JsonElement = json.parseToJsonElement(request.body.readUtf8())
    private fun ok(body: JsonElement) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    private fun bytes(data: ByteArray, type: String) = MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(data))
    private fun notFound() = MockResponse().setResponseCode(404)
    private fun JsonObject.str(name: String) = (this[name] as? JsonPrimitive)?.takeIf { it.isString }?.content
    private fun JsonObject.num(name: String) = (this[name] as? JsonPrimitive)?.longOrNull

    companion object {
        /** The setting CloudEnvironment.baseUrlString reads (CloudEnvironment.BASE_URL_PROPERTY). */
        const val BASE_URL_PROPERTY = "jalrezo.backend.url"

        private val running = java.util.concurrent.CopyOnWriteArrayList<BackendStandIn>()

        /** Stops the stand-ins a test left running (TestApp, after each test whatever its outcome). */
        fun stopAll() = running.forEach { it.stop() }

        /** For the start command: runs the stand-in until the process ends and prints its URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val url = BackendStandIn().start()
            println("backend stand-in at $url")
            Thread.currentThread().join()
        }
    }
}
