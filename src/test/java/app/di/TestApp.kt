package app.di

import android.os.Looper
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
        if (firstRunDone) runBlocking { dataStoreRepository.markFirstRunDone() }
    }

    override fun beforeTest(method: Method) {}
    override fun prepareTest(test: Any) {}
    override fun afterTest(method: Method) {
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
