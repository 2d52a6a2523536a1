/*
 * Collects stand-alone helpers that other code calls directly; no state is shared between them and
 * no call order is needed. Several are thin wrappers over platform or library calls: coroutine
 * start and intercept functions, Compose `Constraints` factories, drawable lookup and tinting.
 * Others convert data: auth enrollments become phone or TOTP factor info, `Style2` records become
 * `Style` rows, and metadata visibilities and projection kinds become descriptor values or codes.
 * The remaining helpers are Compose rows and text, array range checks and formatting, asset and
 * reader input, and elevation for `MaterialShapeDrawable` backgrounds.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.core.view.ViewCompat
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.extensions.toProjectStyle
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzahq
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import descriptors.Visibilities
import descriptors.VisibilityValue
import app.data.dao.LogRepository
import metadata.ProjectionKind
import metadata.Visibility
import app.navigation.Style2
import app.constants.Dimens
import typography.TextStyleDefaults as AppTextStyle
import typography.TextColor
import typography.TextSize
import java.io.BufferedReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted as createUninterceptedCoroutine
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Creates the coroutine without starting it and without a dispatcher, so the caller must resume
 * the returned continuation to run the block.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(receiver: R, completion: Continuation<T>): Continuation<Unit> =
    createUninterceptedCoroutine(receiver, completion)

/**
 * Runs the block at once on the calling thread and returns its result, or the
 * `COROUTINE_SUSPENDED` marker if it suspends, in which case `completion` receives the result
 * later.
 */
fun <R, T> (suspend R.() -> T).runSuspendBlock(receiver: R, completion: Continuation<T>): Any? =
    startCoroutineUninterceptedOrReturn(receiver, completion)

/**
 * Returns the continuation wrapped by the interceptor in its context, or the same continuation
 * when the context has no interceptor.
 */
fun <T> Continuation<T>.unwrapIntercepted(): Continuation<T> = intercepted()

/**
 * Converts a multi-factor enrollment into its phone or TOTP factor, or null when it has neither.
 */
fun toMultiFactorInfo(enrollment: zzahq?): MultiFactorInfo? {
    if (enrollment == null) {
        return null
    }
    // The phone branch is checked first, so an enrollment with both a phone number and TOTP info
    // becomes a `PhoneMultiFactorInfo`.
    if (!TextUtils.isEmpty(enrollment.zze())) {
        val uid = enrollment.zzd()
        val displayName = enrollment.zzc()
        val enrollmentTimestamp = enrollment.zza()
        // Reads `zze()` again and passes it through `checkNotEmpty`, which holds because of the
        // check above.
        val phoneNumber = Preconditions.checkNotEmpty(enrollment.zze())
        return PhoneMultiFactorInfo(uid, displayName, enrollmentTimestamp, phoneNumber)
    }
    if (enrollment.zzb() != null) {
        val uid = enrollment.zzd()
        val displayName = enrollment.zzc()
        val enrollmentTimestamp = enrollment.zza()
        // Throws `NullPointerException` with this message if `zzb()` returns null on this second
        // read.
        val totpInfo = Preconditions.checkNotNull(enrollment.zzb(), "totpInfo cannot be null.")
        return TotpMultiFactorInfo(uid, displayName, enrollmentTimestamp, totpInfo)
    }
    return null
}

fun toMultiFactorInfoList(enrollments: List<zzahq>?): ArrayList<MultiFactorInfo> {
    // A null list and an empty list both yield a new empty list, never null.
    if (enrollments != null && enrollments.isNotEmpty()) {
        val result = ArrayList<MultiFactorInfo>()
        for (enrollment in enrollments) {
            val info = toMultiFactorInfo(enrollment)
            // Enrollments with neither factor map to null and are dropped, so the result can be
            // shorter than the input.
            if (info != null) {
                result.add(info)
            }
        }
        return result
    }
    return ArrayList()
}

fun ImageBitmap.cgwrapCanvas(): Canvas = Canvas(this)

@Composable
fun LabeledValueRow(title: String, value: String, modifier: Modifier) {
    // `SpaceBetween` puts the title at the start and the value at the end of the full-width row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title and the value share the same default text style.
        Text(title, style = AppTextStyle().toTextStyle())
        Text(value, style = AppTextStyle().toTextStyle())
    }
}

fun checkPositivePx(px: Int) {
    // Zero is rejected as well as negative values.
    if (px <= 0) {
        throw IllegalArgumentException("px must be > 0.")
    }
}

/**
 * Shows the title in bold, followed by ", " and the description.
 */
