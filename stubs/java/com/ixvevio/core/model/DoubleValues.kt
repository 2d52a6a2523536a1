// Stand-in for the charting SDK's value list (com.ixvevio, a commercial SDK that no registry serves):
// a growable list of doubles with the members the app calls (size, add, getItemsArray, get).
package com.ixvevio.core.model

class DoubleValues(items: DoubleArray = DoubleArray(0)) {
    private var items: DoubleArray = items.copyOf()

    fun size(): Int = items.size

    fun add(value: Double) {
        items = items.copyOf(items.size + 1).also { it[items.size] = value }
    }

    operator fun get(index: Int): Double = items[index]

    fun getItemsArray(): DoubleArray = items

    override fun toString(): String = items.joinToString(prefix = "DoubleValues[", postfix = "]")
}
