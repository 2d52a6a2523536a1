package app.di

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Takes the first scanned barcode; with [checkExisting] it checks whether a project
 * with that code exists, otherwise it runs the other lookup through [host].
 */
class BarcodeScanListener(
    private val scanCallback: ImageProxy,
    private val checkExisting: Boolean,
    private val host: ProjectViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onResult: (String) -> Unit,
    private val isBusy: MutableState<Boolean>,
    private val isDone: MutableState<Boolean>,
) : OnCompleteListener<List<Barcode>> {

    override fun onComplete(it: Task<List<Barcode>>) {
        // Only the first barcode in the frame is used; any others are ignored.
        val rawValue = if (it.isSuccessful) it.result.firstOrNull()?.rawValue else null
        if (rawValue.isNullOrEmpty()) {
            // release the frame so the analyzer can deliver the next one
            scanCallback.close()
            return
        }

        Log.d("ImageScanner", "scanned code: $rawValue")
        if(checkExisting){
            // The existence check runs on host.io, and its result is delivered to the observer on
            // the lifecycle owner.
            liveData<Boolean>(host.io) { ProjectExistsCheck(host,rawValue)(this) }.observe(
                lifecycleOwner,
                Observer(ScanResultObserver(scanCallback, onResult, rawValue, isBusy, 0))
            )
        } else {
            // Kind 1 marks isDone instead of isBusy once the lookup result arrives.
            liveData(host.io) { BarcodeLookup(host,rawValue)(this) }.observe(
                lifecycleOwner,
                Observer(ScanResultObserver(scanCallback, onResult, rawValue, isDone, 1))
            )
        }
    }
}
