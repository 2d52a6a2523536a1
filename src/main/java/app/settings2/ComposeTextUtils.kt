/*
 * Collects independent helpers for text, color, credentials, images, threads and fonts.
 * DrawStyledText works out a flag from its inputs and has buildAnnotatedText assemble the text
 * through an r1.e_2 builder. It then hands that text, with the style and callback, to b4_2.c.
 * toCredentialException turns a type string into an exception and falls back to a custom one.
 * readFontMetadata walks a font's table directory in a mapped buffer and returns positions in an
 * x2.b_2. State kept between calls lives only in the mainThread field, in cache.O of the object
 * given to getDefaultTextStyle, and in the Paint held by J_2.a.
 */
package app.settings2

import H0.q_2
import X1.n_2
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.media.ImageReader
import android.os.Build
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.isNotNullOrEmpty
import h1.P
import app.settings2.b_2
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlin.text.C_2
import o1.v_2
import r0.b4_2
import r0.d0_2
import r0.f0_2
import r1.D_2
import r1.M_2
import v1.A_2
import v1.J_2

const val DEFAULT_MODE: Int = 0

const val DEFAULT_STYLE: Int = 0

// Single-line text; when highlighting is on, the last character is drawn at half opacity.
@Composable
fun DrawStyledText(
    text: String,
    boolean: Boolean,
    style: M_2,
    modifier: q_2 = q_2.b,
    onTextLayout: (Any?) -> Unit = {},
) {
    // True only when all three hold: the text passes isNotNullOrEmpty, it differs from
    // UnitEnum.NO_VALID_VALUE_PLACEHOLDER, and boolean is set. For example, "12.5" with boolean
    // true gives true, while the placeholder gives false even with boolean true.
    val hasDecimal =
        text.isNotNullOrEmpty()
                && text != UnitEnum.NO_VALID_VALUE_PLACEHOLDER && boolean

    // The flag picks the builder path: true sends 1 to C_2.s0 and adds a span, while false sends 0
    // and adds none.
    val annotated =
        buildAnnotatedText(hasDecimal, text, style)
    // Only annotated, modifier, onTextLayout and style come from the caller; the positional values
    // between them are fixed, so any change must keep each one in its slot.
    b4_2.c(
        annotated,
        modifier,
        0L,
        0L,
        0L,
        null,
        0L,
        0,
        false,
        1,
        0,
        null,
        onTextLayout,
        style,
    )
}


/**
 * Must run inside composition because it reads LocalContext.current. Only the theme comes from
 * that context; the resources come from m1.e_2.resources(), and P.d turns the color from
 * n_2.getColor into the returned Long.
 */
@Composable
fun getThemeColor(id: Int): Long {
    val context = LocalContext.current
    return P.d(
        n_2.getColor(m1.e_2.resources(), id, context.theme)
    )
}

