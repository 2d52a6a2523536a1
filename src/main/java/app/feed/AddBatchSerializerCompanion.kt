package app.feed

/** The forced-feed stream's result when there is no unseen forced entry to show. */
object AddBatchSerializerCompanion
