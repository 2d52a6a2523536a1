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
}
