/*
 * Checks BarcodeAnalyzer's two uses on one scanned code after the batch "Kolsch" is saved with it.
 * BarcodeScanning.showBarcode sets the code that scanning reports, and @After clears it. Both
 * analyzers share a ProjectViewModel built on the Projects fragment's repository. With the first
 * config flag true, the analyzer must only raise alreadyUsed; with it false, the code goes to
 * BatchesCallback, which opens the batch detail. Each analyze gets a frame built here, and closed
 * counts how often frames are closed.
 */
package com.jalrezo.masterapp.projects

import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.batches.BatchesCallback
import app.brewing.project.Project
import app.di.AppComponent
import app.di.ProjectViewModel
import barcode.BarcodeAnalyzer
import barcode.BarcodeScanConfig
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The batch barcode scanner's frame analysis on a code the batch "Kolsch" carries (the ML Kit stand-in shows it). CameraX has no
 * camera under Robolectric, so the test hands the analyzer the frame the camera would.
 */
@RunWith(RobolectricTestRunner::class)
class BarcodeFindTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val a get() = compose.activity
    /**
     * One entry per close; the two analyze calls must close their frames once each, giving a size
     * of 2.
     */
    private val closed = mutableListOf<Int>()

    /** A camera frame; closing it is recorded. */
    private fun frame(): ImageProxy {
        // A minimal Image with a fixed format, a 640 by 480 size and no planes; closing it does
        // nothing.
        val image = object : Image() {
            override fun getFormat() = 35
            override fun getWidth() = 640
            override fun getHeight() = 480
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = emptyArray<Plane>()
            override fun close() {}
        }
        // Every ImageInfo getter answers 0.
        val info = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageInfo::class.java)) { _, _, _ -> 0 }
        // Serves the image and info above, records close, and returns null for anything else.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
            when (m.name) { "getImage" -> image; "getImageInfo" -> info; "close" -> { closed += 1; null }; else -> null }
        } as ImageProxy
    }

    /**
     * Cleared so the code is not reported to any later test.
     */
    @After fun hideCode() = BarcodeScanning.showBarcode(null)

    @Test
    fun aNewBatchCannotTakeAUsedCodeAndTheListsScanOpensTheBatchCarryingIt() {
        val projects = ((a.application as MasterApp).generatedComponent() as AppComponent).recordDaoProvider.get()
        runBlocking { projects.upsertAndSync(Project(name = "Kolsch", barcode = "4006381333931"), false) }
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        // The main looper is idled on each poll so posted work and list loading run.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("Kolsch")).fetchSemanticsNodes().isNotEmpty() }
        // single() requires exactly one BatchesFragment in the nav host.
        val fragment = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<BatchesFragment>().single()
        // Built on the fragment's repository, so the lookup sees the saved Kolsch.
        val host = ProjectViewModel(fragment.viewModel.projectRepository)
        BarcodeScanning.showBarcode("4006381333931")

        // Naming a new batch's code (checkForExisting): a code a batch carries raises the already-used alert.
        val alreadyUsed = mutableStateOf(false)
        compose.runOnUiThread {
            // The callback fails the test if it is reached, because here the used code must only
            // set alreadyUsed.
            BarcodeAnalyzer(BarcodeScanConfig(true, host), true, fragment.viewLifecycleOwner, { error("taken: $it") }, alreadyUsed, mutableStateOf(false)).analyze(frame())
        }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); alreadyUsed.value }

        // The Projects tab's scan (finding a batch): the code opens the batch that carries it.
        compose.runOnUiThread {
            // Here the callback receives the code and hands it to BatchesCallback, which must
            // navigate to the batch's detail.
            BarcodeAnalyzer(BarcodeScanConfig(false, host), true, fragment.viewLifecycleOwner, { BatchesCallback(fragment, 2)(it) },
                mutableStateOf(false), mutableStateOf(false)).analyze(frame())
        }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); a.navController.currentDestination?.id == R.id.batchDetailFragment }
        assertEquals(2, closed.size)
    }
}
