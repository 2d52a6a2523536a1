/*
 * Holds two untyped slots, first and second, whose meaning depends on the integer tag, and
 * implements many unrelated interfaces so that one class can fill many roles. These roles include
 * camera use-case bookkeeping, a JSON installation file with a cross-process file lock, billing
 * log messages, name-table lookups, syncing feeds from Firestore into a local DAO, adjusting
 * image-request options, per-class result caches, an observer registry, an extension-field writer
 * and type-checking operations. Each constructor sets the tag and fills the slots, and each method
 * casts the slots to the types it expects. Only call the methods that match the constructor used;
 * otherwise a cast fails at run time. Some roles need calls in a set order: acquire before
 * releaseLock, and the Ic.m_2 constructor before writeExtensionsUpTo.
 */
package app.shared

import A.L0_2
import A.M0_2
import A.U_2
import A.V0_2
import A.X0_2
import A.k0_2
import A.l0_2
import A.r0_2
import A.s0_2

import Bd.O_2
import Bd.X_2
import Bd.e0_2
import Bd.q0

import Cc.I_2
import Cc.J_2
import Cc.K_2
import Cc.L_2

import L3.B_2
import L3.E_2

import Yc.A_2
import Yc.S_2
import Yc.c0_2
import Yc.d0_2

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import androidx.camera.core.ProcessingException
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import c9.v0_2

import com.jalrezo.masterapp.data.db.dao.FeedDao
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzku
import com.google.android.gms.internal.play_billing.zzli
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.internal.play_billing.zzlq
import com.google.android.gms.tasks.Task

import app.settings3.SettingsRepository

import errors.EmptyFeedError
import errors.ErrorMapper
import errors.FeedUpdateError

import app.shared.q_2

import network.ApiCallAdapterFactory
import network.ApiResultCall

import resource.Cached
import resource.Failure
import resource.Success

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.SoftReference
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.tasks.await

import org.json.JSONException
import org.json.JSONObject

/**
 * A single holder type whose behavior is chosen by tag: constructors decide what first and second
 * hold, and invokeCached, onFailure, onSuccess and toString switch on tag directly.
 */
