package app.account.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.unit.dp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.io.ByteArrayOutputStream

/** Job 12.4: the avatar image is loaded through Coil from the backend; a missing one shows the fallback icon. */
@RunWith(RobolectricTestRunner::class)
class ProfileAvatarTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val backend = BackendStandIn().apply { start() }
    private var errors = 0

    @After fun stop() = backend.stop()

    private fun show(path: String) = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        .setContent { ProfileAvatar(Uri.parse(backend.server.url(path).toString()), { errors++ }, Modifier.size(48.dp)) }

    // Coil answers on the main looper, which Robolectric runs only when asked.
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertTrue(condition())
    }

    @Test fun avatarIsFetchedFromTheBackend() {
        backend.images += ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        show("/images/0.jpg")
        waitFor { backend.server.requestCount > 0 }
        assertEquals("/images/0.jpg", backend.server.takeRequest().path)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, errors)
    }

    @Test fun missingAvatarReportsTheError() {
        show("/images/5.jpg")
        waitFor { errors > 0 }
    }
}
