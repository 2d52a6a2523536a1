/*
 * Wraps an int in an IntValueWrapper and emits it to the given collector.
 */
package app.data.repository

import app.state.IntValueWrapper
import kotlinx.coroutines.flow.FlowCollector

class IntEmitter {

  suspend fun emit(collector: FlowCollector<IntValueWrapper>, value: Int) {
    collector.emit(IntValueWrapper(value))
  }
}