class TaggedHolder : q_2, s0_2<Any?>, Ac.t_2, Ac.s_2, Uc.e_2, q0<Any?>, E0.p_2<Any?, Any>, Ec.f_2, G3.p_2,
    D.c_2<Any?>, retrofit2.f_2<Any?, Any?>, Zc.b_2, B_2 {

    /**
     * Fixed at construction. Besides picking the branch in the tag-switched methods, it records
     * which constructor built the holder and so which casts of first and second will succeed.
     */
    @JvmField
    val tag: Int

    /**
     * Role depends on tag. Depending on the constructor it is a lock object, a map, a lazy
     * service, a logger, a cache, a file lock or the pending map entry, and some methods replace
     * it later.
     */
    @JvmField
    var first: Any? = null

    /**
     * Role depends on tag, as with first. getFilesDirFile fills it lazily with a File, and
     * onFailure and onSuccess treat it as a future completer on their default branches.
     */
    @JvmField
    var second: Any? = null

    /**
     * The parameters come in the order second, then first. acquire depends on this:
     * TaggedHolder(12, channel, lock) puts the channel in second and the lock in first, which is
     * where releaseLock reads them.
     */
    constructor(tag: Int, second: Any?, first: Any?) {
        this.tag = tag
        this.second = second
        this.first = first
    }

    /**
     * Unlike the three-argument constructor, this one takes first before second. The Boolean only
     * selects this overload and is not stored.
     */
    constructor(tag: Int, first: Any?, second: Any?, z: Boolean) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * Both slots stay null, so only methods that need neither slot, or that fill one lazily, work
     * on this holder.
     */
    constructor(tag: Int, z: Boolean) {
        this.tag = tag
    }

    constructor(first: Any?, tag: Int) {
        this.tag = tag
        this.first = first
    }

    /**
     * Tag 26 sets up the billing logger. If setup throws, the exception is caught, f_.b is set to
     * true and f_ is still stored, so the logBilling methods can always cast first to Dd.f_2. The
     * zzku in second stamps every message.
     */
    constructor(context: Context, c1: zzku) {
        this.tag = 26
        val f_ = Dd.f_2(1)
        try {
            M7.s_2.b(context)
            f_.c = M7.s_2.a().c(K7.a_2.e)
                .a("PLAY_BILLING_LIBRARY", J7.b_2("proto"), com.google.android.material.shape.f_2(4))
        } catch (e: Throwable) {
            f_.b = true
        }
        this.first = f_
        this.second = c1
    }

    /**
     * Tag 15 keeps the string table in second and the qualified-name table in first, which
     * getString, getArgumentAtIndex, C and i0 index into.
     */
    constructor(strings: L_2, qualifiedNames: K_2) {
        this.tag = 15
        this.second = strings
        this.first = qualifiedNames
    }

    /**
     * Tag 22 keeps a map that may be null in second and the equality axioms in first. w0 checks
     * both after its direct comparison.
     */
    constructor(c1: HashMap<*, *>?, equalityAxioms: Zc.c_2) {
        this.tag = 22
        this.second = c1
        this.first = equalityAxioms
    }

    /**
     * Tag 28 is the feed repository. second is the DAO and first supplies the settings that choose
     * the Firestore environment and the device checks.
     */
    constructor(c1: FeedDao, dataStoreRepository: SettingsRepository) {
        this.tag = 28
        this.second = c1
        this.first = dataStoreRepository
    }

    /**
     * Tag 16 keeps the image loader in second, whose defaults updateRequest copies into each
     * request. first holds the service that options and updateOptions query.
     */
    constructor(c1: coil3.o_2) {
        this.tag = 16
        this.second = c1
        val i2 = Build.VERSION.SDK_INT
        // Hardware bitmaps are only considered from API 26 on; 26 and 27 get a dedicated service
        this.first = if (i2 >= 26 && !K3.f_2.a) {
            // Example: API 28 with K3.f_2.a false gives G.a_2(true), and API 27 gives K3.i_2().
            // Below API 26, or when that flag is set, the result is G.a_2(false).
            if (i2 != 26 && i2 != 27) G.a_2(true) else K3.i_2()
        } else {
            G.a_2(false)
        }
    }

    constructor(i2: Int) {
        this.tag = i2
        // Tag 2 builds the observer registry used by x and h, with the map keyed by observer. Any
        // other tag builds the lock object and ordered map used by addCameras and
        // getPersistedInstallationFile.
        if (i2 != 2) {
            this.first = Any()
            this.second = LinkedHashMap<String, Any?>()
            HashSet<Any?>()
        } else {
            this.second = MutableLiveData<Any?>()
            this.first = HashMap<Any?, l0_2<Any?>>()
        }
    }

    /**
     * Tag 8 pairs a per-class factory in second with the soft-reference cache in first, which u0
     * reads.
     */
    constructor(c1: Function1<*, *>) {
        this.tag = 8
        this.second = c1
        this.first = Bd.r_2<Any?>()
    }

    /**
     * Tag 3 holds the use-case attach map, keyed by use-case name in insertion order, with the
     * camera id in second for log messages.
     */
    constructor(c1: String) {
        this.tag = 3
        this.first = LinkedHashMap<String, V0_2>()
        this.second = c1
    }

    /**
     * Tag 0 creates the InputMethodManager lazily with no locking, so the first access should come
     * from one thread.
     */
    constructor(c1: View) {
        this.tag = 0
        this.second = c1
        this.first = lazy(LazyThreadSafetyMode.NONE) {
            c1.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    constructor(c1: BluetoothGatt, a: Kd.a_2) {
        this.tag = 23
        this.second = c1
        this.first = a.b
    }

    constructor(r: r.r0_2, b1: HashMap<*, *>, mmaps: HashMap<*, *>) {
        this.tag = 5
        this.second = r
        this.first = b1
    }

    constructor(c1: Function2<*, *, *>, i2: Int) {
        this.tag = i2
        // Tag 10 selects the ConcurrentHashMap cache, which the else branch of invokeCached
        // expects. Any other tag, such as 9, selects the Bd.r_2 cache used by its tag-9 branch.
        if (i2 != 10) {
            this.second = c1
            this.first = Bd.r_2<Any?>()
        } else {
            this.second = c1
            this.first = ConcurrentHashMap<Class<*>, e0_2<Any?>>()
        }
    }

    /**
     * Tag 18 primes first with the first entry of the field map, so writeExtensionsUpTo always
     * finds the next entry to write in first. If the map is empty, first stays null and nothing is
     * written.
     */
    constructor(m: Ic.m_2) {
        this.tag = 18
        val fieldSet = m.a
        val iterator = (fieldSet.a.entries as Ic.H_2).iterator()
        this.second = iterator
        if (iterator.hasNext()) this.first = iterator.next() as Map.Entry<*, *>
    }

    @Suppress("UNCHECKED_CAST")
    fun invokeCached(d_: KClass<Any>, list: ArrayList<KType>): Result<xd.b_2<Any?>?> {
        // Caches the result of the Function2 in second per class and per list of type arguments.
        // Failures are cached as Result.failure, so an exception thrown once is returned again to
        // later callers with the same key and is not recomputed.
        return when (tag) {
            9 -> {
                val reference = (this.first as Bd.r_2<Any?>).get(d_.java) as X_2<Any?>
                // The per-class entry sits behind a SoftReference that the garbage collector may
                // clear. When it is null, the entry is rechecked under the reference's monitor so
                // that only one thread installs a new one.
                var entry = reference.a.get()
                if (entry == null) {
                    synchronized(reference) {
                        entry = reference.a.get()
                        if (entry == null) {
                            entry = e0_2<Any?>()
                            reference.a = SoftReference(entry)
                        }
                    }
                }
                val cacheEntry = entry as e0_2<Any?>
                // Each KType is wrapped in O_2, and the key is the whole list in order. So
                // [String, Int] and [Int, String] are different keys.
                val key = ArrayList<O_2>(list.size)
                for (type in list) {
                    key.add(O_2(type))
                }
                val cache = cacheEntry.a
                var value = cache.get(key)
                if (value == null) {
                    val computed = try {
                        Result.success(
                            (this.second as Function2<KClass<Any>, List<KType>, xd.b_2<Any?>?>).invoke(d_, list)
                        )
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    // If another caller stored a result for this key first, that result is
                    // returned and the one just computed is dropped.
                    value = cache.putIfAbsent(key, computed) ?: computed
                }
                value
            }

            else -> {
                // Tag-10 path: the per-class cache lives in a ConcurrentHashMap that holds the
                // entries directly, so they are never cleared. putIfAbsent settles races to create
                // the same class entry.
                val cacheProvider = this.first as ConcurrentHashMap<Class<*>, e0_2<Any?>>
                val javaClass = d_.java
                var concurrentHashMap = cacheProvider.get(javaClass)
                if (concurrentHashMap == null) {
                    concurrentHashMap = e0_2<Any?>()
                    val putIfAbsent = cacheProvider.putIfAbsent(javaClass, concurrentHashMap)
                    if (putIfAbsent != null) concurrentHashMap = putIfAbsent
                }
                val key = ArrayList<O_2>(list.size)
                for (type in list) {
                    key.add(O_2(type))
                }
                val cache = concurrentHashMap.a
                var value = cache.get(key)
                if (value == null) {
                    val computed = try {
                        Result.success(
                            (this.second as Function2<KClass<Any>, List<KType>, xd.b_2<Any?>?>).invoke(d_, list)
                        )
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    value = cache.putIfAbsent(key, computed) ?: computed
                }
                value
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getAllCameraInfos(): Collection<Any?> {
        // Returns the b value of every entry whose e flag is set, in insertion order. The result
        // is an unmodifiable view of a new list, so later changes to the map do not show in it.
        val result = ArrayList<Any?>()
        val map = this.first as LinkedHashMap<String, V0_2>
        for ((_, element) in map) {
            if (element.e) {
                result.add(element.b)
            }
        }
        val immutableCollection = Collections.unmodifiableCollection(result)
        return immutableCollection
    }

    @Suppress("UNCHECKED_CAST")
    fun getActiveUseCases(): Collection<Any?> {
        // Same filter as getAllCameraInfos, but it collects each entry's a value instead of b.
        val result = ArrayList<Any?>()
        val map = this.first as LinkedHashMap<String, V0_2>
        for ((_, element) in map) {
            if (element.e) {
                result.add(element.a)
            }
        }
        val immutableCollection = Collections.unmodifiableCollection(result)
        return immutableCollection
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(InitializationException::class)
    fun addCameras(cameras: r.l_2) {
        // Runs under the lock object in first, which getPersistedInstallationFile also holds, so a
        // reader never sees a half-filled map. Each id from cameras.f is put into second, and an
        // id that is already present gets its value replaced.
        synchronized(this.first!!) {
            try {
                // Iterates over a copy of the id set, so changes made to cameras.f while cameras.a
                // runs do not disturb the loop.
                for (cameraId in LinkedHashSet<String>(cameras.f)) {
                    h6.f_2.i("CameraRepository", "Added camera: $cameraId")
                    (this.second as LinkedHashMap<String, Any?>).put(
                        cameraId,
                        cameras.a(cameraId)
                    )
                }
            } catch (e: CameraUnavailableException) {
                // The first unavailable camera stops the loop. Ids added before it stay in the
                // map.
                throw InitializationException(e)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun isUseCaseActive(useCaseName: String): Boolean {
        // Returns false for a name that was never added, instead of failing on the !! below.
        val map = this.first as LinkedHashMap<String, V0_2>
        if (!map.containsKey(useCaseName)) {
            return false
        }
        val element: V0_2? = map.get(useCaseName)
        return element!!.e
    }

    @Suppress("UNCHECKED_CAST")
    fun buildUseCaseState(): L0_2 {
        // Adds the a value of each entry whose e flag is set to the builder, and collects those
        // names only for the log line that names the camera in second.
        val builder = L0_2()
        val activeCameraIdList = ArrayList<String>()
        val map = this.first as LinkedHashMap<String, V0_2>
        for ((key, element) in map) {
            if (element.e) {
                builder.a(element.a)
                activeCameraIdList.add(key)
            }
        }
        h6.f_2.i(
            "UseCaseAttachState",
            "All use case: $activeCameraIdList for camera: " + (this.second as String)
        )
        return builder
    }

    @Suppress("UNCHECKED_CAST")
    fun updateUseCase(
        useCaseName: String,
        useCaseConfig: M0_2,
        sessionConfig: X0_2,
        minLatency: A.i_2?,
        viewport: List<Any?>
    ) {
        // Only names already in the map are updated; an unknown name is ignored rather than added.
        // The new V0_2 takes the old entry's e and f values, so an update never changes them.
        val map = this.first as LinkedHashMap<String, V0_2>
        if (!map.containsKey(useCaseName)) {
            return
        }
        val newUseCaseAttachInfo = V0_2(useCaseConfig, sessionConfig, minLatency, viewport)
        val element = map[useCaseName]
        newUseCaseAttachInfo.e = element!!.e
        newUseCaseAttachInfo.f = element.f
        map[useCaseName] = newUseCaseAttachInfo
    }

    fun savePersistedInstallation(b_: E9.b_2) {
        // Serializes the fields to JSON, writes them to a temporary file in filesDir and renames
        // that file onto the target from getFilesDirFile, so the target is replaced in one step
        // instead of being written in place. JSON and IO errors are swallowed.
        try {
            val json = JSONObject()
            json.put("Fid", b_.a)
            json.put("Status", r.u_2.l(b_.b))
            json.put("AuthToken", b_.c)
            json.put("RefreshToken", b_.d)
            json.put("TokenCreationEpochInSecs", b_.f)
            json.put("ExpiresInSecs", b_.e)
            json.put("FisError", b_.g)
            val gVar = this.first as J8.g_2
            gVar.a()
            val tempFile = File.createTempFile("PersistedInstallation", "tmp", gVar.a.filesDir)
            val fos = FileOutputStream(tempFile)
            fos.write(json.toString().toByteArray(Charsets.UTF_8))
            fos.close()
            // If renameTo returns false, the IOException thrown here is caught below, so the
            // target file stays as it was.
            if (!tempFile.renameTo(this.getFilesDirFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
            // ignored
        } catch (e: IOException) {
            // ignored
        }
    }

    fun readPersistedInstallation(): E9.b_2 {
        // Read the Json File.
        val bos = ByteArrayOutputStream()
        val BUFFER_SIZE = 16384
        val readBuffer = ByteArray(BUFFER_SIZE)
        val json: JSONObject = try {
            FileInputStream(getFilesDirFile()).use { fis ->
                while (true) {
                    val readCount = fis.read(readBuffer, 0, BUFFER_SIZE)
                    if (readCount < 0) {
                        break
                    }
                    bos.write(readBuffer, 0, readCount)
                }
                JSONObject(bos.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        // Defaults for an absent field: null for the strings, 0 for Status and 0L for the two
        // times. Status is then used as an index into r.u_2.o(5).
        val fid = json.optString("Fid", null)
        val status = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        val registrationStatus = r.u_2.o(5)[status]
        if (registrationStatus == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (registrationStatus == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return E9.b_2(
            fid,
            registrationStatus,
            authToken,
            refreshToken,
            expiresInSecs,
            tokenCreationEpochInSecs,
            fisError
        )
    }

    // Creates a file object to use with the FIS persist file
    fun getFilesDirFile(): File {
        // The File is built once and cached in second, with a check under the holder's monitor.
        // Both save and read go through this method, so they always use the same path.
        if (this.second as File? == null) {
            synchronized(this) {
                if (this.second as File? == null) {
                    val gVar = this.first as J8.g_2
                    gVar.a()
                    val filesDir = gVar.a.filesDir
                    // Example: if f() returns "abc", the file is
                    // filesDir/PersistedInstallation.abc.json.
                    val name = "PersistedInstallation." + (this.first as J8.g_2).f() + ".json"
                    this.second = File(filesDir, name)
                }
            }
        }
        return this.second as File
    }

    fun getInputMethodManager(): InputMethodManager {
        // The first call resolves the service from the view's context, and later calls return the
        // same instance.
        return (this.first as Lazy<*>).value as InputMethodManager
    }

    fun releaseLock() {
        // Releases the lock before closing the channel that owns it. An IOException from either
        // step is logged and not rethrown, and a failed release skips the close.
        try {
            (this.first as FileLock).release()
            (this.second as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    fun createNameWithSuffix(name: Hc.e_2, s: String): Ac.c_2 {
        // Example: if name.b() returns "Foo" and s is "$1", Ac.w gets "Foo$1", and the returned
        // Ac.c_2 is bound to this holder.
        val className = name.b()
        val base = Ac.w(className + s)
        return Ac.c_2(this, base)
    }

    fun logBillingEvent(event: zzjz?) {
        // A null event is dropped without logging. Each call builds a new message stamped with the
        // zzku from second, adds the event and hands the message to the logger in first. Any
        // Throwable is logged and not rethrown.
        if (event == null) {
            return
        }
        try {
            val zzx: zzli = zzlk.zzc()
            zzx.zzo(this.second as zzku)
            zzx.zza(event)
            (this.first as Dd.f_2).s(zzx.zzf() as zzlk)
        } catch (e: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    fun logBillingCode(codes: zzkd?) {
        // Same flow as logBillingEvent, but the message carries the codes through zzm.
        if (codes == null) {
            return
        }
        try {
            val zzx: zzli = zzlk.zzc()
            zzx.zzo(this.second as zzku)
            zzx.zzm(codes)
            (this.first as Dd.f_2).s(zzx.zzf() as zzlk)
        } catch (e: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    fun logBillingResult(result: zzlq) {
        // Unlike the other two, it has no null check. A failed send is still only logged.
        try {
            val billingLogger = this.first as Dd.f_2
            val zzx: zzli = zzlk.zzc()
            zzx.zzo(this.second as zzku)
            zzx.zzp(result)
            billingLogger.s(zzx.zzf() as zzlk)
        } catch (e: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    fun getPersistedInstallationFile(): LinkedHashSet<Any?> {
        // Copies the values of the map in second under the same lock that addCameras uses, so the
        // caller gets a snapshot that later puts do not change.
        synchronized(this.first!!) {
            return LinkedHashSet<Any?>((this.second as LinkedHashMap<*, *>).values)
        }
    }

    // Walks the qualified name chain up to the root, splitting package parts from class parts
    fun getArgumentAtIndex(im: Int): Triple<List<String>, List<String>, Boolean> {
        val packageNames = LinkedList<String>()
        val classNames = LinkedList<String>()
        var isLocal = false
        var currentIndex = im
        // Follows parent indices until -1. addFirst puts the results in root-first order. Example:
        // index 5 "Entry" (kind 0) has parent 3 "List" (kind 0), then 1 "collections" (kind 1),
        // then 0 "kotlin" (kind 1), then -1. That gives packages [kotlin, collections], classes
        // [List, Entry] and isLocal false.
        while (currentIndex != -1) {
            val qualifiedName = (this.first as K_2).b[currentIndex] as J_2
            val localName = (this.second as L_2).b[qualifiedName.d] as String
            val kind: I_2 = qualifiedName.e!!
            // Ordinal 0 adds a class part and 1 adds a package part. Ordinal 2 adds a class part
            // and also sets isLocal, so one such link anywhere in the chain marks the whole name.
            when (kind.ordinal) {
                0 -> classNames.addFirst(localName)
                1 -> packageNames.addFirst(localName)
                2 -> {
                    classNames.addFirst(localName)
                    isLocal = true
                }
                else -> throw NoWhenBranchMatchedException()
            }
            currentIndex = qualifiedName.c
        }
        return Triple(packageNames, classNames, isLocal)
    }

    override fun getString(index: Int): String {
        // A direct index into the string table in second. An index outside the table throws.
        return (this.second as L_2).b[index] as String
    }

    override fun C(index: Int): String {
        // Joins package parts with "/" and class parts with ".". For the example above it returns
        // "kotlin/collections/List.Entry", and with no package parts it returns just "List.Entry".
        val parts = getArgumentAtIndex(index)
        val packageParts = parts.first
        val className = parts.second.joinToString(".")
        return if (!packageParts.isEmpty()) packageParts.joinToString("/") + "/" + className else className
    }

    override fun i0(index: Int): Boolean {
        // Rebuilds the full chain only to read the isLocal flag.
        return getArgumentAtIndex(index).third
    }

    suspend fun fetchFeedsSuspend(): Any {
        // Builds a query on the "feed" collection using the "createdAt" field, waits for it with
        // await, then rebuilds the local table from the result. The settings repository also
        // decides which environment's Firestore is used.
        val dataStoreRepository = this.first as SettingsRepository
        val task: Task<*> = FirebaseEnvironment.current(dataStoreRepository).firestore
            .a("feed").b(2, "createdAt").a(1)
        val snapshot = task.await() as s9.s_2
        val db = this.second as FeedDao
        val storedFeeds: List<Feed> = db.getAll()
        val feeds = ArrayList<Feed>()
        // A document is skipped (feed is null) when a required field is missing or has the wrong
        // type, or when it does not target this app and device.
        for (documentSnapshot in snapshot.a()) {
            val data = documentSnapshot.a()
            W9.y_2.t(data != null, "Data in a QueryDocumentSnapshot should be non-null")
            val feed: Feed? = if (data != null) {
                run parse@{
                    // Both lists must be present. An empty list means every app or every device,
                    // so a document with apps [] and devices [] is shown everywhere.
                    val apps = data["apps"] as? List<*> ?: return@parse null
                    val devices = data["devices"] as? List<*> ?: return@parse null
                    Log.i("FeedList", "Items: $apps")
                    Log.i("FeedList", "Items: " + apps.contains(JalreZoApp.current().name))
                    val isForApp = apps.isEmpty() || apps.contains(JalreZoApp.current().name)
                    // A device entry matches when DeviceType.fromValue knows the number and didUse
                    // returns true for these settings. An unknown number counts as no match.
                    val isForDevice = devices.isEmpty() || devices.any { value ->
                        DeviceType.fromValue((value as Number).toInt())?.didUse(dataStoreRepository) == true
                    }
                    if (!isForApp || !isForDevice) return@parse null
                    val id = data["id"] as? String ?: return@parse null
                    val createdTimestamp = data["createdAt"] as? J8.m_2 ?: return@parse null
                    val createdAt: Date = createdTimestamp.a()
                    val updatedTimestamp = data["updatedAt"] as? J8.m_2
                    // When updatedAt is missing, it is set to createdAt, so a feed never edited
                    // has both times equal.
                    val updatedAt: Date = if (updatedTimestamp != null) updatedTimestamp.a() else createdAt
                    val language = Locale.getDefault().language
                    // Localized texts fall back to English
                    val titles = data["title"] as? Map<*, *> ?: return@parse null
                    // Example: with locale "de" and title {"en": "News"}, the title is "News". If
                    // there is neither a "de" nor an "en" entry, the whole document is skipped.
                    // The description follows the same rule.
                    val title = titles[language] as String? ?: titles["en"] as String? ?: return@parse null
                    val descriptions = data["description"] as? Map<*, *> ?: return@parse null
                    val description = descriptions[language] as String?
                        ?: descriptions["en"] as String? ?: return@parse null
                    val forced = data["forced"] as? Boolean ?: false
                    val imageUrl = data["imageUrl"] as? String
                    val link = data["link"] as? String
                    Feed(id, createdAt, updatedAt, title, description, forced, imageUrl, link)
                }
            } else {
                null
            }
            if (feed != null) {
                // hasSeen is kept from the stored row with the same id. A new feed starts unseen.
                val stored = storedFeeds.firstOrNull { it.id == feed.id }
                feed.hasSeen = stored?.hasSeen ?: false
                feeds.add(feed)
            }
        }
        val feedIds = feeds.map { it.id }
        // Stored feeds missing from this result are deleted before the upsert. So an empty result
        // also empties the table before returning Failure(EmptyFeedError).
        val deletedFeeds = storedFeeds.filter { !feedIds.contains(it.id) }
        db.delete(deletedFeeds)
        db.upsert(feeds)
        if (feedIds.isEmpty()) {
            return Failure(EmptyFeedError)
        }
        // When the snapshot's d.b flag is set, the parsed list is returned wrapped in Cached
        // without rereading the table. Otherwise the table is reread so that the result reflects
        // the upsert.
        if (snapshot.d.b) {
            return Cached(feeds)
        }
        return Success(db.getAll())
    }

    suspend fun updateFeedSuspend(feed: Feed): Any {
        // Any Exception from the DAO update becomes a Failure carrying the feed id and the cause;
        // nothing is thrown to the caller.
        return try {
            val db = this.second as FeedDao
            db.update(feed)
            Success(Unit)
        } catch (cause: Exception) {
            Failure(FeedUpdateError(feed.id, cause))
        }
    }

    fun writeExtensionsUpTo(max: Int, output: Ic.g_2) {
        while (true) {
            // Writes pending entries while their field number is below max. The entry that stops
            // the loop stays in first for the next call. Example: with entries numbered 3, 7 and
            // 12 and max 10, entries 3 and 7 are written and 12 stays pending.
            val next = this.first as Map.Entry<*, *>?
            if (next == null || (next.key as Ic.n_2).a >= max) return
            val n = (this.first as Map.Entry<*, *>).key as Ic.n_2
            val value = (this.first as Map.Entry<*, *>).value
            val type = n.b
            val repeated = n.c
            val fieldNumber = n.a
            if (repeated) {
                for (`object` in value as List<*>) {
                    // A group element is written between a start-group tag (wire type 3) and an
                    // end-group tag (wire type 4) with the same field number. Other types take the
                    // wire type from type.b.
                    if (type == Ic.P.GROUP) {
                        val m = `object` as Ic.b_2
                        output.K(fieldNumber, 3)
                        m.d(output)
                        output.K(fieldNumber, 4)
                    } else {
                        // Each element of a repeated field gets its own tag and value, so a list
                        // of three ints produces three tag and value pairs.
                        output.K(fieldNumber, type.b)
                        Ic.j_2.k(output, type, `object`)
                    }
                }
            } else if (type == Ic.P.GROUP) {
                val m = value as Ic.b_2
                output.K(fieldNumber, 3)
                m.d(output)
                output.K(fieldNumber, 4)
            } else {
                output.K(fieldNumber, type.b)
                Ic.j_2.k(output, type, value)
            }
            // Moves to the next entry only after the current one is fully written. first is set to
            // null when the iterator runs out, which ends this call and every later one at once.
            val iterator = this.second as Iterator<*>
            if (iterator.hasNext()) {
                this.first = iterator.next() as Map.Entry<*, *>
            } else {
                this.first = null
            }
        }
    }

    override fun A(r_: Yc.r_2): A_2 = Zc.h.K(r_)

    override fun B(e_: bd.e_2) = Zc.h.d(e_)

    override fun D(d_: bd.d_2) {
        Zc.h.g(d_)
    }

    override fun E(x_: jc.X_2, h2: bd.h) = Zc.h.t(x_, h2)

    override fun F(e_: bd.e_2): Boolean {
        return Zc.h.E(o0(e_)) && !Zc.h.F(e_)
    }

    override fun G(c_: bd.c_2) = Zc.h.H(c_)

    override fun H(h2: bd.h) = Zc.h.w(h2)

    override fun I(d_: bd.d_2) = Zc.h.D(d_)

    override fun J(h2: bd.h) = Zc.h.x(h2)

    override fun K(g_: bd.g_2): Int {
        // An Ic.e_2 gets its count from Zc.h.c, and an Ic.a_2 list uses its size. Any other kind
        // throws, and the message names its class.
        return when (g_) {
            is bd.e_2 -> Zc.h.c(g_ as bd.d_2)
            is bd.a_2 -> g_.size
            else -> throw IllegalStateException("unknown type argument list type: $g_, ${g_::class}")
        }
    }

    override fun L(e_: bd.e_2) = Zc.h.B(Zc.h.S(e_))

    override fun M(e_: bd.e_2): Boolean {
        val simpleType = Zc.h.h(e_)
        return (if (simpleType != null) e(simpleType) else null) != null
    }

    override fun N(g_: bd.g_2, i2: Int): Yc.P {
        // Same dispatch as K. An index outside the list is not checked here, unlike m.
        return when (g_) {
            is bd.f_2 -> Zc.h.p(g_ as bd.d_2, i2)
            is bd.a_2 -> g_[i2] as Yc.P
            else -> throw IllegalStateException("unknown type argument list type: $g_, ${g_::class}")
        }
    }

    override fun O(c0_: c0_2): Boolean {
        // True when the u and T results for the type map to different values under Zc.h.D.
        return Zc.h.D(u(c0_)) != Zc.h.D(T(c0_))
    }

    override fun P(projection: Yc.P): bd.i_2 {
        val projectionKind: d0_2 = projection.a()
        return bc.J_2.j(projectionKind)
    }

    override fun Q(projection: Yc.P): c0_2? {
        return if (w(projection)) null else projection.type.unwrap()
    }

    override fun R(list: ArrayList<*>): c0_2 {
        // An empty list throws, and a single element is returned unchanged. With more elements,
        // one item that passes y.t_2.w turns the result into an error type named after the whole
        // list.
        val size = list.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        if (size == 1) {
            return list.single() as c0_2
        }
        val lowerBounds = ArrayList<A_2>(list.size)
        var hasErrorType = false
        var hasFlexibleType = false
        for (item in list) {
            val type = item as c0_2
            hasErrorType = hasErrorType || y.t_2.w(type)
            val lowerBound: A_2 = when (type) {
                is A_2 -> type
                is Yc.r_2 -> {
                    type.unwrap()
                    hasFlexibleType = true
                    type.lowerBound
                }
                else -> throw NoWhenBranchMatchedException()
            }
            lowerBounds.add(lowerBound)
        }
        if (hasErrorType) {
            return ad.l_2.c(ad.k_2.INTERSECTION_OF_ERROR_TYPES, list.toString())
        }
        val intersector = Zc.u_2.a
        // When no item is a Yc.r_2, the result is the intersection of the collected values.
        // Otherwise it is y.c_2.o, built from that intersection and a second one over qa.d_2.M of
        // each item.
        if (!hasFlexibleType) {
            return intersector.b(lowerBounds)
        }
        val upperBounds = ArrayList<A_2>(list.size)
        for (item in list) {
            upperBounds.add(qa.d_2.M(item as c0_2))
        }
        return y.c_2.o(intersector.b(lowerBounds), intersector.b(upperBounds))
    }

    override fun S(type: bd.d_2): Boolean = type is zc.g_2

    override fun T(d_: bd.d_2): A_2 {
        // Uses the upper bound when the type is a Yc.r_2 that has one. Otherwise it uses Zc.h.h,
        // whose null result fails at the !!.
        val flexibleType = Zc.h.g(d_)
        if (flexibleType != null) {
            val upperBound = Zc.h.U(flexibleType)
            if (upperBound != null) {
                return upperBound
            }
        }
        return Zc.h.h(d_)!!
    }

    override fun U(h2: bd.h) = Zc.h.v(h2)

    override fun V(b_: Lc.b_2) = Zc.h.P(b_)

    override fun W(e_: bd.e_2) = Zc.h.S(e_)

    override fun X(constructor: bd.c_2): Boolean = constructor is Lc.a_2

    override fun Y(h2: bd.h) = Zc.h.y(h2)

    override fun Z(h2: bd.h) = Zc.h.E(h2)

    override fun a(d_: bd.d_2): Boolean {
        // True when T and u give values that differ under Zc.h.S.
        return Zc.h.S(u(d_)) != Zc.h.S(T(d_))
    }

    override fun a0(e_: bd.e_2) {
        Zc.h.I(e_)
    }

    override fun b(e_: bd.e_2) {
        Zc.h.J(e_)
    }

    override fun b0(e_: bd.e_2) = Zc.h.w(Zc.h.S(e_))

    override fun c(c_: bd.c_2): c0_2 = Zc.h.L(c_)

    override fun c0(h2: bd.h) = Zc.h.B(h2)

    override fun d(parameter: jc.X_2): bd.i_2 {
        val variance: d0_2 = parameter.f()
        return bc.J_2.j(variance)
    }

    override fun d0(h2: bd.h) = Zc.h.R(h2)

    override fun e(e_: bd.e_2): bd.c_2 {
        // Uses the a value of Zc.h.f when it is not null. Otherwise it casts the argument to
        // bd.f_2, which throws for other types.
        val captured = Zc.h.f(e_)?.a ?: e_ as bd.f_2
        return Zc.h.e(this, captured)
    }

    override fun e0(e_: bd.e_2): A_2 = Zc.h.V(e_, false)

    override fun f(a_: A_2): bd.c_2 = Zc.h.e(this, a_)

    override fun f0(d_: bd.d_2): Yc.r_2? = Zc.h.g(d_)

    override fun g(d_: bd.d_2): Boolean {
        val simpleType = Zc.h.h(d_)
        return (if (simpleType != null) Zc.h.f(simpleType) else null) != null
    }

    override fun g0(d_: bd.d_2) = Zc.h.W(this, d_)

    @Suppress("UNCHECKED_CAST")
    override fun h(observer: r0_2<in Any?>) {
        // Runs under the observer map's monitor, like x. The adapter is removed and its a flag
        // cleared before U_2 is sent to the v0_2.s() executor. An observer that was never added is
        // ignored.
        synchronized(this.first as HashMap<Any?, l0_2<Any?>>) {
            val adapter = (this.first as HashMap<Any?, l0_2<Any?>>).remove(observer)
            if (adapter != null) {
                adapter.a.set(false)
                v0_2.s().execute(U_2(1, this, adapter))
            }
        }
    }

    /**
     * Passes both arguments straight to the Function2 held in second.
     */
    @Suppress("UNCHECKED_CAST")
    override fun h0(e_: E0.e_2, o: Any?) = (this.second as Function2<Any?, Any?, Any?>).invoke(e_, o)

    override fun i(h2: bd.h, i2: Int) = Zc.h.q(h2, i2)

    override fun isCacheValueValidForHardware(h2: G3.h, b_: coil3.memory.b_2): Boolean {
        // Anything that is not a coil3.a_2 bitmap image always counts as valid.
        val bitmapImage = b_.a as? coil3.a_2 ?: return true
        val config = bitmapImage.a.config
        // A bitmap config that passes C.j_2.C is valid only when the request's G3.j_2.h option is
        // true. A null config is checked as ARGB_8888.
        return !(C.j_2.C(config ?: Bitmap.Config.ARGB_8888) && !(I8.b_2.r(h2, G3.j_2.h) as Boolean))
    }

    override fun j(c_: bd.c_2) = Zc.h.T(c_)

    override fun j0(d_: bd.d_2): c0_2 = Zc.h.M(d_)

    @Suppress("UNCHECKED_CAST")
    override fun k(o: Any) = (this.first as Function1<Any?, Any?>).invoke(o)

    override fun k0(d_: bd.d_2) = Zc.h.c(d_)

    override fun l(r_: Yc.r_2): A_2 = Zc.h.K(r_)

    override fun l0(e_: bd.e_2) = Zc.h.Q(this, e_)

    override fun m(e_: bd.e_2, i2: Int): Yc.P? {
        // The bounds check makes an index outside 0 until the count return null rather than throw.
        if (i2 >= 0 && i2 < Zc.h.c(e_)) {
            return Zc.h.p(e_, i2)
        }
        return null
    }

    override fun m0(e_: bd.e_2) = Zc.h.O(this, e_)

    override fun n(f_: bd.f_2, f_1: bd.f_2): c0_2 = Zc.h.m(this, f_, f_1)

    override fun n0(w1: Yc.w): A_2 = Zc.h.h(w1)

    override fun o(d_: bd.d_2): S_2 = Zc.h.i(d_)

    override fun o0(d_: bd.d_2): Yc.L_2 {
        // Prefers Zc.h.h of the type, and only falls back to its u result when that is null.
        val simpleType = Zc.h.h(d_)
        return Zc.h.S(simpleType ?: u(d_))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e1: Throwable) {
        // Tags 17 and 19 only log. A cancelled request for target 2 gets an info line, and any
        // other failure gets a message with the target. Every other tag fails the completer in
        // second with the error.
        when (tag) {
            17 -> {
                val target = (this.second as I.n_2).f
                if (target == 2 && e1 is CancellationException) {
                    h6.f_2.i("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    h6.f_2.x(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + I8.b_2.t(target),
                        e1
                    )
                }
            }

            19 -> {
                val target = (this.second as I.n_2).f
                if (target == 2 && e1 is CancellationException) {
                    h6.f_2.i("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    h6.f_2.x(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + I8.b_2.t(target),
                        e1
                    )
                }
            }

            else -> (this.second as CallbackToFutureAdapter.Completer<Any?>).setException(e1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(o: Any?) {
        // For tags 17 and 19, the delivered output is handed to the processor held in first, and a
        // ProcessingException is logged instead of propagated. Every other tag completes the
        // future in second with the y.r_2 from first.
        when (tag) {
            17 -> {
                val surfaceOutput = o as I.o_2
                try {
                    ((this.first as A7.c_2).b as I.f_2).b(surfaceOutput)
                } catch (e1: ProcessingException) {
                    h6.f_2.l("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e1)
                }
            }

            19 -> {
                val surfaceOutput = o as I.o_2
                try {
                    ((this.first as A.f_2).b as I.p_2).b(surfaceOutput)
                } catch (e1: ProcessingException) {
                    h6.f_2.l("DualSurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e1)
                }
            }

            else -> (this.second as CallbackToFutureAdapter.Completer<Any?>).set(this.first as y.r_2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun options(h2: G3.h, h3: H3.h): G3.n_2 {
        val context = h2.a
        val bitmapConfigKey = G3.j_2.c
        var config = I8.b_2.r(h2, bitmapConfigKey) as Bitmap.Config?
        val allowRgb565Key = G3.j_2.i
        val allowRgb565 = I8.b_2.r(h2, allowRgb565Key) as Boolean
        val transformationsKey = G3.j_2.a
        val noTransformations = (I8.b_2.r(h2, transformationsKey) as List<*>).isEmpty()
        // The requested config survives only if there are no transformations or it is in K3.p_2.a.
        // Otherwise the code falls back to ARGB_8888 below.
        val isValidConfig = noTransformations ||
                (I8.b_2.r(h2, bitmapConfigKey) as Bitmap.Config?) in K3.p_2.a
        // A config that passes C.j_2.C also falls back when the G3.j_2.h option is false or the
        // service in first rejects the size h3.
        val isHardwareAllowed = !(C.j_2.C(I8.b_2.r(h2, bitmapConfigKey) as Bitmap.Config?) &&
                (C.j_2.C(I8.b_2.r(h2, bitmapConfigKey) as Bitmap.Config?) &&
                        !(I8.b_2.r(h2, G3.j_2.h) as Boolean) || !(this.first as K3.e_2).b(h3)))
        if (!isValidConfig || !isHardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB_565 stays allowed only when the request allowed it, there are no transformations and
        // the final config is not ALPHA_8.
        val newAllowRgb565 = allowRgb565 && (I8.b_2.r(h2, transformationsKey) as List<*>).isEmpty() &&
                config != Bitmap.Config.ALPHA_8
        // Map addition lets the second map win on duplicate keys. Only the keys whose values
        // changed are then written, and a null config removes its key.
        val map = (h2.u.n.a + h2.s.a).toMutableMap()
        if (config != I8.b_2.r(h2, bitmapConfigKey) as Bitmap.Config?) {
            if (config != null) {
                map[bitmapConfigKey] = config
            } else {
                map.remove(bitmapConfigKey)
            }
        }
        if (newAllowRgb565 != I8.b_2.r(h2, allowRgb565Key) as Boolean) {
            map[allowRgb565Key] = newAllowRgb565
        }
        val extras = coil3.k_2(C3.g_2.D(map))
        return G3.n_2(context, h3, h2.q, h2.r, null, h2.f, h2.j, h2.k, h2.l, extras)
    }

    override fun p(): Type {
        // Reads the type at index 0 from the parameterized type kept in second.
        return retrofit2.Y_2.g(0, this.second as ParameterizedType)
    }

    override fun p0(e_: bd.e_2, e_1: bd.e_2) = Zc.h.u(e_, e_1)

    override fun q(e_: bd.e_2): A_2 = Zc.h.V(e_, true)

    override fun q0(x_: retrofit2.x_2<Any?>) =
        ApiResultCall(x_, (this.first as ApiCallAdapterFactory).errorMapper as ErrorMapper)

    override fun r(d_: bd.d_2, i2: Int) = Zc.h.p(d_, i2)

    override fun r0(d_: bd.d_2): A_2? = Zc.h.h(d_)

    override fun requestDelegate(h2: G3.h, l0_: md.l0_2, z: Boolean): G3.o_2 {
        var lifecycle = I8.b_2.r(h2, G3.j_2.f) as Lifecycle?
        if (lifecycle == null && z) {
            // Look for a lifecycle owner in the context chain
            var context: Context? = h2.a
            while (true) {
                // Unwraps ContextWrappers until it finds a LifecycleOwner. A context that is
                // neither ends the search with no lifecycle.
                if (context is LifecycleOwner) {
                    lifecycle = context.lifecycle
                    break
                }
                if (context !is ContextWrapper) {
                    break
                }
                context = context.baseContext
            }
        }
        // With a lifecycle the delegate is a G3.l_2 tied to it. Without one it is a plain G3.a_2
        // around the same l0_.
        if (lifecycle != null) {
            return G3.l_2(lifecycle, l0_)
        }
        return G3.a_2(l0_)
    }

    override fun s(e_: bd.e_2, h2: bd.h) {}

    override fun s0(e_: bd.e_2): Boolean = Zc.h.f(e_) != null

    override fun t(e_: bd.e_2) = Zc.h.z(e_)

    override fun t0(h2: bd.h) = Zc.h.C(h2)

    override fun toString(): String {
        return when (tag) {
            // Tag 20 prints the first 9 values of the row's Y array between brackets, followed by
            // the row itself. A null row prints "[ ] null".
            20 -> {
                val row = this.second as J1.f_2?
                var s = "[ "
                if (row != null) {
                    for (i2 in 0 until 9) {
                        s = s + (this.second as J1.f_2).Y[i2] + " "
                    }
                }
                s + "] " + (this.second as J1.f_2?)
            }

            else -> super.toString()
        }
    }

    override fun u(d_: bd.d_2): A_2 {
        // Mirror of T: uses the lower bound when the type is a Yc.r_2 that has one, and otherwise
        // Zc.h.h with !!.
        val flexibleType = Zc.h.g(d_)
        if (flexibleType != null) {
            val lowerBound = Zc.h.K(flexibleType)
            if (lowerBound != null) {
                return lowerBound
            }
        }
        return Zc.h.h(d_)!!
    }

    @Suppress("UNCHECKED_CAST")
    override fun u0(d_: KClass<Any>): xd.b_2<Any?>? {
        // Builds one result per class and caches it behind a SoftReference, rebuilding under the
        // reference's monitor after the collector clears it.
        val reference = (this.first as Bd.r_2<Any?>).get(d_.java) as X_2<Any?>
        var entry = reference.a.get()
        if (entry == null) {
            synchronized(reference) {
                entry = reference.a.get()
                if (entry == null) {
                    // The result is wrapped in Bd.k_2, so even a null result leaves a non-null
                    // entry and the factory is not called again while the entry survives.
                    entry = Bd.k_2((this.second as Function1<KClass<Any>, xd.b_2<Any?>?>).invoke(d_))
                    reference.a = SoftReference(entry)
                }
            }
        }
        return (entry as Bd.k_2<Any?>).a
    }

    override fun updateOptions(n_: G3.n_2): G3.n_2 {
        var extras = n_.j
        val bitmapConfigKey = G3.j_2.c
        val changed: Boolean
        // When the config passes C.j_2.C but the service in first returns false from a(), only
        // that key is set to ARGB_8888. Unchanged options come back as the same instance.
        if (C.j_2.C(I8.b_2.s(n_, bitmapConfigKey) as Bitmap.Config?) && !(this.first as K3.e_2).a()) {
            val map = extras.a.toMutableMap()
            map[bitmapConfigKey] = Bitmap.Config.ARGB_8888
            extras = coil3.k_2(C3.g_2.D(map))
            changed = true
        } else {
            changed = false
        }
        if (changed) {
            return G3.n_2(n_.a, n_.b, n_.c, n_.d, n_.e, n_.f, n_.g, n_.h, n_.i, extras)
        }
        return n_
    }

    override fun updateRequest(h2: G3.h): G3.h {
        // Copies the request, takes the defaults from the image loader in second and fills in only
        // the values the request did not set.
        val builder = G3.h.a(h2)
        builder.b = (this.second as coil3.o_2).defaults
        val defined = h2.t
        val sizeResolver = defined.g
        val resolved: H3.i_2
        if (sizeResolver == null) {
            // A request with no size resolver gets H3.i_2.a_5, and below, precision INEXACT unless
            // it was set. A request with its own resolver gets EXACT.
            resolved = H3.i_2.a_5
            builder.n = resolved
        } else {
            resolved = sizeResolver
        }
        if (defined.h == null) {
            builder.o = h2.q
        }
        if (defined.i == null) {
            builder.p = if (sizeResolver == null && resolved == H3.i_2.a_5) H3.d_2.INEXACT else H3.d_2.EXACT
        }
        return builder.a()
    }

    override fun v(r_: Yc.r_2): A_2 = Zc.h.U(r_)

    override fun v0(r_: Yc.r_2): A_2 = Zc.h.U(r_)

    override fun visitAnnotation(classId: Hc.b_2, s_: jc.S_2): Ac.q_2? {
        // first is treated as the argument list for this annotation, and second is the r.r0_2 that
        // builds the result.
        val arguments = this.first as ArrayList<*>
        val source = s_ as nc.b_2
        return (this.second as r.r0_2).G(classId, source, arguments)
    }

    override fun visitEnd() {}

    override fun w(projection: Yc.P): Boolean = projection.c()

    @Suppress("UNCHECKED_CAST")
    override fun w0(c1: bd.h, c2: bd.h): Boolean {
        // Both arguments must be Yc.L_2, or require throws IllegalArgumentException. Then they
        // match through Zc.h.b, then the equality axioms in first, then the map in second.
        require(c1 is Yc.L_2)
        require(c2 is Yc.L_2)
        if (Zc.h.b(c1, c2)) {
            return true
        }
        if ((this.first as Zc.c_2).a(c1, c2)) {
            return true
        }
        // The map is checked both ways, so the pair matches when either constructor maps to the
        // other. A null map skips this step.
        val matchingTypeConstructors = this.second as HashMap<Any?, Any?>?
        if (matchingTypeConstructors != null) {
            val image1 = matchingTypeConstructors[c1] as Yc.L_2?
            val image2 = matchingTypeConstructors[c2] as Yc.L_2?
            if (image1 != null && image1 == c2 || image2 != null && image2 == c1) {
                return true
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun x(executor: Executor, observer: r0_2<in Any?>) {
        synchronized(this.first as HashMap<Any?, l0_2<Any?>>) {
            val observers = this.first as HashMap<Any?, l0_2<Any?>>
            val oldAdapter = observers.get(observer)
            if (oldAdapter != null) {
                oldAdapter.a.set(false)
            }
            val newAdapter = l0_2<Any?>(executor, observer as E_2)
            observers.put(observer, newAdapter)
            v0_2.s().execute(k0_2(this, oldAdapter, newAdapter, 0))
        }
    }

    override fun x0(c_: bd.c_2) = Zc.h.k(c_)

    override fun y(classId: Hc.b_2): Uc.d_2? {
        // Returns null when j_2.j finds nothing for classId. Otherwise the found value is passed
        // to components.f.
        val components = this.first as Ac.g_2
        components.c().c
        val kotlinClass = org.slf4j.helpers.j_2.j(this.second as nc.f_2, classId, Gc.f_2.g) ?: return null
        return components.f(kotlinClass)
    }

    override fun y0(h2: bd.h) = Zc.h.N(h2)

    override fun z(e_: bd.e_2): A_2 = Zc.h.j(e_)

    companion object {
        @JvmStatic
        fun acquire(context: Context): TaggedHolder? {
            // Opens "generatefid.lock" in filesDir and blocks in lock() until it holds an
            // exclusive lock. On success the caller owns the returned holder and must call
            // releaseLock. On any failure it returns null.
            var channel: FileChannel? = null
            var lock: FileLock? = null
            var initiatingError: Throwable? = null
            try {
                val lockFile = File(context.filesDir, "generatefid.lock")
                // Error and OverlappingFileLockException are caught together with IOException, so
                // no failure while opening or locking escapes this method.
                channel = RandomAccessFile(lockFile, "rw").channel
            } catch (e: IOException) {
                initiatingError = e
            } catch (e: Error) {
                initiatingError = e
            } catch (e: OverlappingFileLockException) {
                initiatingError = e
            }

            if (initiatingError == null) {
                try {
                    // Only runs if opening succeeded, so channel is not null here.
                    lock = channel!!.lock()
                } catch (e: IOException) {
                    initiatingError = e
                } catch (e: Error) {
                    initiatingError = e
                } catch (e: OverlappingFileLockException) {
                    initiatingError = e
                }
            }

            if (initiatingError == null) {
                try {
                    // The constructor puts the channel in second and the lock in first, matching
                    // the casts in releaseLock.
                    return TaggedHolder(12, channel, lock)
                } catch (e: IOException) {
                    initiatingError = e
                } catch (e: Error) {
                    initiatingError = e
                } catch (e: OverlappingFileLockException) {
                    initiatingError = e
                }
            }
            // Reached only after a failure. It logs the first error, then releases whatever was
            // acquired, lock before channel, and ignores errors in that cleanup.
            Log.e(
                "CrossProcessLock",
                "encountered error while creating and acquiring the lock, ignoring",
                initiatingError
            )

            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }

            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }

            return null
        }
    }
}
