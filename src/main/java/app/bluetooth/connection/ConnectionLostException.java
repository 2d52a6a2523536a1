/*
 * Empty throwable for a lost connection; catch (Exception) will not catch it.
 */
package app.bluetooth.connection;

public final class ConnectionLostException extends Throwable {
}
