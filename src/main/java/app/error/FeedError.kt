package app.error

/** A feed operation's failure (the feed detail's seen mark: FailedUpdating, FeedNotFound). */
abstract class FeedError
