/*
 * Calls CameraPermissionRequest directly with a recording launcher, once while the permission
 * state is granted and once while it is not. The test then checks that only the second call
 * launched a camera permission request.
 */
package com.jalrezo.masterapp.projects

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityOptionsCompat
import app.di.CameraPermissionRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Batch barcode scan: the camera permission is asked only while missing. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScanTest {
    /**
     * Holds each input passed to launch, in call order.
     */
    private val asked = mutableListOf<String>()
    /**
     * launch only records its input, so no real permission prompt is shown.
     */
    private val launcher = object : ActivityResultLauncher<String>() {
        override fun launch(input: String, options: ActivityOptionsCompat?) { asked += input }
        override fun unregister() {}
        override val contract: ActivityResultContract<String, *> get() = ActivityResultContracts.RequestPermission()
    }

    private fun request(granted: Boolean) =
        CameraPermissionRequest(launcher, mutableStateOf(granted), null).invoke(GlobalScope, Continuation<Unit>(EmptyCoroutineContext) {})

    @Test
    fun cameraPermissionIsAskedOnlyWhenNotGranted() {
        request(true)
        request(false)
        assertEquals(listOf("android.permission.CAMERA"), asked)
    }
}
