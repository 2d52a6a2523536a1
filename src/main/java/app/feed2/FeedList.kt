package app.feed2

import kotlinx.serialization.Serializable

/** The feed sheet's list route. */
@Serializable
data object FeedList : Feed2()
