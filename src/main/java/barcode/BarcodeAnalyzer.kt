/*
 * Gate between the camera frames and barcode recognition. Each frame is either closed at once or
 * passed to the scanner; the scanner's completion listener then takes over the frame and reports
 * the code. The two alert states are shared with the screen, so scanning pauses while either is
 * set.
 */
package barcode

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.di.BarcodeScanListener
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/**
 * Camera frame analyzer of the barcode scanner: hands each frame to the ML Kit barcode scanner and
 * the result to [BarcodeScanListener], which closes the frame once it is done with it. While
 * [scanEnabled] is false frames are dropped.
 */
class BarcodeAnalyzer(
    private val scanConfig: BarcodeScanConfig,
    private val scanEnabled: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val onBarcodeScanned: (String) -> Unit,
    private val barcodeAlreadyUsed: MutableState<Boolean>,
    private val barcodeNotFound: MutableState<Boolean>,
) : ImageAnalysis.Analyzer {
    /**
     * One scanner client per analyzer, reused for every frame.
     */
    private val scanner = BarcodeScanning.getClient()

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        // A frame with an alert open or without pixels is released unread.
        if (!scanEnabled || mediaImage == null || barcodeAlreadyUsed.value || barcodeNotFound.value) {
            // Each frame must be closed exactly once; a frame left open keeps CameraX from
            // delivering new ones.
            image.close()
            return
        }
        // Passes the frame's rotation so the scanner reads the image upright.
        scanner.process(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)).addOnCompleteListener(
            BarcodeScanListener(image, scanConfig.checkForExisting, scanConfig.host, lifecycleOwner, onBarcodeScanned,
                barcodeAlreadyUsed, barcodeNotFound)
        )
    }
}
