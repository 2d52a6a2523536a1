/*
 * Empty abstract ScanError subtype; MissingPermissions is the shown subclass that carries details.
 */
package app.bluetooth.connect;

public abstract class PermissionError extends ScanError {
}
