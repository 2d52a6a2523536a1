/*
 * Empty throwable for a failed scan; catch (Exception) will not catch it.
 */
package app.bluetooth.connection;

public final class ScanFailedException extends Throwable {
}
