package app.animation.visible

/**
 * The app-wide clock the entities and repositories stamp their rows with (createdAt, updatedAt,
 * deletedAt). Only the members the data layer calls are here.
 */
object AppSettingsHolder {
    /** The current time in milliseconds since the epoch. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** The current time in milliseconds since the epoch. */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** The current time in milliseconds since the epoch. */
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()

    /** The current time in milliseconds since the epoch (the support request's log cut-off counts back from it). */
    @JvmStatic
    fun getEventTimestamp(): Long = System.currentTimeMillis()
}
