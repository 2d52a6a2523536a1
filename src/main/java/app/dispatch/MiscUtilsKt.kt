/*
 * Small top-level helpers for the dispatch code. They cover parameter null checks that report a
 * caller-supplied name, Bundle key lookups, short Compose group steps, string joins in fixed
 * orders, a hash mix and a name lookup for constraint anchor types. Most are inline, so their
 * bodies are copied into each caller. The Composer helpers all go through end() at the bottom of
 * the file, which closes a node or a replace group depending on its flag.
 */
@file:JvmName("MiscUtilsKt")

package app.dispatch

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavController
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

/**
 * Scope is checked before entry, so when both are null the NullPointerException names scopeName;
 * the converted number is not kept.
 */
fun checkParams(number: Number, scope: AnimatedVisibilityScope?, scopeName: String?, entry: BackStackEntry?, entryName: String?) {
    number.toInt()
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(entry, entryName)
}

/**
 * Adds offset before multiplying, and Int overflow wraps. For example, 0.0 hashes to 0, so offset
 * 3 and factor 31 give 93.
 */
fun hashCombine(value: Double, offset: Int, factor: Int): Int {
    return (value.hashCode() + offset) * factor
}

/**
 * Only zero counts as failure and any other flag passes; a null message becomes the text "null".
 */
inline fun checkNotNullWithMessage(flag: Int, message: String?) {
    if (flag == 0) {
        throw NullPointerException(message.toString())
    }
}

/**
 * containsKey unparcels the bundle, so the class loader is set first to let classes stored in it
 * resolve; a null bundle fails in the parameter check before the !! is reached.
 */
inline fun bundleHasKeyWithLoader(bundle: Bundle?, bundleName: String?, type: Class<*>, key: String?): Boolean {
    Intrinsics.checkNotNullParameter(bundle, bundleName)
    bundle!!.classLoader = type.classLoader
    return bundle.containsKey(key)
}

/**
 * The value is only null-checked and plays no part in the lookup.
 */
inline fun bundleHasKeyChecked(bundle: Bundle?, bundleName: String?, value: String?, valueName: String?, key: String?): Boolean {
    Intrinsics.checkNotNullParameter(bundle, bundleName)
    Intrinsics.checkNotNullParameter(value, valueName)
    return bundle!!.containsKey(key)
}

/**
 * Closes three levels in the order given, and each flag picks endNode over endReplaceGroup when
 * true.
 */
inline fun updateAll(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
    composer.end(first)
    composer.end(second)
    composer.end(third)
}

/**
 * Closes the current group and opens a replace group keyed by key before reading the state, so the
 * caller must later close that group to keep the composer balanced.
 */
inline fun stateValue(composer: Composer, flag: Boolean, key: Int, state: State<*>): Any? {
    composer.end(flag)
    composer.startReplaceGroup(key)
    return state.value
}

inline fun <T> emitGroup(hash: Int, composer: Composer, key: Int, noinline block: T.(Int) -> Unit) {
    composer.updateRememberedValue(hash)
    composer.apply(key, block)
}

/**
 * Follows the same close-then-open pattern as stateValue, but returns the value remembered in the
 * new group's slot.
 */
inline fun rememberedValue(composer: Composer, flag: Boolean, key: Int): Any? {
    composer.end(flag)
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

/**
 * changed compares the controller with the value stored in the current slot and records it, so
 * true means the instance differs from the previous composition.
 */
inline fun changedInstance(composer: Composer, flag: Boolean, key: Int, controller: NavController?): Boolean {
    composer.end(flag)
    composer.startReplaceGroup(key)
    return composer.changed(controller)
}

inline fun newNothingException(message: String?): RuntimeException {
    return IllegalStateException(message) // kotlin's KotlinNothingValueException is internal
}

/**
 * Null parts are appended as "null", so (null, "x") gives "nullx".
 */
inline fun newBuilderWith(first: String?, second: String?): StringBuilder {
    val sb = StringBuilder();
    sb.append(first);
    sb.append(second);
    return sb
}

inline fun appendFourStrings(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * Kotlin string concatenation turns a null operand into "null", so ("a", null) gives "anull".
 */
inline fun concatPair(first: String?, second: String?): String {
    return first + second
}

inline fun concatTriple(
    first: String,
    second: String?,
    third: String?
): String {
    return StringBuilder(first).append(second).append(third).toString()
}

/**
 * Mutates the builder it is given and returns its whole content. For example, a builder holding
 * "w=" with 1.5f and 'x' gives "w=1.5x".
 */
fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value).append(suffix);
    return builder.toString()
}

inline fun concatThree(first: String?, second: String?, third: String?): String {
    return first + second + third
}

/**
 * Order is prefix, first, separator, second, so ("size ", 3, 4, "x") gives "size 3x4".
 */
inline fun concatWithInts(prefix: String, first: Int, second: Int, separator: String?): String {
    return StringBuilder(prefix).append(first).append(separator).append(second).toString()
}

inline fun appendLongAndString(value: Long, suffix: String?, builder: StringBuilder): String {
    builder.append(value).append(suffix);
    return builder.toString()
}

inline fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
    builder.append(value).append(suffix);
    return builder.toString()
}

/**
 * Copies into a fresh HashMap so that later changes to the source do not show through; writes to
 * the result throw UnsupportedOperationException.
 */
inline fun unmodifiableCopy(map: HashMap<*, *>): Map<*, *> {
    return Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
}

// Maps a 1-based constraint anchor type to its name
fun anchorTypeName(type: Int): String {
    // Any value outside 1..9 throws NullPointerException. For example, 3 returns "TOP" and 0
    // throws.
    return when (type) {
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> throw NullPointerException()
    }
}

/** The end of the group or node a lowered composable opened (ComposerImpl's end(isNode)). */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
