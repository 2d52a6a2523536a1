package state

/** State of the connect home: a connection attempt running, and the count of unseen feed items. */
data class HomeState(
    val isConnecting: Boolean = false,
    val unseenFeedCount: Int? = null,
)

/** The home state before any scan, with [unseenFeedCount] unseen feed items. */
fun createHomeState(unseenFeedCount: Int): HomeState = HomeState(unseenFeedCount = unseenFeedCount)
