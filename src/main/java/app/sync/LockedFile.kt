/*
 * Pairs a process-wide lock per file name with an optional file lock.
 */
package app.sync

import app.chart.bridge.ChartBridge
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import locks.FileLock

class LockedFile(
    filename: String,
    withMonitor: Boolean
) {
    // One lock per file name, shared by every instance.
    val lock = synchronized(monitor) {
        // Synchronizing on monitor ensures that two instances for one name share a single lock.
        locksByFile.getOrPut(filename) { ReentrantLock() }
    }

    val file = if (withMonitor) FileLock(filename) else null

    companion object {
        val monitor = ChartBridge(13)
        val locksByFile = LinkedHashMap<String, ReentrantLock>()
    }
}
