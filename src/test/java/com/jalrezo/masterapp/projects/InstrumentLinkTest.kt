/*
 * Drives the add-batch flow end to end under Robolectric with the BackendApp application, whose
 * in-process backend is seeded with one instrument keyed "tilt-1" before any screen asks for it.
 * The test opens the Projects tab, taps the menu's add item, types a batch name, opens the
 * instrument list from the card, picks "Red Tilt" and saves from the sheet's top bar. It then
 * polls the app database until one batch exists and exactly one association row joins that batch's
 * id to "tilt-1". Each wait polls with a timeout, so slow background work delays the test rather
 * than racing it.
 */
package com.jalrezo.masterapp.projects

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.di.BackendApp
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.dao.findAllByUuidAndName
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The add-batch form's instrument card opens the instrument list; the picked instrument is linked to the saved batch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApp::class)
class InstrumentLinkTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Idles the main looper on every poll so posted UI work runs before the semantics tree is
     * read; the condition holds once any node carries the exact text, with 30_000 passed as the
     * timeout.
     */
    private fun waitForText(text: String) = compose.waitForState(30_000) {
        ShadowLooper.idleMainLooper(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun savedBatchStoresThePickedInstrument() {
        val a = compose.activity
        // Waits for the app to finish starting before the backend map is written and before its
        // component is read for the database below.
        val app = (a.application as BackendApp).awaitStart()
        BackendApp.backend.instruments["tilt-1"] = JsonObject(mapOf(
            "id" to JsonPrimitive("tilt-1"), "name" to JsonPrimitive("Red Tilt"), "type" to JsonPrimitive("TILT"),
            "metadata" to JsonObject(emptyMap()), "ingestionEndpoint" to JsonPrimitive(""),
        ))
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        compose.waitForIdle()
        compose.runOnUiThread { shadowOf(a).clickMenuItem(R.id.add) }
        // The name field is the node that accepts text input and has a sibling showing the
        // batch_name label filled with the singular project word, so it is found by its label
        // rather than by its position in the form.
        val field = hasSetTextAction() and hasAnySibling(hasText(a.getString(R.string.batch_name, a.getString(R.string.project_singular))))
        // The form opens after the menu click is processed, so the field is polled for up to 5_000
        // before typing.
        compose.waitUntil(5_000) { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(field)[0].performTextInput("Lager")
        compose.onNodeWithText(a.getString(R.string.add_fermentation_tracking_device)).performScrollTo().performClick()
        waitForText("Red Tilt")
        compose.onNodeWithText("Red Tilt").performClick()
        // The remove button's text is waited for as the sign that the picked instrument is now
        // attached to the card.
        waitForText(a.getString(R.string.remove_button_title))
        // Save: the second button of the sheet's top bar.
        val root = compose.onAllNodes(field)[0].fetchSemanticsNode().root
        val buttons = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        // Among all clickable nodes with the Button role, keeps those whose root equals the
        // sheet's root and clicks the second of them by its index in the full list. For example,
        // if the matched buttons are at indexes 0 to 5 and only 3 and 4 share the root, index 4 is
        // clicked.
        compose.onAllNodes(buttons)[compose.onAllNodes(buttons).fetchSemanticsNodes().withIndex().filter { it.value.root == root }[1].index].performClick()
        val db = app.component.appDatabaseProvider.get()
        // Polls the project table, idling the looper each time, until the save has written a
        // batch.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); runBlocking { db.projectDao().getAll() }.isNotEmpty() }
        // single() fails if the save wrote more than one batch, so a double save is caught here.
        val batch = runBlocking { db.projectDao().getAll().single() }
        // The association is looked up by the saved batch's id and the instrument's id "tilt-1",
        // and exactly one row must exist; it is polled because the link may be written after the
        // batch itself.
        compose.waitUntil(10_000) { runBlocking { db.instrumentAssociationDao().findAllByUuidAndName(batch.id, "tilt-1") }.size == 1 }
        assertEquals("Lager", batch.projectName)
    }
}
