/*
 * Wraps one untyped `target` together with an integer `kind`, and lets a single class stand in for
 * many unrelated interfaces. These include a Gson EnumMap constructor, a ContentInfo wrapper,
 * AppBarLayout inset handling, popup-menu hover delays, Room argument binding and table-version
 * counters, and Crashlytics settings caching and breadcrumbs. The remaining roles are
 * pointer-change tracking, a memory-cache front and an accessibility collection item. Each
 * constructor builds the target and picks the kind. Most methods cast `target` to the type their
 * role expects, so calling a method that does not match how the instance was built throws a cast
 * or null error.
 */
package app.crashlytics

import Y.R0_2
import Y.b_2
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonIOException
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.Objects
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject

/**
 * `target` is a var because `f` replaces it with a breadcrumb handler after construction. `kind`
 * is fixed at construction, and only `toString` reads it.
 */
class TaggedHolder(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : Y8.b_2,
    Z8.a_2,
    Z.b_2,
    Z9.o_2,
    i3.g_2,
    SuccessContinuation<h9.b_2?, Void?>,
    h2.u_2,
    coil3.memory.h,
    Va.h,
    fb.h,
    Ac.s_2,
    h2.f_2,
    x4.a_2,
    l.L0_2 {

    /**
     * Builds a Picasso memory cache sized to one seventh of the app's heap class and tags it as
     * kind 11.
     */
    constructor(context: Context) : this(
        run {
            com.squareup.picasso.E_2.a
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // With the manifest's large-heap flag set, the larger memory class is used for sizing.
            val largeHeap =
                context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
            val memoryClass =
                if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
            // The memory class is in megabytes, and the product is taken in Long so it cannot
            // overflow Int before dividing. For example, 192 MB gives 192 * 1048576 / 7 = 28760941
            // bytes.
            val cacheSize: Int = (memoryClass * 1048576L / 7L).toInt()
            com.squareup.picasso.i_2(cacheSize)
        },
        11
    )

    /**
     * For kind 17 the target is an attribute array whose first value is `i`. For any other kind it
     * is a flow holding `i` zero counters, which `incrementTableVersions` and
     * `collectTableVersions` use.
     */
    constructor(i: Int, j: Int) : this(
        if (j == 17) {
            // EGL config attributes, terminated by EGL_NONE
            intArrayOf(
                12339, i,
                12324, 8,
                12323, 8,
                12322, 8,
                12321, 8,
                12325, 16,
                12326, 0,
                12352, 4,
                12344
            )
        } else {
            MutableStateFlow(IntArray(i))
        },
        j
    )

    /**
     * Points at the settings cache file inside the directory held in `files.d`, which
     * `readCachedSettings` reads as kind 21.
     */
    constructor(files: f9.c_2) : this(
        File(files.d as File, "com.crashlytics.settings.json"),
        21
    )

    /**
     * Holds the controller that `then` reads as kind 6. `label` plays no part in the result.
     */
    constructor(controller: a9.l_2, label: String) : this(controller, 6)

    /**
     * `marker` only selects this overload. Kinds 4, 15 and 16 get a built target, and any other
     * kind leaves `target` null.
     */
    constructor(marker: Byte, kind: Int) : this(
        when (kind) {
            4 -> S.r_2(null)
            15 -> w0.e_2(arrayOfNulls<g0.j_2>(16))
            // Kind 16 is the depth-sorted set used by `addNode`, `removeNode` and `toString`.
            16 -> app.ui.layout.C0_2(g1.f_2.b)
            else -> null
        },
        kind
    )

    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) { //Build.VERSION_CODES.R=30
            h2.C_2(view).apply { b = view }
        } else {
            b_2(view)
        },
        20
    )

    /**
     * Kind 19 backs `a`, `getSource`, `h`, `j` and `toString`.
     */
    constructor(content: ContentInfo) : this(content, 19)

    /**
     * The API level picks the backing object, while the kind stays 25.
     */
    constructor(uri: Uri, description: ClipDescription, uri2: Uri?) : this(
        if (Build.VERSION.SDK_INT >= 25) { // Build.VERSION_CODES.N_MR1=25
            j2.g_2(uri, description, uri2)
        } else {
            A7.c_2(uri, description, uri2, 28)
        },
        25
    )

    /**
     * Creates an empty EnumMap for a declared type such as EnumMap<Color, String>, taking the key
     * class from the first type argument. A raw EnumMap, or a key argument that is not a plain
     * class such as a type variable, throws JsonIOException.
     */
    override fun O(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        // the key enum is only known at runtime
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }

    override fun a(): ClipData = (target as ContentInfo).clip

    /**
     * Visibility listeners are notified first, then the element is invalidated.
     */
    override fun b() {
        val series = target as com.ixvevio.charting.visuals.renderableSeries.l_2
        series.notifyListeners(series.isVisibleListeners)
        series.invalidateElement()
    }

    /**
     * Stores the insets only when the bar fits system windows, and null otherwise. It then returns
     * the incoming insets unchanged in every case.
     */
    override fun c(view: View, insets: h2.z0_2): h2.z0_2 {
        val appBarLayout = target as AppBarLayout
        h2.U_2.a
        val newInsets: h2.z0_2? = if (appBarLayout.fitsSystemWindows) insets else null
        // `Objects.equals` treats two nulls as equal, so a bar that keeps ignoring insets never
        // triggers a relayout.
        if (!Objects.equals(appBarLayout.d0, newInsets)) {
            appBarLayout.d0 = newInsets
            // Drawing is enabled only when `r0` is set and the top inset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.r0 != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return insets
    }

    /**
     * The cache reads below report nothing, so clearing has nothing to do here.
     */
    override fun clear() {
    }

    /**
     * Cancels only the callbacks that `g` posted with this menu as their token.
     */
    override fun d(menu: k.m_2, item: k.o_2) {
        (target as k.g_2).f.removeCallbacksAndMessages(menu)
    }

    /**
     * Binding positions are 1-based, so slot 0 of `query.d` is skipped. Each type code picks the
     * parallel array to read, and codes other than 1 to 5 bind nothing.
     */
    override fun e(statement: i3.f_2) {
        val query = target as a3.e_2
        val length: Int = query.d.size
        for (i in 1 until length) {
            when (query.d[i]) {
                1 -> statement.b(i, query.e[i])
                2 -> statement.a(i, query.f[i])
                // Codes 3 and 4 assert the slot is non-null and throw if it is not.
                3 -> statement.i(i, query.X[i]!!)
                4 -> statement.z(i, query.Y[i]!!)
                5 -> statement.c(i)
            }
        }
    }

    /**
     * Replaces whatever `target` held before. From then on `t` forwards events to this handler.
     */
    override fun f(handler: a9.p_2) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * First clears every pending callback. It then finds the menu's entry and schedules work for
     * the entry after it, 200 ms from now.
     */
    override fun g(menu: k.m_2, item: k.o_2) {
        val popup = target as k.g_2
        val handler: Handler = popup.f
        handler.removeCallbacksAndMessages(null)
        val list = popup.Y
        val size = list.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            // Entries are matched by identity on their `b` menu.
            if (menu === (list[index] as k.f_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // With three entries and a match at index 1, `next` is entry 2. A match at the last index
        // gives null.
        index++
        val next: k.f_2? = if (index < list.size) list[index] as k.f_2 else null
        val runnable = androidx.room.T_2(this, next, item, menu, 2, false)
        val uptime = SystemClock.uptimeMillis() + 200L
        // The menu is used as the token so that `d` can cancel this post.
        popup.f.postAtTime(runnable, menu, uptime)
    }

    /**
     * Lookups always miss, and the keys and sizes below are always empty or zero, even though
     * `set` delegates to the target.
     */
    override fun get(key: coil3.memory.a_2): coil3.memory.b_2? {
        return null
    }

    override val keys: Set<coil3.memory.a_2>
        get() = emptySet()

    override val maxSize: Long
        get() = 0L

    override val size: Long
        get() = 0L

    override fun getSource(): Int = (target as ContentInfo).source

    override fun h(): Int = (target as ContentInfo).flags

    /**
     * Returns the query's `b` string.
     */
    override fun i(): String = (target as a3.e_2).b

    override fun j(): ContentInfo = target as ContentInfo

    /**
     * Reports an unattached node through `d1.a_2.b`. The add runs only if that call returns.
     */
    fun addNode(element: app.ui.layout.H_2) {
        if (!element.G()) {
            d1.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (target as app.ui.layout.C0_2).add(element)
    }

    /**
     * A StateFlow collection never completes normally, hence the `Nothing` return type.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectTableVersions(collector: androidx.room.m0_2): Nothing {
        (target as MutableStateFlow<IntArray>).collect(collector)
    }

    /**
     * A compare-and-set loop that rebuilds the array until no other writer has swapped it in
     * between. For example, [0,2,5] with ids {1,2} becomes [0,3,6]. Ids outside the array are
     * ignored.
     */
    fun incrementTableVersions(tableIds: Set<Int>) {
        // An empty set returns early, so no copy is made and nothing is emitted.
        if (tableIds.isEmpty()) return
        var versions: MutableStateFlow<IntArray>
        var current: IntArray
        var updated: IntArray
        do {
            @Suppress("UNCHECKED_CAST")
            versions = target as MutableStateFlow<IntArray>
            current = versions.value
            val length = current.size
            // A fresh array is built instead of editing `current`, because collectors may still
            // hold the old one.
            updated = IntArray(length)
            for (i in 0 until length) {
                updated[i] = if (tableIds.contains(i)) current[i] + 1 else current[i]
            }
        } while (!versions.compareAndSet(current, updated))
    }

    override fun onDraw(canvas: fb.o_2, renderContext: fb.e_2) {
        (target as eb.k_2).renderer.onDraw(canvas, renderContext)
    }

    /**
     * Settings version 3 uses the `Ha.a_2` transform. Any other version logs an error and falls
     * back to `Fb.c_2`. A missing `settings_version` throws JSONException.
     */
    @Throws(JSONException::class)
    fun parseSettingsJson(json: JSONObject): h9.b_2 {
        val version = json.getInt("settings_version")
        val transform: h9.c_2
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = Fb.c_2(26)
        } else {
            transform = Ha.a_2(26)
        }
        return transform.g(target as B9.f_2, json)
    }

    /**
     * Pairs each pointer with its state from the previous event, which is kept in the target map
     * keyed by pointer id.
     */
    fun producePointerChanges(event: N7.f_2, positionCalculator: h1.v_2): Kc.b_2 {
        val pointers = event.b as ArrayList<*>
        val size = pointers.size
        val changes = S.r_2(size)
        val count = pointers.size
        for (index in 0 until count) {
            val pointer = pointers[index] as a1.s_2
            val pointerId = pointer.a
            val previousPointers = target as S.r_2
            val previous = previousPointers.b(pointerId) as a1.r_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // On first sight a pointer's previous time and position equal its current ones, and it
            // counts as previously up.
            if (previous == null) {
                previousTime = pointer.b
                previousPosition = pointer.d
                previousDown = false
            } else {
                // The stored position is passed through the calculator, while the first-sight path
                // uses `pointer.d` as it is.
                previousPosition = positionCalculator.G(previous.b)
                previousTime = previous.a
                previousDown = previous.c
            }
            val historical = pointer.i
            val scrollDelta = pointer.j
            val originalEventPosition = pointer.k
            val id = pointer.a
            val uptime = pointer.b
            val position = pointer.d
            val down = pointer.e
            val pressure = pointer.f
            val type = pointer.g
            changes.f(
                id,
                a1.q_2(
                    id, uptime, position, down, pressure, previousTime, previousPosition,
                    previousDown, type, historical, scrollDelta, originalEventPosition
                )
            )
            val storedId = pointer.a
            val isDown = pointer.e
            // Only pressed pointers are remembered. A pointer that lifts is dropped, so its next
            // press starts fresh. For example, pointer 3 down at t=100 gives the next event
            // previousTime 100.
            if (isDown) {
                previousPointers.f(storedId, a1.r_2(pointer.b, pointer.c, isDown))
            } else {
                previousPointers.g(storedId)
            }
        }
        return Kc.b_2(changes, event)
    }

    /**
     * Returns null when the file is missing. Any read or parse failure is logged and also yields
     * null.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var settings: JSONObject? = null
        var stream: FileInputStream? = null
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                settings = null
            } else {
                stream = FileInputStream(file)
                settings = JSONObject(a9.h.i(stream))
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Closing runs on every path, including when no stream was opened.
            a9.h.b(stream, "Error while closing settings cache file.")
        }
        return settings
    }

    /**
     * Nothing can be removed, since lookups never find entries.
     */
    override fun remove(key: coil3.memory.a_2): Boolean {
        return false
    }

    fun removeNode(node: app.ui.layout.H_2): Boolean {
        if (!node.G()) {
            d1.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (target as app.ui.layout.C0_2).remove(node)
    }

    override fun set(key: coil3.memory.a_2, image: coil3.l_2, extras: Map<String, Any>, size: Long) {
        (target as coil3.memory.g_2).set(key, image, extras, size)
    }

    /**
     * Events are dropped until `f` has registered a handler.
     */
    override fun t(params: Bundle, name: String) {
        val handler = target as a9.p_2?
        if (handler != null) {
            try {
                // The event JSON gets a fixed prefix before it is logged.
                val breadcrumb = "\$A\$:" + serializeEvent(params, name)
                val core = handler.a
                // The breadcrumb time is measured relative to the core's `d` value.
                val timestamp = System.currentTimeMillis() - core.d
                core.o.a.a(a9.q_2(core, timestamp, breadcrumb, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Null settings give an already-completed task. Otherwise the result completes once both
     * controller tasks finish.
     */
    override fun then(settings: h9.b_2?): Task<Void?> {
        val task: Task<Void?>
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = Tasks.forResult(null)
        } else {
            val controller = (target as a9.l_2).e
            val tasks = arrayOf<Task<*>>(
                a9.n_2.a(controller),
                controller.m.K(controller.e.a, null)
            )
            task = Tasks.whenAll(*tasks)
        }
        return task
    }

    override fun toString(): String {
        return when (kind) {
            16 -> (target as app.ui.layout.C0_2).toString()
            19 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    override fun trimToSize(size: Long) {
    }

    /**
     * The flag is set on a matching class id and is never reset here.
     */
    override fun visitAnnotation(classId: Hc.b_2, source: jc.S_2): Ac.q_2? {
        if (classId == rc.y_2.b) {
            (target as Ref.BooleanRef).element = true
        }
        return null
    }

    override fun visitEnd() {
    }

    override fun x(
        scope: R0_2,
        start: Float,
        velocity: Float,
        onProgress: Z.e_2,
        continuation: Z.h
    ): Any? {
        val result = Z.m_2.a(
            scope,
            start,
            V.d_2.b(0.0f, velocity, 28),
            target as V.w,
            onProgress,
            continuation
        )
        // Both branches return the same value, and the cast only checks a finished result's type.
        return if (result !== COROUTINE_SUSPENDED) result as Z.a_2 else result
    }

    companion object {
        /**
         * The heading flag is always false, and the item is wrapped as kind 23.
         */
        @JvmStatic
        fun obtainCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            selected: Boolean
        ): TaggedHolder {
            return TaggedHolder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex, rowSpan, columnIndex, columnSpan, false, selected
                ),
                23
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(params: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in params.keySet()) {
                parameters.put(key, params.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
