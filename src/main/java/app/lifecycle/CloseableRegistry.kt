/*
 * Keeps AutoCloseable objects in a set guarded by one lock; if the volatile isClosed flag is
 * already set, a newly added object is closed at once rather than stored.
 */
package app.lifecycle

class CloseableRegistry {
    private val lock = SynchronizedLock()
    private val keyedCloseables = mutableMapOf<String, AutoCloseable>()
    private val closeables = mutableSetOf<AutoCloseable>()

    @Volatile
    private var isClosed = false

    fun addCloseable(closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable)
        } else {
            synchronized(lock) { closeables.add(closeable) }
        }
    }

    companion object {
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                // Wrapping makes any checked failure from close unchecked for callers; a null
                // argument does nothing.
                throw RuntimeException(e)
            }
        }
    }
}
