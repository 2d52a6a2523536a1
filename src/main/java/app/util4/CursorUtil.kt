/*
 * Groups helpers with no mutable state in the companion of an abstract window-setup class, whose
 * subclasses implement setUpWindow. Several helpers share one Long layout, with the first float's
 * raw bits in the high 32 bits and the second's in the low 32: packFloatPair and packFloatPairRaw
 * build it, lerpPacked unpacks and repacks it, and containsPointInBounds reads positions in it.
 * writeResponseMetadata and readResponseMetadata share one line format and must keep the same
 * order. Column lookups run from requireColumnIndex or columnIndexOf through getColumnIndex to
 * findColumnIndex, Dialog feeds DialogWrapper, and computeJvmDescriptor builds on
 * appendJvmDescriptor.
 */
package app.util4

import W.v0_2
import android.bluetooth.le.ScanRecord
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.Window
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import formats.LogFormats
import app.ui5.c1_2
import java.lang.reflect.InvocationTargetException
import java.util.Date
import app.brewing.project.LogEntry
import org.xmlpull.v1.XmlPullParserException
import r0.b4_2
import app.constants.Dimens
import app.constants.FontSizes

abstract class CursorUtil : k2.f_2, c1_2 {

    open fun onWindowSetup(window: Window) {}

    /**
     * Implementations receive the current and the new app.ui.E_2 value, the dialog's Window and
     * its content view; currentState is nullable, so implementations must handle null.
     */
    abstract fun setUpWindow(
        currentState: app.ui.E_2?,
        content: app.ui.E_2,
        dialogInstance: Window,
        contentView: View,
        shouldUseCustomWidth: Boolean,
        isRtl: Boolean,
    )

    companion object {
        const val FLAG_NONE = 0
        const val MODE_NONE = 0

        // Tag for the warnings that createAsync logs when the reflective Handler constructor
        // cannot be used.
        private const val TAG = "HandlerCompat"

        // Each Long carries two floats: the high 32 bits hold the first value and the low 32 bits
        // the second. Each half is combined with its counterpart through Wb.a_2.p at the same
        // fraction and repacked in the same layout, so callers unpack the result exactly as they
        // unpack the inputs.
        @JvmStatic
        fun lerpPacked(start: Long, stop: Long, fraction: Float): Long {
            val startW = Float.fromBits((start shr 32).toInt())
            val stopW = Float.fromBits((stop shr 32).toInt())
            val startH = Float.fromBits((start and 0xFFFF_FFFFL).toInt())
            val stopH  = Float.fromBits((stop and 0xFFFF_FFFFL).toInt())
            val w = Wb.a_2.p(startW, stopW, fraction)
            val h = Wb.a_2.p(startH, stopH, fraction)
            // The low half is masked before the OR. Without the mask, a negative float's raw bits
            // would sign-extend to all ones in the upper 32 bits and erase w.
            return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xFFFF_FFFFL)
        }

        // Maps the five listed codes to fixed text. Any other value, including a negative one,
        // yields UNKNOWN with the decimal number; for example, 0x0107 gives "UNKNOWN (263)".
        @JvmStatic
        fun describeErrorCode(errorCode: Int): String =
            when (errorCode) {
                0x0102 -> "INVALID STATE"
                0x0103 -> "NOT SUPPORTED"
                0x0104 -> "DATA SIZE EXCEEDS LIMIT"
                0x0105 -> "INVALID CRC ERROR"
                0x0106 -> "OPERATION FAILED"
                else   -> "UNKNOWN ($errorCode)"
            }

        // Reads the line format that writeResponseMetadata emits: status code, response time,
        // request time, header count, then that many name:value lines. A numeric line that does
        // not parse makes toInt or toLong throw NumberFormatException.
        @JvmStatic
        fun okio.J_2.readResponseMetadata(): C3.w {
            val statusCode = readUtf8LineStrict().toInt()
            val responseTimeMillis = readUtf8LineStrict().toLong()
            val requestTimeMillis = readUtf8LineStrict().toLong()
            val headersMap = mutableMapOf<String, MutableList<String>>()

            repeat(readUtf8LineStrict().toInt()) {
                val headerLine = readUtf8LineStrict()
                // Only the first colon splits the line, so a value may itself contain colons:
                // "Date: 10:00" gives the name "Date" and the value " 10:00".
                val separatorIndex = headerLine.indexOf(':')

                require(separatorIndex != -1) { "Unexpected header: $headerLine" }

                val name = headerLine.substring(0, separatorIndex).trim()
                // The value keeps its leading space; only the name is trimmed.
                val value = headerLine.substring(separatorIndex + 1)

                // Names are lowercased before grouping, so "Accept" and "accept" lines land in one
                // list, in stream order.
                headersMap.getOrPut(name.lowercase()) { mutableListOf() }.add(value)
            }

            // The last two C3.w arguments are always null, so whatever they hold is never restored
            // from the stream.
            return C3.w(
                statusCode,
                responseTimeMillis,
                requestTimeMillis,
                C3.u_2(headersMap.toMap()),
                null,
                null
            )
        }

