/*
 * Groups suspend helpers that feed a FlowCollector with session values: each one emits a single
 * value, forwards a whole flow, or hands a stored snapshot to a handler. Only invokeHandler reads
 * the two constructor values; the other methods depend only on their arguments and the log tag.
 */
package app.data.repository

import android.util.Log
import androidx.datastore.preferences.core.emptyPreferences
import app.connection.SessionState
import app.data.model.local.EmptyResult
import app.feed.SessionCollector
import app.holder.ValueHolder
import app.resource.ErrorState
import app.resource.IntValueWrapper
import app.resource.SessionData
import app.session.SessionHandler
import app.state.StateSnapshot
import app.ui.compose.FlowAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FirebaseSessionFlow(
    private val querySnapshot: ValueHolder?,
    private val error: SessionHandler?
) {

    /**
     * An empty list becomes ErrorState(EmptyResult) rather than a wrapped empty list, so
     * collectors see emptiness as an error state.
     */
    suspend fun emitList(flowCollector: FlowCollector<Any?>, dataList: List<Any?>) {
        // Check if the list is empty
        val emitValue = if (dataList.isEmpty()) {
            ErrorState(EmptyResult)
        } else {
            IntValueWrapper(dataList)
        }

        // Emit the determined value
        flowCollector.emit(emitValue)
    }

    // Falls back to empty preferences when the stored session data cannot be read
    suspend fun emitError(flowCollector: FlowCollector<Any?>, throwable: Throwable?) {
        Log.e(TAG, "Error reading stored session data.", throwable)
        flowCollector.emit(emptyPreferences())
    }

    /**
     * Returns false only for STATE_DISCONNECTED, so a caller using the result as a continue
     * condition stops right after the disconnect is emitted; a null state still returns true.
     */
    suspend fun emitState(flowCollector: FlowCollector<Any?>, sessionState: SessionState?): Boolean {
        flowCollector.emit(sessionState)
        return sessionState != SessionState.STATE_DISCONNECTED
    }

    suspend fun collectSession(flowCollector: FlowCollector<Any?>, sessionData: SessionData) {
        flowCollector.emitAll(
            FlowAdapter(
                SessionCollector(
                    sessionData
                )
            )
        )
    }

    suspend fun invokeHandler() {
        // Both constructor values must be non-null and the held value must be a StateSnapshot, or
        // this throws before the handler runs.
        val snapshot = querySnapshot!!.value as StateSnapshot

        error!!.invoke(
            snapshot
        )
    }

    companion object {
        private val TAG = "FirebaseSessionsRepo"
    }

}
