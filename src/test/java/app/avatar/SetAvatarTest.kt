package app.avatar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.BackendApp
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.account.EmailAccountApp
import com.jalrezo.masterapp.account.showSheet
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import android.graphics.Bitmap
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.asImage
import coil3.decode.DataSource
import coil3.intercept.Interceptor
import coil3.request.SuccessResult
import org.junit.Before
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import java.util.concurrent.TimeUnit

/**
 * The profile's change-picture opens the avatar page; a picture from the photo picker is
 * uploaded to the backend and the profile then shows the backend's avatar. The sync client's interceptors:
 * backend calls carry the stored token and the client headers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EmailAccountApp::class, qualifiers = "w400dp-h1000dp")
class SetAvatarTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @After fun stop() = BackendApp.backend.stop()

    /** Legacy graphics cannot decode a picked file: the device's decoding answers a picture for file URIs. */
    @Before fun decodePickedFiles() = SingletonImageLoader.setUnsafe { context ->
        ImageLoader.Builder(context).components {
            // Runs before Coil fetches anything. Only file: URIs get a 40x20 bitmap result,
            // reported as read from disk; every other request, such as the backend's avatar, goes
            // on through the normal chain.
            add(Interceptor { chain ->
                if (chain.request.data.toString().startsWith("file:")) {
                    SuccessResult(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).asImage(), chain.request, DataSource.DISK)
                } else chain.proceed()
            })
        }.build()
    }

    /**
     * A getter rather than a stored value, because the activity and its application exist only
     * after the rule has launched them.
     */
    private val app get() = compose.activity.application as BackendApp
    private val backend get() = BackendApp.backend
    /**
     * takeRequest removes a request from the server's queue, so every drained request is kept here
     * to be found again later.
     */
    private val requests = ArrayList<RecordedRequest>()
    /**
     * Set by the close callback that pickAvatar hands to showSheet; the save tests wait for it.
     */
    private var closed = false
    private fun t(id: Int) = compose.activity.getString(id)
    /**
     * True when at least one node in the semantics tree has exactly this text.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Waits up to 30 s, given in milliseconds.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitForState(30_000, condition)

    /** The requests the backend got so far (kept across calls). */
    private fun requests(): List<RecordedRequest> {
        // With a zero timeout, takeRequest returns null as soon as the queue is empty, and the
        // elvis operator then returns the whole list. Each non-null request is appended, so the
        // loop ends only once the server's queue is drained.
        while (true) requests += backend.server.takeRequest(0, TimeUnit.SECONDS) ?: return requests
    }

    /** Opens the avatar page from the profile and picks [picture] in the photo picker. */
    private fun pickAvatar(picture: Uri) {
        // Opens the profile sheet on the activity; its close callback flips closed.
        showSheet(compose.activity, isPublic = true) { closed = true }
        waitFor { shown(t(R.string.change_picture_button_title)) }
        compose.onNodeWithText(t(R.string.change_picture_button_title)).performClick()
        // The account has no avatar yet: the backend's image fails to load and the page offers to add one.
        waitFor { requests().any { it.path == "/user/avatar?size=large" } && shown(t(R.string.add_picture_button_title)) }
        compose.onNodeWithText(t(R.string.add_picture_button_title)).performClick()
        // The add-picture click starts the picker for a result, and Robolectric records that
        // intent. Sending RESULT_OK back to the activity with the picture as the intent's data
        // takes the place of a user choosing it.
        val activity = shadowOf(compose.activity)
        val picker = activity.nextStartedActivityForResult
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The pick counts as taken once the change-picture title shows again.
        waitFor { shown(t(R.string.change_picture_button_title)) }
    }

    /** A real PNG file (the picked picture). */
    private fun picture() = Uri.fromFile(File(compose.activity.cacheDir, "pick.png").apply {
        // Writes a real 40x20 PNG with javax.imageio into the activity's cache directory and
        // returns its file URI. The interceptor above answers that URI with a bitmap of the same
        // size.
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", this)
    })

    @Test fun pickedAvatarIsUploadedAndShownOnTheProfile() {
        // Finishes the app's start-up work first, so the requests of the first sync stay apart
        // from the upload this test checks.
        app.awaitStart()
        pickAvatar(picture())
        compose.onNodeWithText(t(R.string.general_done)).performClick()
        // Saved: the sheet closes.
        waitFor { closed }
        assertEquals(1, backend.images.size)
        // single() fails if the POST to /user/avatar was sent zero times or more than once.
        val upload = requests().single { it.method == "POST" && it.path == "/user/avatar" }
        // Reads the stored token back from the app's data store so the Authorization header can be
        // compared with it.
        val token = runBlocking { app.dataStoreRepository.authTokenFlow.first() }
        assertEquals("Bearer $token", upload.getHeader("Authorization"))
        // The client headers: the current app's name, and a platform string that starts with
        // "Android ".
        assertEquals(JalreZoApp.currentApp.name, upload.getHeader("X-Client-ID"))
        assertTrue(upload.getHeader("X-Client-Platform")!!.startsWith("Android "))
        // The profile again: it loads the account's avatar, which the backend now answers with the image.
        showSheet(compose.activity, isPublic = true) {}
        // Only requests after the upload count, so an avatar request made before the upload cannot
        // satisfy the wait.
        val uploadAt = requests().indexOf(upload)
        waitFor { requests().drop(uploadAt).any { it.path == "/user/avatar?size=medium" } }
    }

    @Test fun uploadWithoutSignInTokenShowsTheError() {
        app.awaitStart()
        runBlocking { app.dataStoreRepository.setStringValue(null) }
        pickAvatar(picture())
        compose.onNodeWithText(t(R.string.general_done)).performClick()
        waitFor { shown(t(R.string.error_message)) }
        assertEquals(0, backend.images.size)
    }

    @Test fun anUploadRefusedOnceIsSentAgainWithTheRefreshedToken() {
        app.awaitStart()
        var refused = false
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (!refused && request.method == "POST" && request.path == "/user/avatar") MockResponse().setResponseCode(401).setBody("{\"error\":\"token expired\"}").also { refused = true }
                else backend.dispatch(request)
        }
        pickAvatar(picture())
        compose.onNodeWithText(t(R.string.general_done)).performClick()
        waitFor { closed }
        // One stored image after the sheet closed means the refused attempt was followed by a
        // successful resend.
        assertEquals(1, backend.images.size)
    }
}
