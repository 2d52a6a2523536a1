package app.instruments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.settings.SettingsRow
import com.jalrezo.masterapp.R

/** The instrument list's empty state (written from DeviceListScreen's call). */
@Composable
fun noDevices() = SettingsRow(stringResource(R.string.no_device_available))

/** The instrument list's last row: add an instrument (written from DeviceListScreen's call). */
@Composable
fun addDeviceButton(onAdd: () -> Unit) = SettingsRow(stringResource(R.string.add_new_device), onClick = onAdd)