@Composable
fun TitleDescriptionText(title: String, descriptionResId: String, modifier: Modifier) {
    val text = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(title)
            // The separator sits inside the bold span, so ", " is bold too.
            append(", ")
        }
        append(descriptionResId)
    }
    Text(
        text,
        modifier = modifier,
        style = AppTextStyle(size = TextSize.tiny, color = TextColor.secondary).toTextStyle()
    )
}

/**
 * Compares [length] elements of [array] starting at [offset] with the elements of [other].
 */
fun rangeContentEquals(array: Array<out Any?>, offset: Int, length: Int, other: List<*>): Boolean {
    // A size mismatch returns false before any element is read, so an out-of-range `offset` is
    // only reached when the sizes match.
    if (length != other.size) {
        return false
    }
    for (index in 0 until length) {
        // Compares with `equals`; an `offset + index` past the array end throws
        // `ArrayIndexOutOfBoundsException`.
        if (array[offset + index] != other[index]) {
            return false
        }
    }
    return true
}

/**
 * Formats [length] elements of [array] starting at [offset]; an element that is [thisCollection]
 * itself is written as "(this Collection)".
 */
fun rangeContentToString(array: Array<out Any?>, offset: Int, length: Int, thisCollection: Collection<*>): String {
    // Sizes the buffer at about three chars per element plus the brackets; for example, length 4
    // starts with capacity 14. A length of 0 returns "[]".
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        // Uses identity, not equality, so a collection that holds itself does not recurse forever
        // while being formatted.
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

fun throwIfNull(value: Any?, message: String?) {
    if (value == null) {
        // The message may be null, which gives an exception without a message.
        throw NullPointerException(message)
    }
}

/**
 * Returns a cut corner for family 1 and a rounded corner for any other family.
 */
fun createCornerTreatment(cornerFamily: Int): CornerTreatment = when (cornerFamily) {
    // Family 0 and any unlisted family both produce the same rounded corner.
    0 -> RoundedCornerTreatment()
    1 -> CutCornerTreatment()
    else -> RoundedCornerTreatment()
}

/**
 * Forwards to the wrapper above with the receiver and the result typed as `Any?`.
 */
fun createCoroutineUninterceptedFrom(receiver: Any?, completion: Continuation<Any?>, block: suspend Any?.() -> Any?): Continuation<Unit> =
    block.createCoroutineUnintercepted(receiver, completion)

/**
 * Builds a `Style` from `Style2` positionally, so the argument order must match the `Style`
 * constructor. A missing icon style becomes an empty string, and the fifth argument is always
 * null. Each range bound is null when its range, bound or value is null; a value of another type
 * makes the cast throw `ClassCastException`.
 */
fun Style2.toStyle () = Style (
       this.name,
       this.category,
       this.group,
       this.icon.toProjectStyle() ?: "",
       null,
       this.originalGravity?.minimum?.value as Double?,
       this.originalGravity?.maximum?.value as Double?,
       this.finalGravity?.minimum?.value as Double?,
       this.finalGravity?.maximum?.value as Double?,
       this.ibu?.minimum?.value as Int?,
       this.ibu?.maximum?.value as Int?,
       this.color?.minimum?.value as Int?,
       this.color?.maximum?.value as Int?,
       this.abv?.minimum?.value as Double?,
       this.abv?.maximum?.value as Double?,
       this.harvestBrix?.minimum?.value as Double?,
       this.harvestBrix?.maximum?.value as Double?,
       this.sugarInHoney?.minimum?.value as Double?,
       this.sugarInHoney?.maximum?.value as Double?,
       this.potentialAlcohol?.minimum?.value as Double?,
       this.potentialAlcohol?.maximum?.value as Double?,
       this.totalAcid?.minimum?.value as Double?,
       this.totalAcid?.maximum?.value as Double?,
       this.phValue?.minimum?.value as Double?,
       this.phValue?.maximum?.value as Double?,
       this.alreNo?.minimum?.value as Double?,
       this.alreNo?.maximum?.value as Double?,
       this.colorImpression,
       this.clarityImpression,
       this.perceivedMaltAromaAndFlavor,
       this.perceivedHopAromaAndFlavor,
       this.perceivedBitterness,
       this.fermentation,
       this.body,
       this.notes
)

/**
 * Preallocates the list to the input size and keeps the input order.
 */
fun List<Style2>.toList(): ArrayList<Style> {
    val destination = ArrayList<Style> (size)

    for (item in this) destination.add (item.toStyle())
    return destination
}

/**
 * Maps a metadata visibility to its descriptor visibility; null and unknown values become private.
 */
fun toVisibilityValue(visibility: Visibility?): VisibilityValue = when (visibility) {
    // `else` covers null and any visibility not listed, both mapping to private.
    Visibility.INTERNAL -> Visibilities.INTERNAL
    Visibility.PRIVATE -> Visibilities.PRIVATE
    Visibility.PRIVATE_TO_THIS -> Visibilities.PRIVATE_TO_THIS
    Visibility.PROTECTED -> Visibilities.PROTECTED
    Visibility.PUBLIC -> Visibilities.PUBLIC
    Visibility.LOCAL -> Visibilities.LOCAL
    else -> Visibilities.PRIVATE
}

/**
 * Delegates to the Compose `Constraints` factory of the same name.
 */
fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
    Constraints.fitPrioritizingHeight(minWidth, maxWidth, minHeight, maxHeight)

/**
 * Delegates to the Compose `Constraints` factory of the same name.
 */
fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
    Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight)

