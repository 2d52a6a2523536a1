/*
 * Provides a Comparator whose ordering is picked by urlType, with url holding the data that
 * ordering needs. The orderings cover region overlap, a string key function, a delegate comparator
 * with tie-breaks, toggle-group button state, Firestore document sort orders and a type order.
 * Passing a comparator fixes type 2, and passing a sort-order list fixes type 5 after the list is
 * checked for a key ordering. Each compare casts its arguments and url to the types its ordering
 * expects, so any mismatch throws ClassCastException.
 */
package util.compare

import android.util.Rational
import app.ui.layout.LayoutTreeNode
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.firebase.firestore.model.FieldPath
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.Values
import helpers.HashBuilder
import ordering.TypeOrder
import query.SortOrder
import semantics.SemanticsEntry
import support.CrashLogger

/** Comparator shared by several sort orders; [urlType] selects the order and [url] holds its data. */
class MultiComparator(@JvmField val url: Any?, @JvmField val urlType: Int) : Comparator<Any?> {

    constructor(comparator: Comparator<Any?>) : this(comparator, 2)

    constructor(list: List<SortOrder>) : this(checkKeyOrdering(list), 5)

    override fun compare(o1: Any?, o2: Any?): Int {
        when (urlType) {
            0 -> {
                val queryVicinityA = o1 as Rational
                val queryVicinityB = o2 as Rational
                val mapRegion = url as Rational
                val overlapA = BlacklistContinuation.computeAreaOverlapping(queryVicinityA, mapRegion)
                val overlapB = BlacklistContinuation.computeAreaOverlapping(queryVicinityB, mapRegion)
                // The arguments are swapped so that larger overlap sorts first: an overlap of 0.8
                // against 0.3 returns a negative value.
                return compareValues(overlapB, overlapA)
            }

            1 -> {
                // Compares the string forms of the keys, so keys 10 and 9 order as "10" before
                // "9"; null arguments throw through !!.
                val keyOf = url as (Any?) -> Any?
                return compareValues(keyOf(o1!!).toString(), keyOf(o2!!).toString())
            }

            2 -> {
                var result = (url as Comparator<Any?>).compare(o1, o2)
                // When the delegate reports a tie, the layout nodes' tree order decides.
                if (result == 0) {
                    val valueA = (o1 as SemanticsEntry).layoutNode
                    val valueB = (o2 as SemanticsEntry).layoutNode
                    result = LayoutTreeNode.treeComparator.compare(valueA, valueB)
                }
                return result
            }

            3 -> {
                // url must itself be a MultiComparator; ties fall back to the entry ids, so
                // entries with equal ids compare as 0.
                val result = (url as MultiComparator).compare(o1, o2)
                return if (result == 0) {
                    compareValues((o1 as SemanticsEntry).id, (o2 as SemanticsEntry).id)
                } else {
                    result
                }
            }

            4 -> {
                val firstViewport = o1 as MaterialButton
                val lastViewport = o2 as MaterialButton
                // false sorts before true, so unchecked buttons come first, then unpressed ones,
                // then those with a lower child index.
                var result = firstViewport.isChecked.compareTo(lastViewport.isChecked)
                if (result == 0) {
                    result = firstViewport.isPressed.compareTo(lastViewport.isPressed)
                    if (result == 0) {
                        val group = url as MaterialButtonToggleGroup
                        result = group.indexOfChild(firstViewport).compareTo(group.indexOfChild(lastViewport))
                    }
                }
                return result
            }

            5 -> {
                val docA = o1 as MutableDocument
                val docB = o2 as MutableDocument
                for (item in url as List<*>) {
                    val fieldOrder = item as SortOrder
                    val comp: Int
                    // A sort order on the key path compares document keys instead of field values
                    // from the document data.
                    if (fieldOrder.field == FieldPath.KEY_PATH) {
                        comp = HashBuilder.directionModifier(fieldOrder.direction) * docA.key.compareTo(docB.key)
                    } else {
                        val valueA = docA.data.get(fieldOrder.field)
                        val valueB = docB.data.get(fieldOrder.field)
                        CrashLogger.assertTrue(
                            valueA != null && valueB != null,
                            "Trying to compare documents on fields that don't exist."
                        )
                        comp = HashBuilder.directionModifier(fieldOrder.direction) * Values.compare(valueA, valueB)
                    }
                    // The first sort order that differs decides the result; 0 is returned only
                    // when all listed orders compare equal.
                    if (comp != 0) {
                        return comp
                    }
                }
                return 0
            }

            else -> {
                val typeOrder = url as TypeOrder
                // Example: orders 2 and 5 give -3. Equal orders fall back to comparing class
                // names, so two objects of the same class compare as 0.
                val difference = typeOrder.orderOf(o1) - typeOrder.orderOf(o2)
                return if (difference == 0) o1!!.javaClass.name.compareTo(o2!!.javaClass.name) else difference
            }
        }
    }

    companion object {
        /**
         * Throws unless at least one sort order is on the key path. Once hasKey becomes true it
         * stays true, and the list is returned unchanged.
         */
        private fun checkKeyOrdering(fieldOrders: List<SortOrder>): List<SortOrder> {
            var hasKey = false
            val i: Iterator<*> = fieldOrders.iterator()
            while (i.hasNext()) {
                val o = i.next() as SortOrder
                if (hasKey || o.field == FieldPath.KEY_PATH) {
                    hasKey = true
                }
            }
            if (!hasKey) {
                throw IllegalArgumentException("QueryComparator needs to have a key ordering")
            }
            return fieldOrders
        }
    }
}
