package com.jalrezo.masterapp.feed

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.ActionOnlyNavDirections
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

/** Job 13.8: action_global_dma35AdDialog shows the DMA 35 ad; buy now opens the flavour's buy-now link. */
@RunWith(RobolectricTestRunner::class)
class Dma35AdTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun adShowsAndBuyNowOpensItsLink() {
        val a = compose.activity
        compose.runOnUiThread { a.navController.navigate(ActionOnlyNavDirections(R.id.action_global_dma35AdDialog)) }
        compose.waitUntil(30_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodesWithText(a.getString(R.string.dma_35_ad_description)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(a.getString(R.string.buy_now)).performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(JalreZoApp.currentAppSettings().dma35AdBuyNowLink, started.dataString)
    }
}
