/*
 * Adapts many unrelated callback interfaces onto one class. Each instance carries an integer kind
 * and an untyped target, and each method casts target to the type its callback needs. Some methods
 * branch on kind, while most assume it. The secondary constructors fix the kind and build the
 * matching target, so an instance must be created through the constructor meant for the callback
 * it will serve. Calling a method whose cast does not fit the stored target throws
 * ClassCastException.
 */
package app.adapter

import android.hardware.camera2.CameraDevice
import android.media.Image
import android.os.Build
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.Quirks
import app.observable.CollectionChangedArgs
import app.observable.CollectionChangedObserver
import app.observable.ObservableArrayList
import app.chart2.Axis
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.model.ResourcePath
import java.io.IOException
import java.io.StringWriter
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.HashSet
import java.util.Optional
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response

/**
 * The primary constructor is private, so kind and target are only ever paired by the secondary
 * constructors below.
 */
class ChooseRecordingViewModel private constructor( val kind: Int, val target: Any?):
    MenuPresenterCallback,
    BatchDetailViewModel, ViewPagerListener, zzwo,
    EncodingCallback,
    ResultListener, Callback<Any?>, Converter<Any?, Any?>,
    ViewCommand, RemoteStoreCallback, CollectionChangedObserver, HandleComplete {
    /**
     * This constructor only swaps the argument order, so callers pass whatever kind and target
     * they like, unchecked.
     */
    constructor(target: Any?, kind: Int): this(kind, target)
    /**
     * Kinds 19 and 20 store the quirk object itself. Any other kind stores field a of
     * AeFpsRangeLegacyQuirk, or null when that quirk is absent. Kind 20 produces the target that
     * shouldUseTorchFor3a reads.
     */
    constructor(quirks: Quirks, kind: Int): this(
        kind,
        when (kind) {
            19 -> quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java)
            20 -> quirks.get(TorchFlashRequiredFor3aUpdateQuirk::class.java)
            else -> quirks.get(AeFpsRangeLegacyQuirk::class.java)?.a
        }
    )

    /**
     * Kind 21 picks an implementation by SDK level, and kind 23 starts an empty HashMap that
     * addCollectionPath fills.
     */
    constructor(kind: Int): this(
        kind,
        when (kind) {
            21 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                modern.Api28Impl(2)
            } else {
                legacy.BaseImpl()
            }

            23 -> HashMap<Any, Any>()
            else -> androidx.compose.runtime.b_2.r(false)
        }
    )

    /**
     * Kind 13. On API 28 and above, a null cameraDevice throws at the !!, while below that the
     * null is passed on unchanged.
     */
    constructor(
        cameraDevice: CameraDevice?,
        handler: Handler?
    ) : this(
        13,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cameracompat.CameraDeviceApi28(cameraDevice!!, null)
        } else {
            cameracompat.CameraDeviceBase(cameraDevice, kotlin.reflect.jvm.internal.impl.descriptors.impl.B_2(handler, 14))
        }
    )

    /**
     * Kind 28 wraps the given TextView in a helper.
     */
    constructor(textView2: TextView): this(28, textcompat.TextViewHelper(textView2))

    private fun ignoreMenu(menu: RequestContext) {}

    /**
     * Only kind 2 reacts. Every other kind ignores the change.
     */
    override fun onMenuModeChange(menu: RequestContext) {
        when(kind) {
            2 -> {
                val o = target as Toolbar
                val d0 = o.a_5.q0
                // Providers prepare the menu only when there is no d0 or it is not currently
                // showing a menu. After that, L0, if set, is notified in either case.
                if (d0 == null || !d0.isMenuShowing()) {
                    for (f in o.D0.b) {
                        f.onPrepareMenu(menu)
                    }
                }

                o.L0?.onMenuModeChange(menu)
            }
        }
    }

    /**
     * Kind 8 releases resources. All other kinds simply close a ClosableHandle target.
     */
    override fun onFailure(e: Throwable) {
        when(kind) {
            8 -> {
                val o = target as ResourceOwner
                synchronized(o.lock) {
                    val held = o.heldResources
                    if (held != null) {
                        for (d in held) {
                            d.release()
                        }
                        // Clearing the list under the lock means a later failure finds null and
                        // releases nothing twice.
                        o.heldResources = null
                    }
                }
                o.tracker.stop()
                val v1 = o.repository
                val v2 = v1.sessionsSnapshot()
                // Walks the repository's snapshot in order and stops at o, so only sessions listed
                // before o are released and stopped. For example, with snapshot [A, B, o, C], A
                // and B are cleaned up and C is left alone. If o is absent, every session is.
                for (v in v2) {
                    if (v === o) {
                        break
                    }
                    synchronized(v.lock) {
                        val held = v.heldResources
                        if (held != null) {
                            for (d in held) {
                                d.release()
                            }
                            v.heldResources = null
                        }
                    }
                    v.tracker.stop()
                }
                // o leaves the repository's session set under the repository lock, after all
                // releases are done.
                synchronized(v1.lock) {
                    v1.sessions.remove(o)
                }
            }
            else -> {
                val o = target as imaging.ClosableHandle
                o.close()
            }
        }
    }
    override fun onSuccess(result: Void?) {
        when(kind) {
            8 -> {}
            else -> {}
        }
    }

    /**
     * Bridges a Retrofit callback to a suspended coroutine by resuming it with the failure.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val continuation = target as Continuation<Any?>
        continuation.resumeWith(Result.failure(t))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val continuation = target as Continuation<Any?>
        // A non-2xx response resumes with HttpException. A successful one resumes with its body,
        // which may be null.
        if (response.isSuccessful) {
            continuation.resumeWith(Result.success(response.body()))
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    /**
     * Keeps at most one Axis in c selected. A selected axis among newItems wins. Otherwise an
     * already selected one in the target list wins. Otherwise the first of c is selected. Every
     * other member of c is then deselected. For example, with c = [X, Y, Z], nothing selected and
     * no new items, X becomes selected and Y and Z are cleared. An empty c deselects nothing.
     */
    override fun onCollectionChanged(c: ObservableArrayList<Axis>, a: CollectionChangedArgs<Axis>) {
        var d: Axis? = a.newItems?.firstOrNull {
            it.selection.isSelected
        }
        if (d == null) {
            val o = target as ObservableAxisList
            d = o.firstOrNull {
                it.selection.isSelected
            }
            if (d == null) {
                d = (c.getOrNull(0))
                d?.selection?.select(true)
            }
        }

        for (group in c) {
            if (group !== d) {
                group.selection.select(false)

            }
        }
    }

    /**
     * Returns false for the fragment's root menu. For a submenu it records the item id first, then
     * delegates, yielding false when there is no callback.
     */
    override fun onMenuRequested(menu: RequestContext): Boolean {
        val t = target as BaseViewModelFragment
        if (menu === t.menu) {
            return false
        }
        t.openSubMenuId = (menu as ItemRequestContext).item.itemId
        return t.callback?.onMenuRequested(menu) ?: false
    }

    /**
     * The thick or thin type comes from ModelSupport, and target supplies the options recorded in
     * the event.
     */
    override fun zza(): zzwe {
        val logEvent = zzrd()
        logEvent.zze(if (vision.ModelSupport.useThickModel()) zzra.TYPE_THICK else zzra.TYPE_THIN)
        val options = zzrs()
        options.zzb(target as zzrb?)
        logEvent.zzh(options.zzc())
        return zzws.zzf(logEvent)
    }

    /**
     * A null result from the wrapped converter becomes Optional.empty rather than null.
     */
    override fun convert(value: Any?): Any? {
        val value = value as ResponseBody
        return Optional.ofNullable((target as Converter<ResponseBody, *>).convert(value))
    }

    /**
     * Closing a submenu closes its whole root menu before the fragment's callback hears of it.
     */
    override fun onMenuClosed(menu: RequestContext, inline: Boolean) {
        if (menu is ItemRequestContext) {
            menu.parentMenu.rootMenu().close(false)
        }
        val listener = (target as BaseViewModelFragment).callback
        listener?.onMenuClosed(menu, inline)
    }

    /**
     * Kind 2 delegates to the Toolbar's L0 callback and returns false when it is unset.
     */
    override fun onMenuItemSelected(menu: RequestContext, item: MenuItem): Boolean {
        return when(kind) {
            2 -> {
                val callback = (target as Toolbar).L0
                callback != null && callback.onMenuItemSelected(menu, item)
            }
            else -> {
                val listener = (target as BottomNavigationView).e
                listener != null && !listener.onItemSelected(item)
            }
        }
    }

    override fun onStateChanged(newState: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrolled(position: Int, offset: Float) {

    }

    /**
     * Moves the pager back one page with smooth scrolling when o0 is true. For example, from item
     * 3 it goes to 2. It always reports the click as handled.
     */
    override fun onViewClick(view: View): Boolean {
        val item = view as ViewPager2
        val reader = item.currentItem
        val next = reader - 1
        val pager = (target as PageAccessibilityHelper).pager
        if (pager.o0) {
            pager.c(next, true)
        }
        return true
    }

    /**
     * These three accessors require target to be a non-null Image.Plane, or the !! throws.
     */
    fun getBuffer2(): ByteBuffer? {
        return (target as Image.Plane?)!!.buffer
    }

    fun getPixelStride2(): Int {
        return (target as Image.Plane?)!!.pixelStride
    }

    fun getRowStride2(): Int {
        return (target as Image.Plane?)!!.rowStride
    }


    /**
     * Returns true when the quirk is present and either the API level is below 28 or
     * AeModeSupport.supportedMode(k, 5) does not return 5. Without the quirk it returns false. The
     * result is logged in every case.
     */
    fun shouldUseTorchFor3a(): Boolean {
        val anquirk = target as TorchFlashRequiredFor3aUpdateQuirk?
        var flag = false
        if (anquirk != null) {
            val flag1: Boolean
            if (Build.VERSION.SDK_INT >= 28) {
                val k = anquirk.a
                flag1 = camera.AeModeSupport.supportedMode(k, 5) == 5
            } else {
                flag1 = false
            }
            if (!flag1) {
                flag = true
            }
        }
        logging.Logger.i(
            "UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $flag"
        )
        return flag
    }

    /**
     * This method and the handle methods below each forward unchanged to the owner's callback,
     * which is fetched anew on every call.
     */
    override fun getRemoteKeysForTarget(targetId: Int): RemoteKeys? {
        return (target as RemoteStoreOwner?)!!.callback().getRemoteKeysForTarget(targetId)
    }


    /**
     * Builds a Serializer from the source's encoders and null policy, writes o, finishes and
     * flushes. It returns the text in the writer, and after an IOException that is whatever had
     * been written so far.
     */
    fun serialize(o: Any?): String {
        val stringWriter = StringWriter()
        try {
            val localSerializer = target as SerializerSource?
            val serializer = Serializer(
                stringWriter,
                localSerializer!!.objectEncoders,
                localSerializer.valueEncoders,
                localSerializer.fallbackEncoder,
                localSerializer.ignoreNullValues
            )
            serializer.add(o)
            serializer.finish()
            serializer.jsonWriter.flush()
        } catch (ioException: IOException) {
        }
        return stringWriter.toString()
    }
    /**
     * Forwards the error to ChartState handling, and the cast requires a DoubleInsertion.
     */
    override fun onFailureWith(error: Any?) {
        org.slf4j.helpers.j_2.r(target as chart.ChartState, error as DoubleInsertion)
    }


    override fun handleOnlineStateChange(onlineState: OnlineState) {
        (target as RemoteStoreOwner?)!!.callback().handleOnlineStateChange(onlineState)
    }

    override fun handleRejectedListen(targetId: Int, error: RejectedError) {
        (target as RemoteStoreOwner?)!!.callback().handleRejectedListen(targetId, error)
    }

    override fun handleRejectedWrite(batchId: Int, error: RejectedError) {
        (target as RemoteStoreOwner?)!!.callback().handleRejectedWrite(batchId, error)
    }

    override fun handleRemoteEvent(remoteEvent: RemoteEvent) {
        (target as RemoteStoreOwner?)!!.callback().handleRemoteEvent(remoteEvent)
    }

    override fun handleSuccessfulWrite(writeResult: WriteResult) {
        (target as RemoteStoreOwner?)!!.callback().handleSuccessfulWrite(writeResult)
    }

    /**
     * An odd segment count marks a collection path. The map is keyed by the last segment and holds
     * the parent paths. For example, rooms/r1/messages has length 3, so it adds rooms/r1 under
     * messages. The method returns false when that parent was already recorded.
     */
    fun addCollectionPath(resourcePath: ResourcePath): Boolean {
        CrashLogger.hardAssert(resourcePath.length() % 2 == 1, "Expected a collection path.")
        val parent = resourcePath.getLastSegment()
        val collectionPath = resourcePath.popLast() as ResourcePath?
        val map = target as HashMap<String, HashSet<ResourcePath?>>?
        val orCreate = map!!.getOrPut(parent) { HashSet() }
        return orCreate.add(collectionPath)
    }

}
