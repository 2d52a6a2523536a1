/*
 * Implementers supply updatedAt's storage; setTimestamp's default only assigns it, null included.
 */
package app.brewing.project

/** Holds an `updatedAt` timestamp. */
interface Timestamped {
    var updatedAt: Long?

    /** Records the timestamp. */
    fun setTimestamp(timestamp: Long?) {
        updatedAt = timestamp
    }
}
