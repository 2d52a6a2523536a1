/*
 * Empty throwable for a scan timeout; catch (Exception) will not catch it.
 */
package app.bluetooth.connection;

public final class ScanTimeoutException extends Throwable {
}
