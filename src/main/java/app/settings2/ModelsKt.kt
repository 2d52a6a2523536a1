/*
 * Independent top-level helpers with no state of their own: Compose pieces for text selection
 * handles and spacing, typeface builders that apply the system font-weight adjustment or
 * synthesize bold and italic, reflection-based lookups, and a serializer resolver for reflected
 * types. TextSelectionHandle and isOffsetVisible both read a Long packing two 32-bit halves, the
 * upper one shifted down by 32 and the lower one masked with 0xffffffff. No function depends on
 * another having been called first.
 */
package app.settings2

import Bd.f0_2
import C1.j_2
import H0.q_2
import a1.B_2
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.room.H_2
import app.reflect.model.y_2
import e1.v_2
import app.ui5.e1_2
import h2.E0_2
import java.util.Collections
import java.util.Locale
import k0.p0
import kotlin.reflect.jvm.internal.impl.builtins.i_2
import o0.M_2
import o0.U_2
import o0.V_2
import o0.m_2
import r1.L_2
import r1.r_2

const val FLAG_A: Int = 0

const val FLAG_B: Int = 0

const val FLAG_C: Int = 0

@Composable
fun Spacer(size: Float = 16f) {
    c0.e_2.b(androidx.compose.foundation.layout.c_2.m(q_2.b, size))
}

@Composable
fun TextSelectionHandle(
    isStartHandle: Boolean,
    direction: j_2,
    manager: U_2
) {
    // Keyed on isStartHandle and manager, so both objects survive recomposition and are rebuilt
    // only when the handle side or the manager changes.
    val observer: p0 = remember(isStartHandle, manager) { M_2(manager, isStartHandle) }
    val offsetProvider: m_2 = remember(isStartHandle, manager) { V_2(manager, isStartHandle) }
    val handlesCrossed = L_2.f(manager.k().b)

    // start handle uses the upper half of the packed selection, end handle the lower half
    val offset = (if (isStartHandle) {
        // For b = (5 shl 32) or 9 the start handle reads 5 and the end handle 9; toInt keeps only
        // the low 32 bits of the shifted value.
        manager.k().b shr 32
    } else {
        manager.k().b and 0xffffffffL
    }).toInt()

    // height of the line holding the handle, 0 when there is no layout for it
    val layoutResult = manager.d?.d()
    val lineHeight = if (layoutResult != null) {
        val textLayout = layoutResult.a
        if (offset >= 0 && textLayout.a.a.b.length != 0) {
            val multiParagraph = textLayout.b
            // The line from d(offset) is capped at b - 1 and f - 1: with d(offset) = 7, b = 4 and
            // f = 6 the index is 3.
            val lineIndex = Math.min(multiParagraph.d(offset), Math.min(multiParagraph.b - 1, multiParagraph.f - 1))
            if (offset <= multiParagraph.c(lineIndex, false)) {
                multiParagraph.m(lineIndex)
                val paragraphs = multiParagraph.h
                val paragraphInfo = paragraphs[hb.b_2.q(lineIndex, paragraphs)] as r_2
                val paragraph = paragraphInfo.a
                val localLine = lineIndex - paragraphInfo.d
                val layout = paragraph.d
                layout.e(localLine) - layout.g(localLine)
            } else {
                0f
            }
        } else {
            0f
        }
    } else {
        0f
    }

    val pointerHandler = remember(observer) { W.j_2(observer, 4) }
    e1_2.h(offsetProvider, isStartHandle, direction, handlesCrossed, 0L, lineHeight, B_2.a(observer, pointerHandler))
}

fun createDomException(
    errorType: m2.b_2,
    errorMessage: String,
    exception: GetPublicKeyCredentialDomException
): java.lang.Exception {
    return GetPublicKeyCredentialDomException(errorType, errorMessage)
}

// Seals the builder; an empty one is replaced by the shared empty instance
fun finishBuilder(builder: Ib.b_2): Ib.b_2 {
    // After h() and setting c, a b of 0 or less returns Ib.b_2.d, so callers must use the returned
    // value rather than the builder they passed in.
    builder.h()
    builder.c = true
    return if (builder.b <= 0) Ib.b_2.d else builder
}