        // Appends one ShadowGraphicsLayerElement when elevation is positive or clipping applies;
        // otherwise it returns the receiver unchanged. Bit 4 of defaults marks the clip flag as
        // defaulted, and then clipping is on only for positive elevation. For example, defaults 4
        // with elevation 0 gives shouldClip false and no element, while defaults 0 adds an element
        // even at elevation 0.
        @JvmStatic
        fun H0.t_2.applyShadow(
            elevation: Float,
            shape: j0.f_2,
            defaults: Int,
        ): H0.t_2 {
            // A clip flag that is not defaulted is always true
            val shouldClip = defaults and 4 == 0 || elevation.compareTo(0f) > 0
            // The same O0.v_2.a value is passed for both color arguments of the element.
            val shadowColor = O0.v_2.a

            return if (elevation.compareTo(0f) > 0 || shouldClip) {
                then(ShadowGraphicsLayerElement(elevation, shape, shouldClip, shadowColor, shadowColor))
            } else {
                this
            }
        }

        // Copies a platform ScanRecord into Qd.f_2. Every nullable list, map or byte array becomes
        // an empty one, and a null device name becomes an empty string, so these fields reach
        // Qd.f_2 without nulls.
        @JvmStatic
        fun ScanRecord.toBleScanData(): Qd.f_2 {
            val advertisingFlags = this.advertiseFlags

            val serviceUuids = this.serviceUuids ?: emptyList()

            val serviceData = this.serviceData?.mapValues { (_, data) ->
                Nd.a_2(data ?: ByteArray(0))
            } ?: emptyMap()

            // Solicitation UUIDs are read only from API 29 (Q) onward; older devices always get an
            // empty list.
            val solicitationUuids = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.serviceSolicitationUuids ?: emptyList()
            } else {
                emptyList()
            }

            val deviceName = this.deviceName ?: ""
            val txPowerLevel = this.txPowerLevel
            val payload = Nd.a_2(this.bytes ?: ByteArray(0))

            // Rebuilds the SparseArray with each entry wrapped in Nd.a_2 under the same company id
            // key; a null payload becomes an empty array.
            val manufacturerData = this.manufacturerSpecificData?.let { source ->
                SparseArray<Nd.a_2>(source.size()).apply {
                    repeat(source.size()) { index ->
                        val companyId = source.keyAt(index)
                        val data = source.valueAt(index) ?: ByteArray(0)
                        put(companyId, Nd.a_2(data))
                    }
                }
            } ?: SparseArray<Nd.a_2>()

