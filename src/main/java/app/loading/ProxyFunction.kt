/*
 * Works as a parameterless Lambda whose result the selector picks from the bound source. Many
 * branches return a fragment as-is. Others invoke another ProxyFunction or function object and
 * cast its result to F0_2, so chained instances can turn a supplied owner into an F0_2. A few
 * branches only run side effects, such as toggling a ripple flag or firing a change callback, and
 * then return Unit. The secondary constructors fix the selector: 3 for a plain Function0 and 23
 * for the compose pair.
 */
package app.loading

import androidx.lifecycle.F0_2
import com.jalrezo.masterapp.ads.Dma35AdFragment
import com.jalrezo.masterapp.devices.blacklisted.DeviceBlacklistedFragment
import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment
import com.jalrezo.masterapp.devices.ui.scan.MultipleDevicesFragment
import com.jalrezo.masterapp.projects.detail.BatchNotesFragment
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import com.jalrezo.masterapp.projects.wort_correction.PelbeRaCorrectionFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import Y.M0_2

// Zero-argument lambda whose body is chosen by selector and evaluated against the bound source.
class ProxyFunction : Lambda<Any?>, Function0<Any?> {
    @JvmField val selector: Int
    @JvmField val source: Any?

    constructor(source: Any?, selector: Int) : super(0) { this.selector = selector; this.source = source }

    /**
     * With selector 3, invoke runs the wrapped function, drops its result and returns Unit.
     */
    constructor(source: Function0<*>) : super(0) {
        this.selector = 3
        this.source = source
    }

    constructor(source: androidx.compose.runtime.o_2, extra: androidx.compose.runtime.Z_2) : super(0) { this.selector = 23; this.source = source }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (selector) {
            0 -> return source as BatchNotesFragment
            // Selectors 1, 5, 13, 16, 18, 20, 26 and the else branch all delegate to another
            // ProxyFunction and cast its result to F0_2. The inner instance must therefore use a
            // selector whose result is an F0_2, such as one returning a fragment.
            1 -> return (source as ProxyFunction).invoke() as F0_2
            2 -> return (source as W6.c_2).invoke() as F0_2
            3 -> {
                (source as Function0<*>).invoke()
                return Unit
            }
            4 -> return source as DeviceBlacklistedFragment
            5 -> return (source as ProxyFunction).invoke() as F0_2
            6 -> return (source as X6.c_2).invoke() as F0_2
            // The receive attempt does not suspend. Its result goes through od.t_2.b and may come
            // out null.
            7 -> return od.t_2.b((source as od.l_2).tryReceive_PtdJZtk()) as Y.f0_2?
            8 -> return (source as M0_2).isAttached
            9 -> return (source as Y6.e_2).invoke() as F0_2
            10 -> return (source as Z0.d_2).d
            11 -> return (source as Z0.g_2).f0()
            12 -> return source as Dma35AdFragment
            13 -> return (source as ProxyFunction).invoke() as F0_2
            14 -> {
                val roots = source as Zd.k_2
                return roots.toClasspathRoots(roots.classLoader)
            }
            15 -> return source as a4.e_2
            16 -> return (source as ProxyFunction).invoke() as F0_2
            17 -> return source as AddDeviceFragment
            18 -> return (source as ProxyFunction).invoke() as F0_2
            19 -> return source as PelbeRaCorrectionFragment
            20 -> return (source as ProxyFunction).invoke() as F0_2
            21 -> {
                val ripple = source as androidx.compose.material.ripple.a_2
                // Each invoke flips the boolean held in Y: true becomes false, and false becomes
                // true.
                val toggled = !(ripple.Y.value as Boolean)
                ripple.Y.value = toggled
                return Unit
            }
            22 -> {
                g1.f_2.l(source as androidx.compose.material.ripple.b_2)
                return Unit
            }
            23 -> throw NullPointerException()
            24 -> {
                val group = source as androidx.compose.runtime.m0_2
                val size = group.a.size
                val map = S.J_2(size)
                val entries = group.a
                val count = entries.size
                // Each entry is keyed by its Integer a, or by an S_2 built from a and b when b is
                // non-null. This keeps entries that share a but differ in b under distinct keys.
                for (i in 0 until count) {
                    val entry = entries[i] as androidx.compose.runtime.T_2
                    val key: Any = if (entry.b != null) androidx.compose.runtime.S_2(Integer.valueOf(entry.a), entry.b)
                    else Integer.valueOf(entry.a)
                    w0.a_2.a(map, key, entry)
                }
                return w0.a_2(map)
            }
            25 -> return source as MultipleDevicesFragment
            26 -> return (source as ProxyFunction).invoke() as F0_2
            27 -> {
                val callback = source as c.d_2
                // The flag is set before c runs, so the callback already observes a as true. A
                // null c skips the call but still sets the flag.
                callback.a = true
                val onChanged = callback.c
                if (onChanged != null) {
                    (onChanged as Function0<*>).invoke()
                }
                return Unit
            }
            28 -> return source as ChooseRecordingDialogFragment
            else -> return (source as ProxyFunction).invoke() as F0_2
        }
    }
}