fun isPointInRect(rect: N0.c_2, dX: Float, dY: Float): Boolean {
    // All four edges are inclusive: for left 0 and right 10, dX = 10 counts as inside, and the
    // same holds for top and bottom.
    val left = rect.left
    return (
            dX <= rect.right
                && left <= dX
                && dY <= rect.bottom
                && rect.top <= dY
            )
}

fun newBuilder(): Ib.b_2 {
    return Ib.b_2(10)
}

/**
 * The currently active [Locale] will be returned by this Composable.
 */
val currentLocale: Locale
    @Composable get() {
        // Reads the first entry of the configuration's locale list, the primary locale; reading
        // LocalConfiguration.current recomposes callers when the configuration changes.
        return LocalConfiguration.current.locales.get(0)
    }

fun loadEmojiConsistency(): Set<*> {
    // Any Throwable, such as the class or method being absent on the running platform, yields an
    // empty set instead of propagating.
    return try {
        val clazz = Class.forName("android.text.EmojiConsistency")
        val method = clazz.getMethod("getEmojiConsistencySet")
        val invoke = method.invoke(null) ?: return Collections.emptySet<Any>()
        val set = invoke as Set<*>
        // the set is only usable when every entry is an int array
        for (element in set) {
            if (element !is IntArray) {
                return Collections.emptySet<Any>()
            }
        }
        set
    } catch (th: Throwable) {
        Collections.emptySet<Any>()
    }
}

fun isSpecialBuiltinMember(callableMemberDescriptor: jc.c_2): Boolean {
    if (!rc.f_2.d.contains(callableMemberDescriptor.getName())) {
        return false
    }

    return if (rc.f_2.c.contains(Oc.e_2.c(
            callableMemberDescriptor
        )) && callableMemberDescriptor.getValueParameters().isEmpty()) {
            true
        } else if (i_2.z(callableMemberDescriptor)) {
            // When i_2.z holds, the result is true if any overridden descriptor qualifies,
            // searched recursively; a descriptor with no overrides gives false.
            val property = callableMemberDescriptor.getOverriddenDescriptors()
            if (property.isEmpty()) {
                return false
            }
            for (overridden in property) {
                if (isSpecialBuiltinMember(overridden)) {
                    return true
                }
            }
            false
        } else {
            false
        }
}

fun isOffsetVisible(manager: U_2, isStartHandle: Boolean): Boolean {
    val state = manager.d ?: return false
    val coordinates = state.c() ?: return false

    val bounds = v_2.b(coordinates)
    // The rect spans the bounds' top-left and bottom-right corners after mapping each through
    // coordinates.u; a null rect also gives false.
    val toRect: N0.c_2? = N0.d_2.Rect_0a9Yr6o(
        coordinates.u(bounds.getTopLeft_F1C5BW0()),
        coordinates.u(bounds.getBottomRight_F1C5BW0())
    )
    if (toRect == null) {
        return false
    }
    val position: Long = manager.j(isStartHandle)
    // Float.intBitsToFloat reinterprets each 32-bit half of position as float bits, the upper half
    // as x and the lower as y; points on an edge count as visible.
    return toRect.left <= Float.intBitsToFloat((position shr 32).toInt())
            && Float.intBitsToFloat((position shr 32).toInt()) <= toRect.right
            && toRect.top <= Float.intBitsToFloat((position and 0xffffffffL).toInt())
            && Float.intBitsToFloat((position and 0xffffffffL).toInt()) <= toRect.bottom
}

fun <T> singletonListOf(value: T): List<T> = Collections.singletonList(value)

fun adjustFontWeight(
    configuration: Configuration,
    baseTypeface: Typeface?
): Typeface? {
    // Int.MAX_VALUE is the platform's undefined adjustment and 0 changes nothing, so both leave
    // the font alone by returning null.
    if (Build.VERSION.SDK_INT < 31 || configuration.fontWeightAdjustment == Int.MAX_VALUE || configuration.fontWeightAdjustment == 0 || baseTypeface == null) {
        return null
    }
    return Typeface.create(
        baseTypeface,
        (configuration.fontWeightAdjustment + baseTypeface.getWeight()).coerceIn(1, 1000),
        baseTypeface.isItalic()
    )
}