            return Qd.f_2(
                advertisingFlags,
                serviceUuids,
                serviceData,
                solicitationUuids,
                deviceName,
                txPowerLevel,
                payload,
                manufacturerData
            )
        }

        // Treats the receiver as unsigned: it takes the top 53 bits, shifts them down, scales them
        // back by 2048, then adds the low 11 bits. For example, 4097 gives 2 × 2048 + 1 = 4097.0,
        // and -1L gives about 1.8447e19 rather than -1.0.
        @JvmStatic
        fun Long.toUnitDouble(): Double {
            val upper = (this ushr 11).toDouble() * (1L shl 11).toDouble()
            val lower = (this and ((1L shl 11) - 1)).toDouble()

            return (upper + lower)
        }

        // Prints value as an unsigned 64-bit number. Non-negative values go straight to
        // Long.toString. A negative value is split into quot and a single last digit rem, because
        // signed division cannot divide a number above Long.MAX_VALUE.
        @JvmStatic
        fun unsignedLongToString(radix: Int, value: Long): String {
            if (value >= 0L) return h7.n_2.e(radix).let { java.lang.Long.toString(value, radix) }

            val radixLong = radix.toLong()
            // Halving with ushr first makes the dividend non-negative, and shifting back gives a
            // quotient that is correct or one too small. For -1 in radix 10 this gives quot
            // 1844674407370955160 and rem 15; the correction turns them into quot
            // 1844674407370955161 and rem 5, which print as "18446744073709551615".
            var quot = (value ushr 1) / radixLong shl 1
            var rem = value - quot * radixLong
            // One subtraction brings rem below radix, so it is a single digit and the
            // concatenation below is exact.
            if (rem >= radixLong) {
                rem -= radixLong
                quot += 1L
            }
            val highDigits = h7.n_2.e(radix).let { java.lang.Long.toString(quot, radix) }
            val lowDigits  = h7.n_2.e(radix).let { java.lang.Long.toString(rem, radix) }
            return highDigits + lowDigits
        }

        // Writes fields a, b and c, then the header count and the header lines, each ending in
        // '\n', in the order readResponseMetadata reads them. Changing the order in either method
        // breaks the other.
        @JvmStatic
        fun writeResponseMetadata(responseMetadata: C3.w, sink: okio.I_2) {
            sink.writeDecimalLong(responseMetadata.a.toLong()).writeByte('\n'.code)
            sink.writeDecimalLong(responseMetadata.b).writeByte('\n'.code)
            sink.writeDecimalLong(responseMetadata.c).writeByte('\n'.code)
            val headerEntries = responseMetadata.d.a.entries
            // Counts values, not names, because each value gets its own line and the reader loops
            // once per line; {accept=[a, b], host=[h]} gives 3.
            var headerCount = 0
            for (entry in headerEntries) {
                headerCount += entry.value.size
            }
            sink.writeDecimalLong(headerCount.toLong()).writeByte('\n'.code)
            for (entry in headerEntries) {
                for (value in entry.value) {
                    // Names are written as stored and the reader lowercases them, so a round trip
                    // can change the case of a name but never a value.
                    sink.writeUtf8(entry.key).writeUtf8(":").writeUtf8(value).writeByte('\n'.code)
                }
            }
        }

        // Places the Int in the high 32 bits with zeros below. For example, 3 gives
        // 0x0000000300000000 and -1 gives 0xFFFFFFFF00000000.
        @JvmStatic
        fun Int.intToLongHigh(): Long = this.toLong() shl 32

        // Feeds DialogWrapper. It builds dirty from changed plus composerImpl.g and .i checks for
        // each argument. When composerImpl.K returns false, the passed values are kept and
        // DialogWrapper is not called. Otherwise padding, fling and enabled are resolved, and
        // DialogWrapper gets an overscroll from v0_2.a and defaults 0, so DialogWrapper uses every
        // value exactly as given.
        @JvmStatic
        fun Dialog(
            cells: f0.b_2,
            modifier: H0.t_2,
            gridState: f0.z_2,
            padding: c0.b0_2?,
            verticalArrangement: c0.k_2,
            horizontalArrangement: c0.h,
            flingBehavior: Y.n_2?,
            scrollEnabled: Boolean,
            content: Ub.k_2,
            composer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.o_2
            composerImpl.V(1485410512)
            // Only arguments whose bits in changed are still zero are checked; bits the caller
            // already set are kept as given.
            var dirty = if (changed and 6 == 0) (if (composerImpl.g(cells)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            dirty = (if (changed and 0x180 == 0) dirty or (if (composerImpl.g(gridState)) 256 else 128) else dirty) or 0x6c00
            if (changed and 0x30000 == 0) {
                dirty = dirty or (if (composerImpl.g(verticalArrangement)) 131072 else 65536)
            }
            if (changed and 0x180000 == 0) {
                dirty = dirty or (if (composerImpl.g(horizontalArrangement)) 1048576 else 524288)
            }
            dirty = (if (changed and 0xc00000 == 0) dirty or 0x400000 else dirty) or 0x6000000
            if (changed and 0x30000000 == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 536870912 else 268435456)
            }
            var enabled = true
            val fling: Y.n_2?
            val contentPadding: c0.b0_2?
            if (composerImpl.K(dirty and 1, dirty and 0x12492493 != 306783378)) {
                composerImpl.P()
                // The caller's padding, fling and scrollEnabled are kept only when bit 1 of
                // changed is set and w() is false.
                if (changed and 1 != 0 && !composerImpl.w()) {
                    composerImpl.N()
                    fling = flingBehavior
                    enabled = scrollEnabled
                    contentPadding = padding
                } else {
                    // Padding, fling behavior and scrolling always take their defaults here
                    val zero = 0f
                    contentPadding = c0.b0_2(zero, zero, zero, zero)
                    // The fling value read back through H() is reused. A new Y.n_2 is built and
                    // stored with e0 only when the decay from U.e0_2.a changed or the slot holds
                    // the empty marker k_2.a.
                    val decay = U.e0_2.a(composerImpl)
                    val decayChanged = composerImpl.g(decay)
                    var remembered = composerImpl.H()
                    if (decayChanged || remembered === androidx.compose.runtime.k_2.a) {
                        remembered = Y.n_2(decay)
                        composerImpl.e0(remembered)
                    }
                    fling = remembered as Y.n_2
                }
                dirty = dirty and 0xfe3fffff.toInt()
                composerImpl.q()
                DialogWrapper(
                    cells, modifier, gridState, contentPadding, verticalArrangement, horizontalArrangement,
                    fling, enabled, v0_2.a(composerImpl), content, composerImpl,
                    dirty and 0xffffffe, (dirty shr 27) and 0xe, 0
                )
            } else {
                composerImpl.N()
                contentPadding = padding
                fling = flingBehavior
                enabled = scrollEnabled
            }
            // The recompose scope captures the resolved padding, fling and enabled values,
            // together with the original changed.
            composerImpl.r()?.updateScope(
                f0.h(
                    cells, modifier, gridState, contentPadding, verticalArrangement, horizontalArrangement,
                    fling, enabled, content, changed
                )
            )
        }

        // Resolves each defaulted argument, keeps a remembered f0.e_2, and hands everything to
        // B.e_2.e. These defaults bits select a default: 2 for modifier, 4 for grid state, 0x80
        // for fling, 0x100 for enabled and 0x200 for overscroll. Padding, both arrangements and
        // content have no default and are always used as passed.
        @JvmStatic
        fun DialogWrapper(
            cells: f0.c_2,
            modifier: H0.t_2?,
            gridState: f0.z_2?,
            padding: c0.b0_2?,
            verticalArrangement: c0.k_2,
            horizontalArrangement: c0.h,
            flingBehavior: Y.n_2?,
            scrollEnabled: Boolean,
            overscroll: W.n_2?,
            content: Ub.k_2,
            composer: androidx.compose.runtime.l_2,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.o_2
            composerImpl.V(-2072102870)
            var dirty = if (changed and 6 == 0) (if (composerImpl.g(cells)) 4 else 2) or changed else changed
            val modifierDefaulted = defaults and 2
            var currentModifier = modifier
            if (modifierDefaulted != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x30 == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            var currentState = gridState
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (defaults and 4 == 0 && composerImpl.g(gridState)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composerImpl.g(padding)) 2048 else 1024)
            }
            if (defaults and 0x10 != 0) {
                dirty = dirty or 0x6000
            } else if (changed and 0x6000 == 0) {
                dirty = dirty or (if (composerImpl.h(false)) 16384 else 8192)
            }
            if (changed and 0x30000 == 0) {
                dirty = dirty or (if (composerImpl.g(verticalArrangement)) 131072 else 65536)
            }
            if (changed and 0x180000 == 0) {
                dirty = dirty or (if (composerImpl.g(horizontalArrangement)) 1048576 else 524288)
            }
            var currentFling = flingBehavior
            if (changed and 0xc00000 == 0) {
                dirty = dirty or (if (defaults and 0x80 == 0 && composerImpl.g(flingBehavior)) 8388608 else 4194304)
            }
            val enabledDefaulted = defaults and 0x100
            if (enabledDefaulted != 0) {
                dirty = dirty or 0x6000000
            } else if (changed and 0x6000000 == 0) {
                dirty = dirty or (if (composerImpl.h(scrollEnabled)) 67108864 else 33554432)
            }
            var currentOverscroll = overscroll
            if (changed and 0x30000000 == 0) {
                dirty = dirty or (if (defaults and 0x200 == 0 && composerImpl.g(overscroll)) 536870912 else 268435456)
            }
            val dirty1 = if (changed1 and 6 == 0) changed1 or (if (composerImpl.i(content)) 4 else 2) else changed1
            var enabled = scrollEnabled
            if (composerImpl.K(dirty and 1, dirty and 0x12492493 != 306783378 || dirty1 and 3 != 2)) {
                composerImpl.P()
                val empty = androidx.compose.runtime.k_2.a
                // On this branch the dirty bits for a defaulted state, fling or overscroll are
                // cleared exactly as in the branch below, so both branches pass identical flags
                // for those arguments.
                if (changed and 1 != 0 && !composerImpl.w()) {
                    composerImpl.N()
                    if (defaults and 4 != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    if (defaults and 0x80 != 0) {
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    if (defaults and 0x200 != 0) {
                        dirty = dirty and 0x8fffffff.toInt()
                    }
                } else {
                    if (modifierDefaulted != 0) {
                        currentModifier = H0.q_2.b
                    }
                    if (defaults and 4 != 0) {
                        currentState = f0.A_2.a(0, composerImpl, 3)
                        dirty = dirty and 0x380.inv()
                    }
                    if (defaults and 0x80 != 0) {
                        val decay = U.e0_2.a(composerImpl)
                        val decayChanged = composerImpl.g(decay)
                        var remembered = composerImpl.H()
                        if (decayChanged || remembered === empty) {
                            remembered = Y.n_2(decay)
                            composerImpl.e0(remembered)
                        }
                        currentFling = remembered as Y.n_2
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    if (enabledDefaulted != 0) {
                        enabled = true
                    }
                    if (defaults and 0x200 != 0) {
                        currentOverscroll = v0_2.a(composerImpl)
                        dirty = dirty and 0x8fffffff.toInt()
                    }
                }
                composerImpl.q()
                // keyDirty gathers the flag bits of cells and horizontalArrangement. invalid is
                // true when either one changed, which rebuilds f0.e_2 from H1.o_2(7, cells,
                // horizontalArrangement); otherwise the stored instance is reused.
                val keyDirty = (dirty and 0xe) or ((dirty shr 15) and 0x70)
                val invalid = ((((keyDirty and 0xe) xor 6) > 4 && composerImpl.g(cells)) || (keyDirty and 6) == 4) or
                    ((((keyDirty and 0x70) xor 0x30) > 32 && composerImpl.g(horizontalArrangement)) || (keyDirty and 0x30) == 32)
                var remembered = composerImpl.H()
                if (invalid || remembered === empty) {
                    remembered = f0.e_2(H1.o_2(7, cells, horizontalArrangement))
                    composerImpl.e0(remembered)
                }
                val slots = remembered as f0.e_2
                val shifted = dirty shr 3
                // B.e_2.e expects its own flag layout, so dirty and dirty1 are shifted and masked
                // into two new words rather than passed through.
                B.e_2.e(
                    currentModifier, currentState, slots, padding, currentFling, enabled, currentOverscroll,
                    verticalArrangement, horizontalArrangement, content, composerImpl,
                    (shifted and 0xe000000) or
                        ((shifted and 0xe) or 0x30000 or (shifted and 0x70) or (dirty and 0x1c00) or (0xe000 and dirty) or
                            (0x380000 and shifted) or (0x1c00000 and shifted)) or
                        ((dirty shl 12) and 0x70000000),
                    ((dirty1 shl 3) and 0x70) or ((dirty shr 18) and 0xe)
                )
            } else {
                composerImpl.N()
            }
            // The scope reruns DialogWrapper with the resolved modifier, state, fling, enabled and
            // overscroll, but with the original changed, changed1 and defaults.
            composerImpl.r()?.updateScope(
                f0.g_2(
                    cells, currentModifier, currentState, padding, verticalArrangement, horizontalArrangement,
                    currentFling, enabled, currentOverscroll, content, changed, changed1, defaults
                )
            )
        }

        // Emits one layout node whose children are the entry's timestamp, formatted with
        // LogFormats.dateFormat at FontSizes.small, and its message at FontSizes.body, with
        // Dimens.itemSpacing passed to the measure policy. When neither log nor modifier changed
        // and x() returns true, the body is skipped and nothing is emitted.
        @JvmStatic
        fun LogEntryRow(log: LogEntry, modifier: H0.t_2, composer: androidx.compose.runtime.l_2, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.o_2
            composerImpl.V(-946235971)
            val dirty = if (changed and 6 == 0) (if (composerImpl.i(log)) 4 else 2) or changed else changed
            val fullDirty = if (changed and 0x30 == 0) dirty or (if (composerImpl.g(modifier)) 32 else 16) else dirty
            if (fullDirty and 0x13 == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val alignment = H0.d_2.g0
                val measurePolicy = c0.A_2.a(c0.o_2.g(Dimens.itemSpacing), alignment, composerImpl, 54)
                val keyHash = composerImpl.Q
                val localMap = composerImpl.m()
                val materialized = H0.a_2.d(rowModifier, composerImpl)
                val factory = g1.i_2.b
                composerImpl.X()
                if (composerImpl.P) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b_2.v(g1.i_2.e, composerImpl, measurePolicy)
                androidx.compose.runtime.b_2.v(g1.i_2.d, composerImpl, localMap)
                val setKeyHash = g1.i_2.f
                // The key hash is written only when composerImpl.P is set or the stored value
                // differs from keyHash.
                if (composerImpl.P || composerImpl.H() != keyHash) {
                    A.e_2.m(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.v(g1.i_2.c, composerImpl, materialized)
                // Date(long) reads log.timestamp as epoch milliseconds.
                val formatted = LogFormats.dateFormat.format(Date(log.timestamp))
                b4_2.b(
                    formatted, null, 0L, FontSizes.small, v1.B_2.Y, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 199680, 0, 131030
                )
                b4_2.b(
                    log.message, null, 0L, FontSizes.body, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 3072, 0, 131062
                )
                composerImpl.p(true)
            }
            // Recomposition calls this function again with bit 1 of changed set.
            composerImpl.r()?.updateScope { nextComposer, _ ->
                LogEntryRow(log, modifier, nextComposer, changed or 1)
            }
        }

        // Stores hi's raw bits in the upper 32 bits and lo's in the lower 32, the layout that
        // lerpPacked unpacks. The mask matters: -1f has raw bits 0xBF800000, which sign-extend to
        // 0xFFFFFFFFBF800000 as a Long and would overwrite hi without it.
        @JvmStatic
        fun packFloatPair(hi: Float, lo: Float): Long {
            val hiBits = hi.toRawBits().toLong()
            val loBits = lo.toRawBits().toLong() and 0xffff_ffffL
            return (hiBits shl 32) or loBits
        }

        // Bit 1 of defaults selects f.c_2.a as the media type; otherwise f.d_2.a is used. The item
        // limit is MediaStore.getPickImagesMaxLimit() on API 33 and up, or on API 30 and up when
        // R0.l_2.A() is at least 2; on other devices it is Int.MAX_VALUE. The mode is always
        // f.b_2.a.
        @JvmStatic
        fun createPhotoPickerRequest(defaults: Int): e.l_2 {
            val imageAndVideo = f.c_2.a
            val mediaType: f.e_2 = if (defaults and 1 != 0) imageAndVideo else f.d_2.a
            val sdk = Build.VERSION.SDK_INT
            val maxItems =
                if (sdk >= 33 || sdk >= 30 && R0.l_2.A() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                } else {
                    Int.MAX_VALUE
                }
            val mode = f.b_2.a
            if (sdk >= 33 || sdk >= 30 && R0.l_2.A() >= 2) {
                MediaStore.getPickImagesMaxLimit()
            }
            val request = e.l_2()
            request.a = imageAndVideo
            if (sdk >= 33 || sdk >= 30 && R0.l_2.A() >= 2) {
                MediaStore.getPickImagesMaxLimit()
            }
            // Fields a, b and c of the returned request end up holding the media type, the limit
            // and the mode.
            request.a = mediaType
            request.b = maxItems
            request.c = mode
            return request
        }

        // Packs exactly as packFloatPair does: hi in the upper half and lo masked into the lower
        // half.
        @JvmStatic
        fun packFloatPairRaw(hi: Float, lo: Float): Long {
            val hiBits = hi.toRawBits().toLong()
            val loBits = lo.toRawBits().toLong() and 0xffff_ffffL
            return (hiBits shl 32) or loBits
        }

        // Splits what remains after count - 1 gaps of spacing into count sizes that differ by at
        // most one, giving the extra units to the first entries. For example, totalSize 100, count
        // 3 and spacing 4 leave 92, so base 30 with remainder 2 gives [31, 31, 30]. A count of 0
        // divides by zero and throws ArithmeticException.
        @JvmStatic
        fun distributeSizes(totalSize: Int, count: Int, spacing: Int): ArrayList<Int> {
            val available = totalSize - spacing * (count - 1)
            val base = available / count
            var remainder = available % count
            val list = ArrayList<Int>(count)
            repeat(count) {
                list += base + if (remainder > 0) {
                    remainder--
                    1
                } else 0
            }
            return list
        }

        // Returns false unless both the node and its coordinates are attached. The point packs x
        // in the high 32 bits and y in the low 32 bits as floats, and both edges are inclusive.
        // For example, origin (10, 20) with size 100 × 50 accepts x in [10, 110] and y in [20,
        // 70].
        @JvmStatic
        fun containsPointInBounds(focusState: K0.f_2, point: Long): Boolean {
            if (!focusState.node.isAttached) return false

            val coordinates: g1.i0_2 = g1.f_2.t(focusState).z0.c as g1.u_2
            if (!coordinates.isAttached) return false

            // The position from coordinates.M(0L) packs two floats, but focusState.c packs width
            // and height as two Ints. That is why the halves are read with fromBits and toInt
            // respectively.
            val rootPosition = coordinates.M(0L)
            val left = Float.fromBits((rootPosition shr 32).toInt())
            val top = Float.fromBits((rootPosition and 0xFFFF_FFFFL).toInt())
            val size = focusState.c
            val bottom = (size and 0xFFFF_FFFFL).toInt() + top
            val x = Float.fromBits((point shr 32).toInt())
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = Float.fromBits((point and 0xFFFF_FFFFL).toInt())
                return top <= y && y <= bottom
            }
            return false
        }

        @JvmStatic
        fun md.J_2.toListenableFuture(): androidx.concurrent.futures.n_2 {
            return app.ui5.P.A(B9.b_2(this, 18))
        }

        // Returns expected whenever it does not throw: a null before yields expected, and a
        // non-null before passes only if it is the identical instance. Any other before throws
        // XmlPullParserException naming path, tagName and value.data.
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkTypeMatch(value: TypedValue, before: M2.Q_2?, expected: M2.Q_2?, path: String, tagName: String) = before?.also {
                if (it !== expected) {
                    throw XmlPullParserException("Type is $path but found $tagName: ${value.data}")
                }
            } ?: expected

        // A null receiver is ignored. Without a cause, any failure from close propagates. With a
        // cause, the close failure is attached to cause as suppressed and not thrown, so the error
        // that ended the block stays the one the caller sees.
        @JvmStatic
        fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
            this == null -> {}
            cause == null -> close()
            else ->
                try {
                    close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
        }

        // Keeps one state object, created by b_2.r(false), across recompositions and returns that
        // same instance on each call. A remembered a0.f_2 built from shouldPerformAction and this
        // state is recreated only when shouldPerformAction changed. It is then passed to b_2.f
        // together with shouldPerformAction.
        @JvmStatic
        fun rememberFlag(
            shouldPerformAction: a0.j_2,
            composer: androidx.compose.runtime.l_2,
            changed: Int,
        ): androidx.compose.runtime.a0_2 {
            val composerImpl = composer as androidx.compose.runtime.o_2
            var state = composerImpl.H()
            val empty = androidx.compose.runtime.k_2.a
            if (state === empty) {
                state = androidx.compose.runtime.b_2.r(false)
                composerImpl.e0(state)
            }
            val isFirstCompositionComplete = state as androidx.compose.runtime.a0_2
            val invalid = ((changed and 0xe) xor 6) > 4 && composerImpl.g(shouldPerformAction) || (changed and 6) == 4
            var effect = composerImpl.H()
            if (invalid || effect === empty) {
                effect = a0.f_2(shouldPerformAction, isFirstCompositionComplete, null)
                composerImpl.e0(effect)
            }
            androidx.compose.runtime.b_2.f(effect as Ub.n_2, composerImpl, shouldPerformAction)
            return isFirstCompositionComplete
        }

        // Tries three lookups in order: the exact name, the name wrapped in backticks, and, on API
        // 25 and lower, a suffix match. The suffix pass accepts a column ending in ".name", or one
        // that starts with a backtick and ends with quotedSuffix, if it has at least two extra
        // characters; the first match wins. For example, "id" matches "user.id" on API 25. It
        // returns -1 when nothing matches.
        @JvmStatic
        fun h3.d_2.getColumnIndex(columnName: String): Int {
            val index = findColumnIndex(columnName)
            if (index >= 0) {
                return index
            }

            val quotedName = "`$columnName`"
            val index2 = findColumnIndex(quotedName)
            if (index2 >= 0) {
                return index2
            }

            if (Build.VERSION.SDK_INT <= 25) {
                // Fuzzy matching for <= API 25
                val columnCount = columnCount
                // An empty name skips the suffix pass, so it can only match an empty column name
                // or two backticks.
                if (columnName.isNotEmpty()) {
                    val suffix = ".$columnName"
                    val quotedSuffix = com.google.android.gms.internal.auth.a_2.j('`', ".", columnName)
                    for (i in 0 until columnCount) {
                        val name = getColumnName(i)
                        if (name.length >= columnName.length + 2 &&
                            (name.endsWith(suffix) ||
                                name[0] == '`' && name.endsWith(quotedSuffix))) {
                            return i
                        }
                    }
                }
            }
            return -1
        }

        // Scans linearly and compares case-sensitively. It returns the first column whose name
        // equals columnName, so with duplicate names the lowest index wins, or -1 when none
        // matches.
        @JvmStatic
        fun h3.d_2.findColumnIndex(columnName: String): Int {
            for (i in 0 until columnCount) {
                if (columnName == getColumnName(i)) {
                    return i
                }
            }
            return -1
        }

        // Bit 1 of defaults adds the return type and bit 2 adds the name; computeJvmDescriptor
        // passes 3 to get both. The output is the name, then the receiver and parameter types in
        // parentheses, then the return type, each type mapped through app.ui5.P.I with Ac.y_2.k. A
        // constructor (jc.j_2) is named "<init>" and returns "V".
        @JvmStatic
        fun appendJvmDescriptor(
            componentName: jc.v_2,
            defaults: Int
        ): String {
            // A flag that is passed explicitly is false; a defaulted one is true
            val renderReturnType = defaults and 1 != 0
            val renderName = defaults and 2 != 0

            val output = StringBuilder()
            if (renderName) {
                val methodName = if (componentName is jc.j_2) {
                    "<init>"
                } else {
                    (componentName as kotlin.reflect.jvm.internal.impl.descriptors.impl.o_2)
                        .name.b()
                }
                output.append(methodName)
            }
            output.append("(")
            val typeFactory = hd.c_2.a
            // An extension receiver, when present, is written before the value parameters as the
            // first type inside the parentheses.
            componentName.extensionReceiverParameter?.let {
                output.append(app.ui5.P.I(it.type, Ac.y_2.k, typeFactory) as Ac.m_2)
            }
            for (parameter in componentName.valueParameters) {
                val type = (parameter as kotlin.reflect.jvm.internal.impl.descriptors.impl.W_2).type
                output.append(app.ui5.P.I(type, Ac.y_2.k, typeFactory) as Ac.m_2)
            }
            output.append(")")
            if (renderReturnType) {
                if (componentName is jc.j_2) {
                    output.append("V")
                } else if (kotlin.reflect.jvm.internal.impl.builtins.i_2.D(
                        componentName.returnType!!,
                        kotlin.reflect.jvm.internal.impl.builtins.n_2.d
                    ) &&
                    !Yc.a0_2.e(componentName.returnType!!) &&
                    componentName !is kotlin.reflect.jvm.internal.impl.descriptors.impl.L_2
                ) {
                    output.append("V")
                } else {
                    output.append(app.ui5.P.I(componentName.returnType!!, Ac.y_2.k, typeFactory) as Ac.m_2)
                }
            }
            return output.toString()
        }

        // Returns null when Kc.e_2.o accepts the component, when its container is not a jc.e_2,
        // when containingClass.name.b is true, or when its original is not an O_2. Otherwise it
        // joins the class with the descriptor from appendJvmDescriptor(..., 3) through
        // JvmSignatures.memberSignature.
        @JvmStatic
        fun computeJvmDescriptor(descriptorComponent: jc.b_2): String? {
            if (Kc.e_2.o(descriptorComponent)) return null

            val containingClass = descriptorComponent
                .getContainingDeclaration_2() as? jc.e_2
                ?: return null

            if (containingClass.name.b) return null

            val backingDescriptor = descriptorComponent.original as?
                kotlin.reflect.jvm.internal.impl.descriptors.impl.O_2 ?: return null

            return JvmSignatures.memberSignature(containingClass, appendJvmDescriptor(backingDescriptor, 3))
        }

        /**
         * Creates a [Handler] for [looper]; below API 28 the hidden
         * `Handler(Looper, Callback, boolean)` constructor is invoked through reflection.
         */
        @JvmStatic
        fun createAsync(looper: Looper): Handler {
            Build.VERSION.apply {
                // From API 28 (P) onward, the handler comes from W1.b_2.a and reflection is never
                // attempted.
                if (SDK_INT >= Build.VERSION_CODES.P) {
                    return W1.b_2.a(looper)
                }
                return try {
                    Handler::class.java
                        .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java,
                            java.lang.Boolean.TYPE)
                        .newInstance(looper, null, true)
                } catch (e: IllegalAccessException) {
                    // An access, instantiation or missing-constructor failure each falls back to a
                    // plain Handler(looper) after a warning, so the caller always gets a handler.
                    Log.w(TAG, "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                    Handler(looper)
                } catch (e: InstantiationException) {
                    Log.w(TAG, "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                    Handler(looper)
                } catch (e: NoSuchMethodException) {
                    Log.w(TAG, "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                    Handler(looper)
                } catch (e: InvocationTargetException) {
                    // An exception thrown inside the constructor is unwrapped: a RuntimeException
                    // or an Error is rethrown as is, and any other cause is wrapped in a
                    // RuntimeException.
                    val cause = e.cause
                    if (cause is RuntimeException) throw cause
                    if (cause is Error) throw cause
                    throw RuntimeException(cause)
                }
            }
        }

        // Identity is checked first, so two nulls are equal. equals is called only on a non-null
        // a, so a null a with a non-null b gives false without calling b.equals.
        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean {
            return a === b || (a != null && a == b)
        }

        // Gives the same result as getColumnIndex, including -1 for a missing column.
        @JvmStatic
        fun h3.d_2.columnIndexOf(columnName: String): Int {
            return getColumnIndex(columnName)
        }

        // Uses the full getColumnIndex lookup but throws IllegalArgumentException instead of
        // returning -1. The message lists every column name in order, for example "Available
        // columns: [id, name]".
        @JvmStatic
        fun h3.d_2.requireColumnIndex(columnName: String): Int {
            val index = getColumnIndex(columnName)
            if (index >= 0) return index
            val columnCount = columnCount
            val columns = buildList(columnCount) {
                for (i in 0 until columnCount) {
                    add(getColumnName(i))
                }
            }
            throw IllegalArgumentException(
                "Column '$columnName' does not exist. Available columns: [${columns.joinToString()}]"
            )
        }

        // Unwraps first, then accepts either an ad.i_2 or a Yc.r_2 whose delegate is an ad.i_2;
        // deeper nesting is not followed.
        @JvmStatic
        fun Yc.w.isSpecialType(): Boolean {
            val unwrapped = this.unwrap()
            return unwrapped is ad.i_2 || (unwrapped is Yc.r_2 && unwrapped.delegate is ad.i_2)
        }

        // Checks the first 16 entries as a 4×4 identity with exact comparisons. Shorter arrays
        // give false, and entries past index 15 are ignored. A diagonal value of 1.0000001f fails.
        @JvmStatic
        fun FloatArray.isIdentityMatrix(): Boolean {
            if (this.size < 16) return false
            return this[0] == 1f && this[1] == 0f && this[2] == 0f && this[3] == 0f &&
                this[4] == 0f && this[5] == 1f && this[6] == 0f && this[7] == 0f &&
                this[8] == 0f && this[9] == 0f && this[10] == 1f && this[11] == 0f &&
                this[12] == 0f && this[13] == 0f && this[14] == 0f && this[15] == 1f
        }

        // A null list counts as empty, so it gives false.
        @JvmStatic
        fun List<*>?.isNotEmpty(): Boolean = !isNullOrEmpty()

        // Loads the named class with Class.forName, which can run its static initializer, and
        // compares the string with the class's canonical name. A nested class such as "a.B$C" has
        // canonical name "a.B.C" and gives true, as does a class with no canonical name. A name
        // that cannot be loaded throws ClassNotFoundException.
        @JvmStatic
        @Throws(ClassNotFoundException::class)
        fun String.isNonCanonicalClassName(): Boolean {
            val clazz = Class.forName(this)
            return this != clazz.canonicalName
        }
    }
}
