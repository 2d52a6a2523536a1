/*
 * Exercises support paths reached from Settings. The contact-support form turns the typed fields
 * and the app log into one ticket on Support.INSTANCE, an attachment upload is made to fail, and
 * five taps on the Measurement header open the debug menu. Support.INSTANCE keeps its tickets
 * across tests, so clearTickets resets it before each one. The form test then reads the single
 * ticket it expects and checks its subject, description, requester and attachment.
 */
package com.jalrezo.masterapp.support

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.contactsupport.ContactSupportViewModel
import app.data.repository.StyleDaoHolder
import com.jalrezo.masterapp.data.db.dao.EntityDao
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.io.File
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import zendesk.core.AnonymousIdentity
import zendesk.support.Support

/** Settings' contact-support row files a ticket; the hidden gesture opens the debug menu. */
@RunWith(RobolectricTestRunner::class)
class ContactSupportTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Runs before every test, so tickets filed by an earlier test don't count here.
     */
    @Before fun clearTickets() = Support.INSTANCE.reset()

    private fun openSettings() {
        compose.runOnUiThread { compose.activity.navController.navigate(R.id.settings_graph) }
        // Lets the navigation and the settings list settle before rows are searched.
        compose.waitForIdle()
    }

    @Test
    fun contactSupportSendsTheTypedTicketWithTheLogAttached() {
        val a = compose.activity
        val logs = ((a.application as MasterApp).generatedComponent() as AppComponent).logRepositoryProvider.get()
        // Writes a known line to the log first; the ticket's logs.txt attachment must contain it.
        logs.log("support test line", LogLevel.info, "ContactSupportTest", null)
        openSettings()
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(a.getString(R.string.contact_support)))
        compose.onNodeWithText(a.getString(R.string.contact_support)).performClick()
        // The form opens as a dialog, and the appearance of its submit button marks it as ready.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodesWithText(a.getString(R.string.contact_support_submit)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(R.id.contactSupportDialog, a.navController.currentDestination?.id)
        // Each field is found as a node that accepts text and shows the label's hint, and its
        // content is replaced with the value.
        mapOf(
            R.string.contact_support_name_hint to "Ada", R.string.contact_support_email_hint to "ada@example.com",
            R.string.contact_support_subject_hint to "Reading drifts", R.string.describe_your_request to "The density jumps.",
        ).forEach { (label, value) -> compose.onNode(hasSetTextAction() and hasText(a.getString(label))).performTextReplacement(value) }
        // The analytics switch is the toggleable node next to its message; it is scrolled into
        // view before the click.
        compose.onNode(isToggleable() and hasAnySibling(hasText(a.getString(R.string.contact_support_share_analytics_message)))).performScrollTo().performClick()
        compose.onNodeWithText(a.getString(R.string.contact_support_submit)).performScrollTo().performClick()
        // The form is a dialog under the nav host, so its fragment is searched among the child
        // fragments of the activity's fragments.
        val sheet = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ContactSupportFragment>().single()
        val viewModel = ViewModelProvider(sheet)[ContactSupportViewModel::class.java]
        // The ViewModel's status only serves as the description for the wait and for the size
        // check.
        waitForState(30_000, { "status ${viewModel.statusLiveData.value}" }) { Support.INSTANCE.tickets.isNotEmpty() }
        assertEquals("status ${viewModel.statusLiveData.value}", 1, Support.INSTANCE.tickets.size)
        // After sending, the app returns to the Settings screen.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); a.navController.currentDestination?.id == R.id.settingsFragment }

        val ticket = Support.INSTANCE.tickets.single()
        assertEquals("Reading drifts", ticket.subject)
        // The description begins with the typed request and a blank line, and further on it
        // carries the name and email lines.
        assertTrue(ticket.description, ticket.description.startsWith("The density jumps.\n\n"))
        assertTrue(ticket.description, ticket.description.contains("Name: Ada\nEmail: ada@example.com\n"))
        // The requester is an anonymous identity holding the typed email.
        assertEquals("ada@example.com", (ticket.requester as AnonymousIdentity).email)
        val log = ticket.attachments.single()
        assertEquals("logs.txt", log.fileName)
        assertTrue(String(log.content).contains("support test line"))
    }

    @Test
    fun aFailedUploadReturnsNoToken() {
        val c = (compose.activity.application as MasterApp).generatedComponent() as AppComponent
        // The ViewModel is built by hand from the component's providers, without opening the form.
        val viewModel = ContactSupportViewModel(c.logRepositoryProvider.get(), c.bluetoothDeviceManagerProvider.get(), StyleDaoHolder(EntityDao(c.appDatabaseProvider.get()), 0))
        // Makes the next upload fail with the message offline.
        Support.INSTANCE.failWith("offline")
        val file = File(compose.activity.cacheDir, "logs.txt").apply { writeText("line") }
        // A failed upload returns null; withTimeout turns a hang into a failure after 10 seconds.
        assertEquals(null, runBlocking { withTimeout(10_000) { viewModel.uploadAttachment(file, "text/plain") } })
    }

    @Test
    fun fiveTapsOnTheMeasurementHeaderOpenTheDebugMenu() {
        val a = compose.activity
        openSettings()
        // The header shows the Measurement string in upper case, and five taps on it open the
        // debug menu.
        repeat(5) { compose.onNodeWithText(a.getString(R.string.measurement).uppercase()).performClick() }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodesWithText(a.getString(R.string.debug_menu_title)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(R.id.debugDialog, a.navController.currentDestination?.id)
        // assertExists fails unless the Logs entry is in the menu.
        compose.onNodeWithText(a.getString(R.string.debug_menu_logs)).assertExists()
    }
}
