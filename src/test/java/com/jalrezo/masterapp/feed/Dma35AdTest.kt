/*
 * Walks from the Settings tab through Manage my devices to the DMA 35 row, waits for the ad's
 * description, and presses buy now. It then reads the next started activity from the Robolectric
 * shadow and checks that it is a view intent whose data is the buy-now link from the current app
 * settings.
 */
package com.jalrezo.masterapp.feed

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.view.View
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import settings.currentAppSettings

/** Settings -> Manage my devices -> the DMA 35 row shows the DMA 35 ad; buy now opens the flavour's buy-now link. */
@RunWith(RobolectricTestRunner::class)
class Dma35AdTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun adShowsAndBuyNowOpensItsLink() {
        val a = compose.activity
        // Settings tab, Manage my devices, its "More" row of the DMA 35.
        compose.runOnUiThread { a.findViewById<View>(R.id.settings_graph)!!.performClick() }
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(a.getString(R.string.manage_my_devices)))
        compose.onNodeWithText(a.getString(R.string.manage_my_devices)).performClick()
        // The wait holds until exactly one scrollable node remains and the devices screen is
        // current, so the next scroll targets the devices list and not the settings list still
        // leaving.
        compose.waitForState { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().size == 1 && a.navController.currentDestination?.id == R.id.manageDevicesFragment }
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(a.getString(R.string.dma35_by_ap)))
        compose.onNodeWithText(a.getString(R.string.dma35_by_ap)).performClick()
        // The ad loads after the click, so the looper is idled in a loop until its description is
        // shown.
        compose.waitUntil(30_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodesWithText(a.getString(R.string.dma_35_ad_description)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(a.getString(R.string.buy_now)).performClick()
        ShadowLooper.idleMainLooper()
        // The shadow records started intents without launching them. nextStartedActivity takes the
        // earliest one that has not been read yet.
        val started = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(JalreZoApp.currentAppSettings().dma35AdBuyNowLink, started.dataString)
    }
}
