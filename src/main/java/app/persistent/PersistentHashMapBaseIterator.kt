/*
 * Walks a hash trie depth first using a preallocated stack of TrieNodeIterationState, one per
 * level, where index names the level whose state points at the next entry. Each node buffer holds
 * entries first, two slots per pair, in a region sized from its bitmap, and child nodes after
 * that. findNextLeaf descends into children, while moveToNextEntry climbs back up when a level
 * runs out. hasNext becomes false once the whole stack has been unwound.
 */
package app.persistent

abstract class PersistentHashMapBaseIterator(
    root: TrieNode,
    val path: Array<TrieNodeIterationState>
) : Iterator<Any?> {

    var hasNext = true
    var index = 0

    init {
        // The entry region spans bitmap.countOneBits() * 2 slots; a bitmap with 3 set bits gives 6
        // slots for 3 key/value pairs.
        path[0].reset(root.buffer, root.bitmap.countOneBits() * 2, 0)
        index = 0
        moveToNextEntry()
    }

    fun moveToNextEntry() {
        val currentIndex = index
        val currentElement = path[currentIndex]
        if (currentElement.index < currentElement.size) return

        var i = currentIndex
        while (i > -1) {
            var leafIndex = findNextLeaf(i)
            if (leafIndex == -1) {
                val state = path[i]
                if (state.index < state.buffer.size) {
                    state.index++
                    leafIndex = findNextLeaf(i)
                }
            }
            if (leafIndex != -1) {
                index = leafIndex
                return
            }
            // Advancing the parent's index steps it past the child just exhausted, so the next
            // pass one level up looks at its following slot.
            if (i > 0) {
                val previous = path[i - 1]
                previous.index++
            }
            path[i].reset(TrieNode.EMPTY.buffer, 0, 0)
            i--
        }
        hasNext = false
    }

    fun findNextLeaf(level: Int): Int {
        val state = path[level]
        val idx = state.index
        if (idx < state.size) return level
        if (idx < state.buffer.size) {
            val childNode = state.buffer[idx] as TrieNode
            // Below level 6 the child is a collision node whose whole buffer holds entries
            if (level == 6) {
                path[level + 1].reset(childNode.buffer, childNode.buffer.size, 0)
            } else {
                path[level + 1].reset(childNode.buffer, childNode.bitmap.countOneBits() * 2, 0)
            }
            return findNextLeaf(level + 1)
        }
        return -1
    }

    override fun hasNext(): Boolean = hasNext

    override fun next(): Any? {
        if (!hasNext) throw NoSuchElementException()
        val value = path[index].next()
        moveToNextEntry()
        return value
    }
}
