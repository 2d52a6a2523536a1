/*
 * Exactly two values, with no third state for a connection whose status is unknown.
 */
package app.data.sync

/** Whether the device has a usable network connection (the app's network observer reports each change). */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
}
