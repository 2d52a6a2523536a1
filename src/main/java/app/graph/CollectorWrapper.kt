/*
 * A single stateless UI event with one shared instance.
 */
package app.graph

/**
 * The event EventCollector sends when the batch has an original gravity: the reducer then offers
 * (and selects) the ABV mode. (Missing from the tree; written from its users.)
 */
class CollectorWrapper private constructor() : UiEvent() {
    companion object {
        /**
         * Exposed as a static field so Java code reads it without going through Companion.
         */
        @JvmField
        val database = CollectorWrapper()
    }
}
