/*
 * Starts the app the way a launcher would and prints every visible text between fixed markers. The
 * public launch resolves the launcher intent, and the private launch starts it and idles the main
 * looper. If the first activity started another, only that next one is printed, so at most one
 * hand-off is followed. print walks the decor view with dump, which switches to the Compose
 * semantics tree at each Compose root. On a failure, the cause chain is printed between the same
 * markers and the error is rethrown.
 */
package com.jalrezo.masterapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.jalrezo.masterapp.onboarding.OnboardingTest
import org.robolectric.shadows.ShadowLooper

/**
 * Not a test (the name does not match surefire's *Test pattern): the start command. It does the
 * host's part: starts the launcher activity, follows its hand-off to the next activity, and prints
 * what the screen shows (texts of views and of Compose nodes).
 *   mvn -B test -Dtest=LaunchApp   (or ./run.sh launch)
 * It starts as a fresh install does (the first run not yet done: the welcome shows).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardingTest.FreshInstall::class)
class LaunchApp {
    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        try {
            launch(app, intent)
        } catch (e: Throwable) {
            // The screen could not be shown: say why, between the same markers.
            println("=== screen: the app did not start ===")
            // Walks from the thrown error down to its root cause, one line each.
            generateSequence(e) { it.cause }.forEach { println("  ${it.javaClass.name}: ${it.message}") }
            println("=== end ===")
            // Rethrown so the run still fails after the reason is printed.
            throw e
        }
    }

    private fun launch(app: android.app.Application, intent: android.content.Intent) {
        ActivityScenario.launch<android.app.Activity>(intent).use {
            // Runs pending main-thread work, so a start that is posted or made in onCreate is
            // recorded before the check below.
            ShadowLooper.idleMainLooper()
            val next = shadowOf(app).nextStartedActivity
            // If nothing was started, the launched activity is the screen; a further start from
            // the next activity is not followed.
            if (next == null) {
                it.onActivity { a -> print(a) }
            } else {
                ActivityScenario.launch<android.app.Activity>(next).use { main ->
                    ShadowLooper.idleMainLooper()
                    main.onActivity { a -> print(a) }
                }
            }
        }
    }

    private fun print(activity: android.app.Activity) {
        println("=== screen of ${activity.componentName.className} ===")
        dump(activity.window.decorView, 0)
        println("=== end ===")
    }

    private fun dump(v: View, depth: Int) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.visibility != View.VISIBLE) return
        val pad = "  ".repeat(depth)
        when {
            // The unmerged tree gives each text node its own line instead of merging it into its
            // parent. Its child views are still walked below.
            v is ViewRootForTest -> printSemantics(v.semanticsOwner.unmergedRootSemanticsNode, depth)
            v is TextView -> if (v.text.isNotEmpty()) println("${pad}${v.javaClass.simpleName}: \"${v.text}\"")
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun printSemantics(node: SemanticsNode, depth: Int) {
        // Several text parts of one node are joined with ", ", the default separator of
        // joinToString.
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        val tag = node.config.getOrNull(SemanticsProperties.TestTag)
        // A node without text prints nothing, but its children are still visited one level deeper.
        if (text != null) println("${"  ".repeat(depth)}Compose Text: \"$text\"" + (tag?.let { " (tag=$it)" } ?: ""))
        node.children.forEach { printSemantics(it, depth + 1) }
    }
}