// Maps a DOM exception type to the matching credential exception; unknown types become a custom exception.
fun toCredentialException(type: String, msg: String?): GetCredentialException {
    // The try covers the whole when, so a FrameworkClassParsingException from the else branch or
    // from any b_2.c call ends in the catch below.
    return try {
        // Created once, before matching, and passed by every branch as the third argument to
        // b_2.c, so it is built even when no type matches.
        val domException =
            GetPublicKeyCredentialDomException(
                m2.a_2(25),
                null,
            )
        // Matching is exact string equality on the whole type, prefix included, so a different
        // prefix, different case or a trailing space falls to else. Every branch passes msg
        // through unchanged.
        when (type) {
            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" -> {
                b_2.c(
                    m2.a_2(0),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" -> {
                b_2.c(
                    m2.a_2(1),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_DATA_CLONE_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" -> {
                b_2.c(
                    m2.a_2(3),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" -> {
                b_2.c(
                    m2.a_2(4),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" -> {
                b_2.c(
                    m2.a_2(10),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_NAMESPACE_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" -> {
                b_2.c(
                    m2.a_2(12),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" -> {
                b_2.c(
                    m2.a_2(14),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_NOT_FOUND_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" -> {
                b_2.c(
                    m2.a_2(16),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" -> {
                b_2.c(
                    m2.a_2(17),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_OPERATION_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_OPT_OUT_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" -> {
                b_2.c(
                    m2.c_2(),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" -> {
                b_2.c(
                    m2.a_2(21),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_SYNTAX_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" -> {
                b_2.c(
                    m2.a_2(23),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" -> {
                b_2.c(
                    m2.a_2(25),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_VERSION_ERROR"),
                    msg,
                    domException,
                )
            }

            "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" -> {
                b_2.c(
                    m2.a_2("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"),
                    msg,
                    domException,
                )
            }

            else -> throw FrameworkClassParsingException()
        } as GetCredentialException
    } catch (e: FrameworkClassParsingException) {
        // For example, type "custom/FOO" with msg "x" returns
        // GetCredentialCustomException("custom/FOO", "x").
        GetCredentialCustomException(type, msg)
    }
}


/**
 * The flag value (1 or 0) and the text go through C_2.s0 into c. When the flag is set, the C_2.t0
 * part of the text is appended between f(spanStyle) and e(...), using a D_2 made from style.b()
 * and 0.5f, and g() yields the result.
 */
private fun buildAnnotatedText(decimalPart: Boolean, text: String, style: M_2) =
    r1.e_2().apply {
        c(C_2.s0(if (decimalPart) 1 else 0, text))
        if (decimalPart) {
            val spanStyle =
                D_2(
                    O0.q_2.b(style.b(), 0.5f),
                )
            val nativePareagraph = f(spanStyle)
            // The value f returns is handed to e in finally, so e runs even if append throws and
            // the two calls stay paired.
            try {
                a.append(C_2.t0(text))
            } finally {
                e(nativePareagraph)
            }
        }
    }.g()


/**
 * Passes the four arguments in the same order to ImageReader.newInstance, which throws
 * IllegalArgumentException when width, height or maxImages is below 1, and wraps the reader in
 * Kc.b_2.
 */
fun createImageReader(
    width: Int,
    height: Int,
    format: Int,
    maxImages: Int,
): Kc.b_2 = Kc.b_2(
    ImageReader.newInstance(
        width,
        height,
        format,
        maxImages,
    ),
)

@JvmField
var mainThread: Thread? = null

/**
 * The first call, from any thread, fills mainThread from the main looper before the check, so a
 * first call from a background thread still throws IllegalStateException with the message below.
 */
fun ensureMainThread() {
    if (mainThread == null) {
        mainThread = Looper.getMainLooper().thread
    }
    check(Thread.currentThread() == mainThread) { "Must be called on the Main thread." }
}

// Built once per color scheme and cached on it.
fun getDefaultTextStyle(cache: d0_2): r0.P = cache.O ?: r0.P(
    f0_2.b(cache, u0.a_2.d),
    O0.q_2.f,
    f0_2.b(cache, u0.a_2.b),
    O0.q_2.f,
    O0.q_2.b(
        f0_2.b(
            cache,
            u0.a_2.c
        ), 0.38f
    ),
    O0.q_2.f,
    O0.q_2.b(
        f0_2.b(cache, u0.a_2.c),
        0.38f
    ),
    f0_2.b(cache, u0.a_2.b),
    f0_2.b(cache, u0.a_2.f),
    O0.q_2.b(
        f0_2.b(cache, u0.a_2.c),
        0.38f
    ),
    O0.q_2.b(
        f0_2.b(cache, u0.a_2.e),
        0.38f
    ),
    O0.q_2.b(f0_2.b(cache, u0.a_2.c), 0.38f)
).also { defaultTextFieldStyle ->
    cache.O = defaultTextFieldStyle
}

/**
 * Returns whatever a.g gives for key as Any?, so callers cast the result themselves.
 */
fun o1.k_2.getOrNull(key: v_2): Any? = a.g(key)

/**
 * Header fields are read from the buffer's current position, but table offsets are later used as
 * absolute indexes, so the font must start at index 0 for them to land inside it.
 */
@Throws(IOException::class)
fun MappedByteBuffer.readFontMetadata(): x2.b_2 {
    // The duplicate shares content but has its own position and byte order, so the caller's buffer
    // keeps both while this copy is moved and switched.
    val duplicate = duplicate()
    duplicate.order(ByteOrder.BIG_ENDIAN)
    // u32 version
    duplicate.position(duplicate.position() + 4)
    // Masking reads the u16 as unsigned: a raw short of -1 becomes 65535, which exceeds the limit
    // of 100 below and throws.
    val tableEntries = duplicate.getShort().toInt() and 0xffff
    if (tableEntries > 100) {
        throw IOException("Cannot read metadata.")
    }

    // u16 searchRange
    duplicate.position(duplicate.position() + 2)
    // u16 entrySelector
    duplicate.position(duplicate.position() + 2)
    // u16 rangeShift
    duplicate.position(duplicate.position() + 2)

    // -1 means not found; offsets are read as unsigned values, so they are never negative and
    // cannot collide with it.
    var metaOffset = -1L
    // Each table record is 16 bytes (tag, checksum, offset, length). All four fields are consumed
    // so the next pass starts on the next record, and the loop stops at the first matching tag.
    for (i in 0 until tableEntries) {
        // u32 tag
        val tag = duplicate.getInt()
        // u32 checkSum
        duplicate.position(duplicate.position() + 4)
        // Raw bits 0x80000000 become 2147483648 here rather than -2147483648.
        val offset = duplicate.getInt().toUInt().toLong()
        // u32 length
        duplicate.position(duplicate.position() + 4)

        // look for the 'meta' table
        if (1835365473 == tag) {
            metaOffset = offset
            break
        }
    }

    // With no match, control goes to the IOException at the end. The jump below lands exactly on
    // metaOffset: for example, position 60 and metaOffset 400 give 60 + 340 = 400.
    if (metaOffset != -1L) {
        // jump to the start of the meta table
        duplicate.position(duplicate.position() + (metaOffset - duplicate.position()).toInt())

        // u32 version
        duplicate.position(duplicate.position() + 4)
        // u32 flags
        duplicate.position(duplicate.position() + 4)
        // u32 dataOffset
        duplicate.position(duplicate.position() + 4)
        // u32 numDataMaps
        val numDataMaps = duplicate.getInt().toUInt().toLong()

        // Each data map record is 12 bytes, and its length is read only to advance. The method
        // returns at the first map with either accepted tag; if none matches, control reaches the
        // IOException.
        for (i in 0 until numDataMaps) {
            val tag = duplicate.getInt()
            val dataOffset = duplicate.getInt().toUInt().toLong()
            val dataLength = duplicate.getInt()
            // 'Emji' or 'emji' data map
            if (1164798569 == tag || 1701669481 == tag) {
                // Data map offsets count from the start of the meta table: metaOffset 400 and
                // dataOffset 64 give position 464.
                duplicate.position((dataOffset + metaOffset).toInt())
                val lazyTable = x2.b_2()
                // d holds this same duplicate, so the little-endian switch on the next line also
                // applies to reads made through d.
                lazyTable.d = duplicate
                duplicate.order(ByteOrder.LITTLE_ENDIAN)
                // Absolute getInt(index) does not move the position. The int found at the position
                // is added to it: position 464 holding 12 gives data 476.
                var offset = duplicate.getInt(duplicate.position())
                val data = duplicate.position() + offset
                lazyTable.a = data
                // b is data minus the int stored at data, so 476 holding 8 gives 468; the short at
                // that index then goes into c.
                offset = data - duplicate.getInt(data)
                lazyTable.b = offset
                lazyTable.c = (lazyTable.d as ByteBuffer).getShort(lazyTable.b)
                return lazyTable
            }
        }
    }
    throw IOException("Cannot read metadata.")
}

/**
 * Returns the input unchanged below API level 26, for a null typeface, or when fontSettings.a is
 * empty. Otherwise it returns paint.typeface as read after the s0.w.w call.
 */
fun createTypefaceWithVariations(
    typeface: Typeface?,
    fontSettings: A_2,
    context: Context,
): Typeface? {
    if (Build.VERSION.SDK_INT >= 26 && typeface != null && !fontSettings.a.isEmpty()) {
        // The Paint is reused across calls: one is taken from J_2.a, and a new Paint is stored
        // there only when J_2.a holds none.
        val paintCache = J_2.a
        var paint = paintCache.get() as Paint?
        if (paint == null) {
            paint = Paint()
            paintCache.set(paint)
        }
        s0.w.v(paint)
        paint.typeface = typeface
        val density = Y0.c_2.c(context)
        s0.w.w(paint, F1.a_2.a(fontSettings.a, null, a1.d_2(density, 2), 31))
        return paint.typeface
    }
    return typeface
}
