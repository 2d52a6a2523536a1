/*
 * Holds a DrareFenState reducer, a package-signature lookup and two static helpers. One helper
 * builds a SizedBuffer with a clamped size. The other finds a range around a collapsed cursor,
 * either by code points with surrogate checks or by plain char offsets, widens it over every
 * ImeSpan it touches and deletes that inside a batch edit. No state is shared between them.
 */
package app.text

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.text.Editable
import android.text.Selection
import app.drarefen.DrareFenState
import app.drarefen.UpdateDrareFen
import app.state2.Reducer
import okio.Buffer
import w2.ImeSpan
import y2.BatchEditConnection
import zb.SizedBuffer

open class AppUtils : Reducer<DrareFenState, UpdateDrareFen> {
    /**
     * The new state holds only event.drareFen and no effect is produced, so the previous state is
     * discarded.
     */
    override fun reduce(previousState: DrareFenState, event: UpdateDrareFen): Pair<DrareFenState, Nothing?> {
        @Suppress("REDUNDANT_ELSE_IN_WHEN", "USELESS_IS_CHECK")
        return when (event) {
            is UpdateDrareFen -> {
                Pair(DrareFenState(drareFen = event.drareFen), null)
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // GET_SIGNATURES asks for the signing certificates; getPackageInfo throws
        // NameNotFoundException for a package that is not installed.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    companion object {
        @JvmStatic
        fun createBuffer(capacityHint: Int): SizedBuffer {
            // Clamps the hint to the range 4096 to 1048576: a hint of 100 gives 4096, 10000 stays
            // 10000 and 2000000 gives 1048576.
            val min = Math.min(1048576, Math.max(4096, capacityHint))
            return SizedBuffer(Buffer(), min)
        }

        @JvmStatic
        fun deleteSpansAroundCursor(
            inputConnection: BatchEditConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            shouldDeleteComposingText: Boolean
        ): Boolean {
            // A null editable or a negative length returns false and nothing is deleted.
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var start = Selection.getSelectionStart(editable)
                var end = Selection.getSelectionEnd(editable)
                // Only a collapsed cursor at a valid position is handled; a selection range
                // returns false.
                if (start != -1 && end != -1 && start == end) {
                    if (shouldDeleteComposingText) {
                        // Step back by code points; an unpaired surrogate gives -1.
                        var remaining = Math.max(beforeLength, 0)
                        var length: Int = editable.length
                        var foundSurrogateUnit = false
                        var newStart = -1
                        // remaining counts code points, not chars. For the text a, then a
                        // surrogate pair, then b, with the cursor at 4 and beforeLength 2, the
                        // walk passes b and both halves of the pair and ends with newStart 1.
                        if (start >= 0 && length >= start && remaining >= 0) {
                            while (true) {
                                if (remaining == 0) {
                                    newStart = start
                                    break
                                }
                                start--
                                if (start < 0) {
                                    // Running past the start clamps to 0, unless a low surrogate
                                    // is still waiting for its high half.
                                    if (!foundSurrogateUnit) {
                                        newStart = 0
                                    }
                                    break
                                }
                                val charAt = editable[start]
                                // After a low surrogate, the earlier char must be its high
                                // surrogate for the pair to count as one code point.
                                if (foundSurrogateUnit) {
                                    if (!Character.isHighSurrogate(charAt)) {
                                        break
                                    }
                                    remaining--
                                    foundSurrogateUnit = false
                                    continue
                                }
                                if (!Character.isSurrogate(charAt)) {
                                    remaining--
                                    continue
                                }
                                // A high surrogate met first has no low half in this direction, so
                                // the walk stops with -1.
                                if (Character.isHighSurrogate(charAt)) {
                                    break
                                }
                                foundSurrogateUnit = true
                            }
                        }
                        start = newStart
                        // Step forward by code points in the same way.
                        remaining = Math.max(afterLength, 0)
                        length = editable.length
                        foundSurrogateUnit = false
                        var newEnd = -1
                        // Mirrors the backward walk: a high surrogate must be followed by a low
                        // one, and reaching the end clamps to length unless a pair is half read.
                        // Each successful step moves end past a whole code point.
                        if (end >= 0 && length >= end && remaining >= 0) {
                            while (true) {
                                if (remaining == 0) {
                                    newEnd = end
                                    break
                                }
                                if (end >= length) {
                                    if (!foundSurrogateUnit) {
                                        newEnd = length
                                    }
                                    break
                                }
                                val charAt = editable[end]
                                if (foundSurrogateUnit) {
                                    if (!Character.isLowSurrogate(charAt)) {
                                        break
                                    }
                                    remaining--
                                    end++
                                    foundSurrogateUnit = false
                                    continue
                                }
                                if (!Character.isSurrogate(charAt)) {
                                    remaining--
                                    end++
                                    continue
                                }
                                // A low surrogate met first is unpaired in this direction, so the
                                // walk stops with -1.
                                if (Character.isLowSurrogate(charAt)) {
                                    break
                                }
                                end++
                                foundSurrogateUnit = true
                            }
                        }
                        end = newEnd
                        // If either walk failed, false is returned before any span lookup.
                        if (start == -1 || end == -1) {
                            return false
                        }
                    } else {
                        // Plain char offsets clamped to the text: a cursor at 5 with beforeLength
                        // 10 starts at 0.
                        start = Math.max(start - beforeLength, 0)
                        end = Math.min(end + afterLength, editable.length)
                    }
                    val spans = editable.getSpans(
                        start,
                        end,
                        ImeSpan::class.java
                    )
                    // With no touching ImeSpan, nothing is deleted and false is returned.
                    // Otherwise the range widens to cover every such span fully, even beyond the
                    // computed offsets.
                    if (spans != null && spans.isNotEmpty()) {
                        for (imeSpan in spans) {
                            val spanStart = editable.getSpanStart(imeSpan)
                            val spanEnd = editable.getSpanEnd(imeSpan)
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }
                        val deleteStart: Int = Math.max(start, 0)
                        val deleteEnd = Math.min(end, editable.length)
                        // inputConnection must be non-null here or !! throws; the delete runs
                        // between beginBatchEdit and endBatchEdit.
                        inputConnection!!.beginBatchEdit()
                        editable.delete(deleteStart, deleteEnd)
                        inputConnection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }
    }
}
