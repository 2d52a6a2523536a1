/*
 * Orders pairs of values in one of about twenty ways, picked once by the integer given at
 * construction. Each branch casts both arguments to the one type it expects, so a comparator must
 * only be used on collections of that type. Some branches sort descending by swapping left and
 * right, and several break ties with a second key.
 */
package app.dispatch

import android.util.Size

import app.files.FileNames
import app.lists.IndexedItem
import app.nav.SortableItem
import app.order.Ordering
import app.pairs.NumberPair
import app.query.OrderItem
import app.sync.IndexEntry
import app.ui.DrawNode
import app.versions.VersionedItem

import java.io.File

/** `Comparator` whose ordering is chosen by [shapeIndex]. */
class SortComparator(
    val shapeIndex: Int,
) : Comparator<Any?> {
    override fun compare(
        left: Any?,
        right: Any?,
    ): Int =
        when (shapeIndex) {
            // Ascending by route.
            0 -> (left as AddBatchScreen).route.compareTo((right as AddBatchScreen).route)
            1 -> run {
                @Suppress("UNCHECKED_CAST")
                (left as Comparable<Any?>).compareTo(right)
            }
            // Compares the integer before the first colon, so "10:b" sorts after "9:a"; a string
            // without a colon is parsed whole.
            2 -> run {
                val num1 = (left as String).split(":")[0]
                val num2 = (right as String).split(":")[0]
                Integer.parseInt(num1) - Integer.parseInt(num2)
            }
            // Arguments are swapped, so newer files sort first.
            3 -> (right as File).lastModified() compareTo (left as File).lastModified()
            4 -> (left as SortableItem).key.compareTo((right as SortableItem).key)
            5 -> compareValues((left as androidx.compose.runtime.P).b, (right as androidx.compose.runtime.P).b)
            6 -> (left as com.google.firebase.firestore.model.h).a(right as com.google.firebase.firestore.model.h)
            7 -> com.google.firebase.firestore.model.b_2.b(left as com.google.firebase.firestore.model.k_2)
                .a(com.google.firebase.firestore.model.b_2.b(right as com.google.firebase.firestore.model.k_2))
            8 -> (left as OrderItem).key.compareTo((right as OrderItem).key)
            9 -> run {
                // Shorter arrays sort first; equal lengths compare byte by byte as signed values,
                // so 0x7F sorts after 0x80 (which is -128).
                val bArr1 = left as ByteArray
                val bArr2 = right as ByteArray
                if (bArr1.size == bArr2.size) {
                    for (i in bArr1.indices) {
                        val b1 = bArr1[i]
                        val b2 = bArr2[i]
                        if (b1 != b2) {
                            return b1 - b2
                        }
                    }
                    0
                } else {
                    bArr1.size - bArr2.size
                }
            }
            // Descending by file name.
            10 -> (right as File).name.compareTo((left as File).name)
            // Only the first FileNames.prefixLength characters are compared, so names sharing that
            // prefix tie.
            11 -> run {
                compareValues(
                    (left as File).name.substring(0, FileNames.prefixLength),
                    (right as File).name.substring(0, FileNames.prefixLength),
                )
            }
            12 -> run { (left as IndexedItem).index compareTo (right as IndexedItem).index }
            // Lower zIndex first; equal zIndex falls back to placeOrder.
            13 -> run {
                val z0 = (left as DrawNode).nodes.outerCoordinator.zIndex
                val z02 = (right as DrawNode).nodes.outerCoordinator.zIndex
                if (z0 == z02) {
                    compareValues(left.placeOrder(), right.placeOrder())
                } else {
                    java.lang.Float.compare(z0, z02)
                }
            }
            // Widths are widened to Long before multiplying, and signum reduces the difference to
            // -1, 0 or 1, so 640x480 (307200) against 1920x1080 (2073600) gives -1.
            14 -> run {
                val size1 = left as Size
                val size2 = right as Size
                java.lang.Long.signum((size1.width.toLong() * size1.height) - (size2.width.toLong() * size2.height))
            }
            // Orders by the span second minus first of each pair, so (2, 7) with span 5 sorts
            // before (1, 10) with span 9.
            15 -> ((left as NumberPair).second as Number).toInt() - (left.first as Number).toInt() -
                (
                    ((right as NumberPair).second as Number).toInt() - (right.first as Number).toInt()
                )
            // Key first, then order on a tie.
            16 -> run {
                val a1 = left as IndexEntry
                val a2 = right as IndexEntry
                val compareTo = a1.key.compareWith(a2.key)
                if (compareTo == 0) Ordering.compare(a1.order, a2.order) else compareTo
            }
            // Same two keys as the previous branch in reverse priority: order first, key on a tie.
            17 -> run {
                val a1 = left as IndexEntry
                val a2 = right as IndexEntry
                val compareTo = Ordering.compare(a1.order, a2.order)
                if (compareTo == 0) a1.key.compareWith(a2.key) else compareTo
            }
            // Descending Long values.
            18 -> run { (right as Long) compareTo (left as Long) }
            19 -> run {
                val a1 = left as com.google.firebase.firestore.model.a_2
                val a2 = right as com.google.firebase.firestore.model.a_2
                val compare = java.lang.Long.compare(a1.d.a, a2.d.a)
                if (compare == 0) a1.b.compareTo(a2.b) else compare
            }
            else -> run {
                // Every unlisted index falls through to comparing VersionedItem order.
                Ordering.compare((left as VersionedItem).order, (right as VersionedItem).order)
            }
        }
}
