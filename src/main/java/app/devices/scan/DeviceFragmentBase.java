/*
 * Abstract base that adopts UiContract without adding any members.
 */
package app.devices.scan;

import app.state2.UiContract;

public abstract class DeviceFragmentBase implements UiContract {
}