/**
 * Provides access to a [DrawableRes] the app
 *
 * @param context Used to find the drawable
 * @param resourceId Finds the image with this id
 */
fun drawable(context: Context, @DrawableRes resourceId: Int): Drawable? =
    AppCompatResources.getDrawable(context, resourceId)

/**
 * Checks whether the package named [content] is installed on the device.
 * Returns false as well when no activity can handle a view intent.
 *
 * @param content      The package name to look up.
 *
 * @return             True if the package is installed, else false.
 */
fun Context.isContentInstalled(
    content: String?
): Boolean = if (content == null) false
             else with (Intent (Intent.ACTION_VIEW).resolveActivity (packageManager)) {
                    // A null result means no activity resolved the bare view intent, and the
                    // function returns false without looking up the package.
                    if (this == null) false
                    else           try {
                                        // Flags 0 asks for basic package info only; a missing
                                        // package throws `NameNotFoundException`.
                                        packageManager.getPackageInfo (content, 0)
                                        true    // if we reached this line the package is installed on the device.
                                   }
                                   catch (e: PackageManager.NameNotFoundException) {
                                         // Logs at debug level with the exception, then reports
                                         // the package as absent.
                                         Log.d("isPackageInstalled", "Package not found: $content with error: $e")
                                         false
                                   }
            }

/**
 * Returns 1 to 4 for the projection kinds, 1 when [kind] is null.
 */
fun toProjectionCode(kind: ProjectionKind?): Int = when (kind) {
    // IN and null both give 1, so the code alone cannot tell them apart.
    ProjectionKind.IN -> 1
    ProjectionKind.OUT -> 2
    ProjectionKind.INV -> 3
    ProjectionKind.STAR -> 4
    else -> 1
}

/**
 * Any failure, such as a missing asset, yields null instead of throwing. `use` closes the stream,
 * and the bytes are decoded as UTF-8.
 */
fun Context.ReadFromAssets(fileName: String): String? = runCatching {
    assets.open  (fileName)
          .use   { it.readBytes().decodeToString() }
}.getOrNull()

/**
 * `useLines` closes the reader after the last line, so the reader cannot be used after this call.
 */
fun BufferedReader.readLines(): ArrayList<String> =
        ArrayList<String>().apply { useLines { lines ->
                lines.forEach { line ->
                        add(line)
                }
        }}

/**
 * The holder keeps saveable state for keyed content across recomposition and configuration
 * changes.
 */
@Composable
fun rememberStateHolder(): SaveableStateHolder = rememberSaveableStateHolder()

fun Array<Any?>.resetRange(fromIndex: Int, toIndex: Int) {
    // `fromIndex` is inclusive and `toIndex` exclusive; when `fromIndex >= toIndex` nothing
    // changes.
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

/**
 * Only a `MaterialShapeDrawable` background is changed; this calls the drawable's own
 * `setElevation(Float)`, not the `View`-based extension below.
 */
fun setBackgroundCornerSize(view: ViewGroup, elevation: Float) {
    (view.background as? MaterialShapeDrawable)?.setElevation(elevation)
}

/**
 * Gives the drawable the summed elevation of the view's parents when its elevation overlay is enabled.
 */
fun MaterialShapeDrawable.setElevation(view: View) {
    // With the overlay disabled, `parentAbsoluteElevation` is left unchanged.
    if (isElevationOverlayEnabled) {
        var parent = view.parent
        var elevation = 0f
        // The walk stops at the first parent that is not a `View`, such as the view root. For
        // example, parents at 4f and 2f give 6f.
        while (parent is View) {
            elevation += ViewCompat.getElevation(parent)
            parent = parent.parent
        }
        parentAbsoluteElevation = elevation
    }
}

fun applyBackgroundShape(view: ViewGroup) {
    (view.background as? MaterialShapeDrawable)?.let {
        // Resolves to the extension above, since no member takes a `View`; any other background
        // type is skipped.
        it.setElevation(view)
    }
}

fun Drawable.tint(int: Int) {
    // The color int replaces any earlier tint on this drawable.
    setTint(int)
}
