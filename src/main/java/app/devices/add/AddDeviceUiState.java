/*
 * An abstract marker type that places add-device states under the UiState interface.
 */
package app.devices.add;

import app.state2.UiState;

public abstract class AddDeviceUiState implements UiState {
}
