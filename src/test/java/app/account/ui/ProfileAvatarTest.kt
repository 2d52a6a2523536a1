/*
 * Renders ProfileAvatar in a bare Robolectric activity and points it at a local BackendStandIn
 * server. One test checks that an image served at a path is requested and ends up in Coil's memory
 * cache. The other checks that a path with no image reaches the error callback. Before each test,
 * Coil's singleton loader is replaced so that decoding goes through BitmapFactory.
 */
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
import app.di.waitForState
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.decode.BitmapFactoryDecoder
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream

/** The avatar image is loaded through Coil from the backend; a missing one shows the fallback icon. */
@RunWith(RobolectricTestRunner::class)
class ProfileAvatarTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val backend = BackendStandIn().apply { start() }
    /**
     * Counts calls to ProfileAvatar's error callback. The waits read it to tell a failed load from
     * one that is still pending.
     */
    private var errors = 0

    @After fun stop() = backend.stop()

    /** Robolectric's ImageDecoder decodes nothing (legacy graphics): images are decoded with BitmapFactory, as on older devices. */
    @Before fun decodeWithBitmapFactory() = SingletonImageLoader.setUnsafe { ImageLoader.Builder(it).components { add(BitmapFactoryDecoder.Factory()) }.build() }

    private fun show(path: String) = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        .setContent { ProfileAvatar(Uri.parse(backend.server.url(path).toString()), { errors++ }, Modifier.size(48.dp)) }

    // Coil answers on the main looper, which Robolectric runs only when asked.
    private fun waitFor(condition: () -> Boolean) = waitForState(10_000, condition = condition)

    @Test fun avatarIsFetchedFromTheBackend() {
        backend.images += ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        show("/images/0.jpg")
        waitFor { backend.server.requestCount > 0 }
        assertEquals("/images/0.jpg", backend.server.takeRequest().path)
        val url = backend.server.url("/images/0.jpg").toString()
        // Success means the decoded image sits in Coil's memory cache under the request URL. Also
        // stopping when an error arrives keeps a failed load from waiting out the full 10 s, and
        // the next assertion then reports the failure.
        waitFor { SingletonImageLoader.get(RuntimeEnvironment.getApplication()).memoryCache!!.keys.any { it.key == url } || errors > 0 } // decoded, or failed
        assertEquals(0, errors)
    }

    @Test fun missingAvatarReportsTheError() {
        show("/images/5.jpg")
        waitFor { errors > 0 }
    }
}
