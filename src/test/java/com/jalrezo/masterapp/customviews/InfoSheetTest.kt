package com.jalrezo.masterapp.customviews

import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.jalrezo.masterapp.ActionGlobalInfoSheet
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.customviews.bottomsheets.InfoBottomSheetFragment
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Job 2.12: action_global_infoSheet shows the title and text; its learn-more button opens the link and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
class InfoSheetTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun infoSheetShowsTextAndLearnMoreOpensTheLink() {
        val a = compose.activity
        val url = "https://support.example/hc/en-us/articles/5702161621404"
        compose.runOnUiThread {
            a.navController.navigate(ActionGlobalInfoSheet("Out of range", InfoBottomSheetType.info,
                "The reading is out of the instrument's range.", "Learn more", 0, DeviceType.SMARTREF1, url))
        }
        ShadowLooper.idleMainLooper()
        val sheet = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<InfoBottomSheetFragment>().single()
        val view = sheet.requireView()
        assertEquals("Out of range", view.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("The reading is out of the instrument's range.", view.findViewById<TextView>(R.id.description)!!.text.toString())

        compose.runOnUiThread { view.findViewById<TextView>(R.id.primaryButton)!!.performClick() }
        ShadowLooper.idleMainLooper()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(url, started.dataString)
        assertNotEquals(R.id.infoSheet, a.navController.currentDestination?.id)
    }
}
