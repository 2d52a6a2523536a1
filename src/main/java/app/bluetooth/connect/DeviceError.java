/*
 * Empty abstract base type with no state or methods.
 */
package app.bluetooth.connect;

public abstract class DeviceError {
}
