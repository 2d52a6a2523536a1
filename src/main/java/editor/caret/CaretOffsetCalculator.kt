package editor.caret

import textlayout.CursorLookup
import textlayout.LineLookup

/**
 * Caches the last computed horizontal caret offset and returns it while the requested
 * position has not changed. The cached offset can also be increased by the result of a
 * suspending transform, see [addOffset].
 */
class CaretOffsetCalculator {

    /**
     * Holds a transform or a CursorLookup, depending on the constructor; each method casts to its
     * own type and throws ClassCastException on the other.
     */
    @JvmField
    val target: Any

    /**
     * Cache key from caretOffset; -1 never matches a key built from a non-negative offset, so the
     * first lookup always computes.
     */
    @JvmField
    var cachedIndex: Int

    @JvmField
    var cachedOffset = 0f

    constructor(index: Int, transform: suspend (Float) -> Float) {
        cachedIndex = index
        target = transform
    }

    constructor(layout: CursorLookup) {
        target = layout
        cachedIndex = -1
    }

    fun caretOffset(
        offset: Int,
        isCaretAnimation: Boolean,
        cacheResult: Boolean,
        shouldReturnStartInclusive: Boolean
    ): Float {
        val layout = target as CursorLookup
        // Leaves the low two bits free for the relation code, e.g. offset 5 gives 20. Offsets of
        // 2^29 or more overflow.
        val baseIndex = offset shl 2
        // True when the offset lies on the start or the end of its line.
        val needInclusive = if (isCaretAnimation) {
            val line = LineLookup.findParagraphStart(layout.textLayout, offset, isCaretAnimation)
            val lineStart = layout.textLayout.getLineStart(line)
            val lineEnd = layout.getParagraphEnd(line)
            offset == lineStart || offset == lineEnd
        } else {
            false
        }

        // The cache key combines the offset with the line-boundary flag and the requested coordinate.
        val index = baseIndex + run {
            // Codes 0 to 3 keep previous and next coordinates, on or off a line boundary, under
            // distinct keys: offset 5, previous, off boundary gives 21.
            val relation = if (shouldReturnStartInclusive) {
                if (needInclusive) 0 else 1
            } else {
                if (needInclusive) 2 else 3
            }
            relation
        }

        if (cachedIndex == index) {
            return cachedOffset
        }

        val coordinate = if (shouldReturnStartInclusive) {
            layout.getPrevCursorCoordinate(offset, isCaretAnimation)
        } else {
            layout.getNextCursorCoordinate(offset, isCaretAnimation)
        }

        // Without cacheResult the old entry stays, so a one-off query does not evict it.
        if (cacheResult) {
            cachedIndex = index
            cachedOffset = coordinate
        }

        return coordinate
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun addOffset(delta: Float) {
        val transform = target as suspend (Float) -> Float
        val added = transform(delta)
        // Adds to the cached value without changing cachedIndex, so a later hit returns the
        // shifted offset.
        cachedOffset += added
    }
}
