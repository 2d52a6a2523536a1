package pool

/**
 * A simple, non-thread-safe object pool backed by a fixed-size array.
 */
class ObjectPool {
    /**
     * Slots 0 until size hold pooled objects and every slot at or above size is null; the array
     * length is the fixed capacity.
     */
    val items: Array<Any?>
    var size = 0

    constructor() { items = arrayOfNulls(256) }
    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    /**
     * Takes the most recently released instance out of the pool, or returns null if the pool is empty.
     */
    fun acquire(): Any? { return if (size > 0) { val v = items[--size]; items[size] = null; v } else null }

    /**
     * Release an instance to the pool without checking whether it is already pooled.
     */
    fun release(element: BlacklistContinuation) {
        val i = size
        // When the pool is full the element is silently dropped rather than growing the array.
        if (i < items.size) { items[i] = element; size = i + 1 }
    }

    /**
     * Release a pooled object. Throws if the object is already in the pool.
     */
    fun releaseChecked(instance: Any): Boolean {
        val items = this.items
        // Identity comparison, so an equal but distinct object can still be pooled; this scan
        // costs O(size) per release.
        for (i in 0 until size) if (items[i] === instance) throw IllegalStateException("Already in the pool!")
        val index = this.size
        // Returns false instead of throwing when the pool is already at capacity.
        if (index < items.size) { items[index] = instance; size = index + 1; return true }
        return false
    }
}