/**
 * Looks up a serializer for the given type; returns null if none is found.
 */
fun createClassType(module: Ed.a_2, type: y_2, strict: Boolean):
        xd.b_2? {
    val classifier = f0_2.i(type)
    val nullable = type.j()
    val arguments = type.getArguments()
    // Any star projection fails require with IllegalArgumentException before a cache is tried.
    val typeArguments = arguments.map { projection ->
        val argumentType = projection.b
        require(argumentType != null) {
            "Star projections in type arguments are not allowed, but had $argumentType"
        }
        argumentType
    }

    // The cache is chosen by the two flags: a for non-null without arguments, b nullable without,
    // c non-null with arguments, d nullable with; getOrNull turns a failed result into null.
    val cached: xd.b_2? = if (typeArguments.isEmpty()) {
        if (!nullable) {
            xd.j_2.a.u0(classifier)
        } else {
            xd.j_2.b.u0(classifier)
        }
    } else {
        if (!nullable) {
            xd.j_2.c.A0(classifier, typeArguments)
        } else {
            xd.j_2.d.A0(classifier, typeArguments)
        }.getOrNull()
    }

    if (cached != null) {
        return cached
    }

    val serializer: xd.b_2? = if (typeArguments.isEmpty()) {
        E0_2.q(classifier)
            ?: if (f0_2.h(classifier)) xd.d_2(classifier) else null
    } else {
        val argumentSerializers = E0_2.r(module, typeArguments, strict) ?: return null
        E0_2.l(classifier, argumentSerializers, H_2(typeArguments, 28))
            ?: if (f0_2.h(classifier)) xd.d_2(classifier) else null
    }

    return if (serializer != null) {
        // Only freshly built serializers are wrapped by hb.b_2.u for nullable types; cached ones
        // are returned as they were stored.
        if (nullable) hb.b_2.u(serializer) else serializer
    } else {
        null
    }
}

// Bit 0 of synthesis allows a synthetic weight, bit 1 a synthetic italic style
fun applyFontWeightStyle(
    synthesis: Int,
    typeface: Any?,
    font: v1.H_2,
    requestedWeight: v1.B_2,
    requestedStyle: Int
): Any? {
    if (typeface !is Typeface) {
        return typeface
    }

    val boldThreshold = v1.B_2.d
    // So a font already at or above v1.B_2.d is never made bolder, and a request below it never
    // triggers weight synthesis.
    val synthesizeWeight = (synthesis and 1) != 0
            && font.getWeight() != requestedWeight
            && requestedWeight.a(boldThreshold) >= 0
            && font.getWeight().a.compareTo(boldThreshold.a) < 0

    val synthesizeStyle = (synthesis and 2) != 0 && !v1.v_2.a(requestedStyle, font.getStyle___LCdwA())

    if (!synthesizeStyle && !synthesizeWeight) {
        return typeface
    }

    return if (Build.VERSION.SDK_INT < 28) {
        val italic = synthesizeStyle && v1.v_2.a(requestedStyle, 1)
        // Below API 28 only the four Typeface style constants exist: 3 for bold italic, 1 bold, 2
        // italic, 0 normal.
        val style = if (italic && synthesizeWeight) {
            3
        } else if (synthesizeWeight) {
            1
        } else if (italic) {
            2
        } else {
            0
        }
        Typeface.create(typeface, style)
    } else {
        // From API 28 the exact weight is passed; a part that is not synthesized keeps the font's
        // own value, so synthesizing only italic keeps font.getWeight().a.
        val weight = if (synthesizeWeight) requestedWeight.a else font.getWeight().a
        val italic = if (synthesizeStyle) {
            v1.v_2.a(requestedStyle, 1)
        } else {
            v1.v_2.a(font.getStyle___LCdwA(), 1)
        }
        Typeface.create(typeface, weight, italic)
    }
}
