/*
 * Navigates MainActivity to the web page destination with a URL and a title. It checks that the
 * title is composed and that a VIEW intent for exactly that URL is started.
 */
package com.jalrezo.masterapp

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app web page screen shows its title and hands the URL to MainActivity.openWebPage. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun webPageOpensTheUrlInTheBrowser() {
        val url = "https://example.org/terms"
        val a = compose.activity
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Registers an activity that resolves the VIEW intent for this URL with the package
        // manager.
        shadowOf(a.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        // Navigation runs on the UI thread; the destination reads the url and title keys from the
        // bundle.
        compose.runOnUiThread { a.navController.navigate(R.id.webFragment, bundleOf("url" to url, "title" to "Terms & privacy")) }
        compose.waitForIdle()
        assertEquals(R.id.webFragment, a.navController.currentDestination?.id)
        compose.onNodeWithText("Terms & privacy").assertExists()
        // nextStartedActivity returns the intent the screen started, so its action and data show
        // where the URL went.
        val started = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(url, started.dataString)
    }
}
