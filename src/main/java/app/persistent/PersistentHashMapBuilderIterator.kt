/*
 * Iterates a PersistentHashMapBuilder while allowing removal. It snapshots the builder's modCount
 * and throws ConcurrentModificationException if the builder changed by other means. next records
 * the key at the current position before advancing. remove deletes that key from the builder,
 * rebuilds the path by walking down to the following key with seekKey, then resynchronizes
 * modCount.
 */
package app.persistent

import app.camera.utils.HashUtils
import java.util.ConcurrentModificationException

open class PersistentHashMapBuilderIterator(
    val builder: PersistentHashMapBuilder,
    buffer: Array<TrieNodeIterationState>
) : PersistentHashMapBaseIterator(builder.root, buffer), MutableIterator<Any?> {

    var modCount: Int = builder.modCount
    var canRemove: Boolean = false
    var lastKey: Any? = null

    override fun next(): Any? {
        if (builder.modCount != modCount) throw ConcurrentModificationException()
        if (!hasNext()) throw NoSuchElementException()
        val element = path[index]
        // The current slot holds the key of the pair about to be returned, so it is saved here for
        // a later remove.
        lastKey = element.buffer[element.index]
        canRemove = true
        return super.next()
    }

    override fun remove() {
        if (!canRemove) throw IllegalStateException()
        // If another entry follows, its key is captured before removal so the path can be rebuilt
        // to it in the new trie; with none left, only the removal is needed.
        if (hasNext) {
            if (!hasNext()) throw NoSuchElementException()

            val element = path[index]
            val oldKey = element.buffer[element.index]
            builder.remove(lastKey)
            seekKey(
                oldKey.hashCode(),
                builder.root,
                oldKey,
                0
            )
        } else {
            builder.remove(lastKey)
        }
        lastKey = null
        canRemove = false
        modCount = builder.modCount
    }

    fun seekKey(
        key: Int,
        node: TrieNode,
        targetKey: Any?,
        level: Int
    ) {
        val bitIndex = level * 5
        // Past the hash bits: collision node, scan its entries linearly
        if (bitIndex > 30) {
            val buffer = node.buffer
            path[level].reset(buffer, buffer.size, 0)
            while (path[level].buffer[path[level].index] != targetKey) {
                path[level].index += 2
            }
            index = level
            return
        }

        // The mask from HashUtils.indexFor at this level's bit offset decides whether the key sits
        // as an entry in this node or under a child.
        val mask = 1 shl HashUtils.indexFor(key, bitIndex)
        if (node.isEntryAt(mask)) {
            val entryIndex = node.entryIndex(mask)
            path[level].reset(
                node.buffer,
                node.bitmap.countOneBits() * 2,
                entryIndex
            )
            index = level
        } else {
            val nodeIdx = node.nodeIndex(mask)
            val nextNode = node.nodeAt(nodeIdx)
            // The parent state points at the child slot, so moveToNextEntry later resumes after
            // this subtree.
            path[level].reset(
                node.buffer,
                node.bitmap.countOneBits() * 2,
                nodeIdx
            )
            seekKey(key, nextNode, targetKey, level + 1)
        }
    }
}
