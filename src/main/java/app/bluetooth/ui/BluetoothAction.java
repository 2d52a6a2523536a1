/*
 * Common abstract base that makes each subclass here an Action.
 */
package app.bluetooth.ui;

import app.state2.Action;

public abstract class BluetoothAction implements Action {
}
