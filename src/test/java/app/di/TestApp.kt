package app.di

import android.os.Looper
import coil3.SingletonImageLoader
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.mlkit.vision.barcode.BarcodeScanning
import deviceinfo.DeviceInfoCollection
import feed.FeedCollection
import firmware.FirmwareVersionRepository
import kotlinx.coroutines.cancel
import stubs.backend.BackendStandIn
import stubs.ble.MockServers
import zendesk.core.Zendesk
import zendesk.support.Support
import com.jalrezo.masterapp.MasterApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import stubs.credentials.CredentialServiceStandIn
import java.lang.reflect.Method
import java.time.Duration
import kotlinx.coroutines.runBlocking

/**
 * The app the Robolectric tests run (robolectric.properties). After each test it runs what is still queued on
 * the main looper, before Robolectric drops the queue: a dropped callback of Compose's AndroidUiDispatcher (one
 * per JVM) left it stuck, so the global snapshot's changes were never applied again and every later Compose
 * test waited for idle in vain.
 */
open class TestApp : MasterApp(), TestLifecycleApplication {
    /** The first run counts as done before any screen starts (a test about the welcome says false). */
    open val firstRunDone = true

    /** The phone's Credential Manager (Google sign-in) is a stand-in, in place before the app starts. */
    override fun onCreate() {
        CredentialServiceStandIn.install()
        super.onCreate()
        // runBlocking stores the flag before onCreate returns, so the first screen already reads
        // it; a subclass that overrides firstRunDone to false skips the write.
        if (firstRunDone) runBlocking { dataStoreRepository.markFirstRunDone() }
    }

    override fun beforeTest(method: Method) {}
    override fun prepareTest(test: Any) {}
    override fun afterTest(method: Method) {
        // runCatching keeps a failing leftover callback from stopping the release below; 100 ms of
        // looper time also lets briefly delayed posts run.
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        releaseStandIns()
    }

    /**
     * Whatever the test's outcome, the stand-ins it used are released and their state (kept per JVM) reset, so the
     * next test starts clean: the BLE servers (after the app's Bluetooth work is cancelled), the backend and its
     * URL setting, sign-ins and e-mail accounts, logged analytics, the code before the camera, the feed, the firmware
     * releases and files, the device-info documents, support tickets and identity, and the image loader
     * (built on this test's app).
     */
    private fun releaseStandIns() {
        // The Bluetooth manager's scope is cancelled first, so its coroutines stop using the
        // servers before they go; with no mock server in use, the app component is not touched.
        if (MockServers.any()) {
            (generatedComponent() as AppComponent).bluetoothDeviceManagerProvider.get().scope.cancel()
            MockServers.releaseAll()
        }
        BackendStandIn.stopAll()
        FirebaseAuth.reset()
        BarcodeScanning.showBarcode(null)
        FeedCollection.documents.clear()
        DeviceInfoCollection.documents.clear()
        FirmwareVersionRepository.versions.clear()
        FirebaseStorage.files.clear()
        Support.INSTANCE.reset()
        Zendesk.INSTANCE.setIdentity(null)
        Firebase.analytics.events.clear()
        SingletonImageLoader.reset()
    }
}
