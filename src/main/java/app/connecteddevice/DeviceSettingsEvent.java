package app.connecteddevice;

import state.UiEvent;

/**
 * Base type of the UI events of the connected device screen.
 */
public abstract class DeviceSettingsEvent implements UiEvent {
}
