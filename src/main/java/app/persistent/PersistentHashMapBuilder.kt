/*
 * Provides a mutable map over a hash trie, starting from a PersistentHashMap and replacing root
 * with the result of TrieNode calls that receive the builder itself. The builder reads
 * replacedValue and size back after those calls. build returns the original map when root is
 * unchanged; otherwise it wraps the new root, stores it in node and takes a new ownership token.
 * modCount advances with each size update, so iterators can detect edits made behind them.
 */
package app.persistent

import B0.a_2
import B0.b_2
import Ib.h
import x0.c_2

open class PersistentHashMapBuilder(
    var node: PersistentHashMap
) : AbstractMutableMap<Any?, Any?>(), c_2 {

    var replacedValue: Any? = null
    var ownership: b_2 = b_2()
    var root: TrieNode = node.root
    var modCount: Int = 0
    override var size: Int = node.size

    override fun build(): PersistentHashMap {
        val result: PersistentHashMap
        if (root === node.root) {
            result = node
        } else {
            // Replacing the token means the built map and later builder edits never share the same
            // token instance.
            ownership = b_2()
            result = PersistentHashMap(root, size)
            node = result
        }
        return result
    }

    fun updateSize(value: Int) {
        size = value
        modCount++
    }

    override fun clear() {
        root = TrieNode.EMPTY
        updateSize(0)
    }

    override fun containsKey(key: Any?): Boolean {
        return root.containsKey(key.hashCode(), 0, key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = MapView(0, this)

    override fun get(key: Any?): Any? {
        return root.get(key.hashCode(), 0, key)
    }

    override val keys: MutableSet<Any?>
        get() = MapView(1, this)

    override fun put(key: Any?, value: Any?): Any? {
        // This is cleared before the call, so put returns null unless the trie call sets a
        // replaced value.
        replacedValue = null
        root = root.put(key.hashCode(), key, value, 0, this)
        return replacedValue
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        var result: PersistentHashMap? = from as? PersistentHashMap
        if (result == null) {
            val other = from as? PersistentHashMapBuilder
            result = other?.build()
        }

        if (result != null) {
            val mutator = a_2()
            mutator.a = 0
            val oldSize = size
            root = root.putAll(result.root, 0, mutator, this)
            val addedSize = result.size
            val removed = mutator.a
            // The size is derived rather than counted, with mutator.a reset to 0 beforehand and
            // subtracted from the sum. For example, 5 existing, 3 incoming and a count of 1 gives
            // 5 + 3 - 1 = 7.
            val newSize = oldSize + addedSize - removed
            // updateSize, and with it modCount, is skipped when the count does not change.
            if (oldSize != newSize) {
                updateSize(newSize)
                return
            }
        } else {
            // Maps that are not trie-backed fall back to AbstractMutableMap's putAll, which calls
            // put for each entry.
            super.putAll(from)
        }
    }

    override fun remove(key: Any?, value: Any?): Boolean {
        val oldSize = size
        var node = root.removeEntry(key.hashCode(), key, value, 0, this)
        // A null result from the trie is treated as an empty map.
        if (node == null) {
            node = TrieNode.EMPTY
        }
        root = node
        // The result reports removal by whether the trie call changed size, not by the returned
        // node.
        return oldSize != size
    }

    override val values: MutableCollection<Any?>
        get() = h(this, 1)

    override fun remove(key: Any?): Any? {
        replacedValue = null
        var node = root.removeKey(key.hashCode(), key, 0, this)
        if (node == null) {
            node = TrieNode.EMPTY
        }
        root = node
        return replacedValue
    }
}
