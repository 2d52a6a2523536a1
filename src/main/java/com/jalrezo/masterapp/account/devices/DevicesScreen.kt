/*
 * Shows the devices registered to the account and lets the user remove one, continue with
 * registering this device, or log out. The stateful entry point reads state and one-off effects
 * from DevicesViewModel. It turns effects into snackbars or navigation callbacks, then passes
 * plain state and lambdas to a stateless content composable. That composable shows either a
 * spinner or a lazy list of devices, with the continue and logout buttons below. Every click is
 * sent back to the view model, and the screen keeps no device state of its own.
 */
package com.jalrezo.masterapp.account.devices

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalrezo.masterapp.R
import app.ui.widgets.AppText
import components.LoadingIndicator as LoadingSpinner
import app.ui.widgets.PrimaryButton
import java.util.Date
import app.constants.Dimens
import typography.TextStyleDefaults as CustomTextStyle
import typography.TextSize as FontSizeType
import typography.TextWeight as FontWeightType
import typography.TextColor as TextColorType
import app.settings3.DateFormats

/**
 * The view model defaults to the Hilt-provided instance, so callers usually pass only the two
 * navigation callbacks.
 */
@Composable
fun RegisteredDevicesScreen(
    viewModel: DevicesViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onRegistered: () -> Unit,
) {
    // Collection runs only while the lifecycle is at least STARTED, so no state is gathered while
    // the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val effects = viewModel.effect
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on the effect flow, so collection starts once and restarts only if the view model
    // exposes a different flow object. It is cancelled when the screen leaves composition.
    LaunchedEffect(effects) {
        effects.collect { effect ->
            when (effect) {
                // showSnackbar suspends until the snackbar is dismissed or times out. Because
                // collect handles one effect at a time, a navigation effect sent after a message
                // waits until that snackbar is gone.
                DevicesReducer.Effect.CouldNotLoad, DevicesReducer.Effect.CouldNotRegisterDevice ->
                    snackbarHostState.showSnackbar(context.getString(R.string.error_message))
                is DevicesReducer.Effect.CouldNotDelete ->
                    snackbarHostState.showSnackbar(context.getString(R.string.error_message) + " " + effect.deviceName)
                // Logout is passed to the caller as a close request rather than handled here.
                DevicesReducer.Effect.Logout -> onClose()
                DevicesReducer.Effect.RegisteredDevice -> onRegistered()
            }
        }
    }

    // A list that has not loaded yet counts as zero devices. With a maximum of 3, a list of 3
    // devices sets the limit flag and a null list does not.
    RegisteredDevicesScreenContent(
        state = state,
        isLimitReached = (state.registeredDevices?.size ?: 0) >= viewModel.maximumAllowedDevices,
        snackbarHostState = snackbarHostState,
        removeDevice = { viewModel.onRemoveRegisteredDevice(it) },
        onContinueClicked = { viewModel.onContinueClicked() },
        onLogoutClicked = { viewModel.onLogoutClicked() },
    )
}

@Composable
internal fun RegisteredDevicesScreenContent(
    state: DevicesReducer.State,
    isLimitReached: Boolean,
    snackbarHostState: SnackbarHostState,
    removeDevice: (RegisteredDevice) -> Unit,
    onContinueClicked: () -> Unit,
    onLogoutClicked: () -> Unit,
) {
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorResource(R.color.backgroundScreen),
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // Only the list gets a weight. The spinner is shown in its place while loading.
            if (state.isLoading) {
                LoadingIndicator()
            } else {
                // weight(1f) gives the list the height left after the button column, which keeps
                // the buttons at the bottom however many rows there are.
                RegisteredDevicesList(
                    modifier = Modifier.weight(1f),
                    list = state.registeredDevices.orEmpty(),
                    removeDevice = removeDevice,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Continue stays disabled until a list has loaded and while a registration is
                // running. A loaded but empty list still enables it.
                ContinueButton(
                    enabled = !state.isRegistering && state.registeredDevices != null,
                    showBanner = isLimitReached,
                    onClick = onContinueClicked,
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Logout is blocked only during registration, so it still works while the list is
                // loading.
                LogoutButton(
                    enabled = !state.isRegistering,
                    onClick = onLogoutClicked,
                )
            }
        }
    }
}

/**
 * The limit banner is drawn inside the button, under its label, instead of as a separate message.
 */
@Composable
private fun ContinueButton(
    enabled: Boolean,
    showBanner: Boolean,
    onClick: () -> Unit,
) {
    PrimaryButton(
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AppText(text = stringResource(R.string.register_device_continue_button))
                if (showBanner) {
                    AppText(text = stringResource(R.string.register_device_limit_banner))
                }
            }
        },
        modifier = Modifier.fillMaxWidth(1f),
        enabled = enabled,
        onClick = { onClick() },
    )
}

@Composable
private fun LogoutButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Uses the secondary font colour so logout looks less prominent than the primary continue
    // button.
    TextButton(
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(R.color.fontSecond)
        ),
        contentPadding = PaddingValues(Dimens.buttonPadding, Dimens.buttonPadding, Dimens.buttonPadding, Dimens.buttonPadding),
    ) {
        AppText(
            stringResource(R.string.auth_logout_button),
            style = CustomTextStyle(fontSize = FontSizeType.small)
        )
    }
}

/**
 * Places the shared spinner at the top centre, pushed down by the standard content padding.
 */
@Composable
private fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = Dimens.contentPadding),
        contentAlignment = Alignment.TopCenter,
    ) {
        LoadingSpinner()
    }
}

/**
 * The caller's modifier comes first so its weight is kept, and the size and background are added
 * after it.
 */
@Composable
private fun RegisteredDevicesList(
    modifier: Modifier,
    list: List<RegisteredDevice>,
    removeDevice: (RegisteredDevice) -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = colorResource(R.color.backgroundScreen)
            ),
        contentPadding = PaddingValues(
            horizontal = Dimens.contentPadding,
            vertical = Dimens.contentPadding,
        )
    ) {
        // Rows are keyed by device id, so a row's state, including its animated delete button,
        // stays with its device when others are removed. Ids must be unique or LazyColumn fails.
        // The test tag uses the position, so tags shift after a removal.
        itemsIndexed(
            items = list,
            key = { _, device -> device.device.id },
        ) { index, item ->
            RegisteredDeviceItemView(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { testTag = "Registered_Devices_Row[$index]" },
                item = item,
                onRemoveClick = { removeDevice(item) },
            )
            // The gap goes only between rows. A single device has no spacer, and for three devices
            // there are two.
            if (index != list.lastIndex) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

@Composable
private fun RegisteredDeviceItemView(
    modifier: Modifier = Modifier,
    item: RegisteredDevice,
    onRemoveClick: () -> Unit
) {
    // SpaceBetween keeps the name and date on the left and the delete button on the far right.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier,
        ) {
            AppText(
                text = item.device.deviceName,
                style = CustomTextStyle(fontWeight = FontWeightType.headline),
            )

            // registeredAt is read as milliseconds since the epoch and formatted with the app-wide
            // date-time pattern.
            AppText(
                text = DateFormats.dateTimeFormat.format(Date(item.device.registeredAt)),
                style = CustomTextStyle(
                    fontWeight = FontWeightType.semiBold,
                    textColor = TextColorType.secondary,
                    fontSize = FontSizeType.tiny,
                ),
            )
        }
        // The delete button is hidden while the device's removal runs, and it fades in or out as
        // that flag changes.
        AnimatedVisibility(
            visible = !item.isLoading,
            label = "RegisteredDeviceItemView Button",
        ) {
            // The click forwards the whole RegisteredDevice to the view model through the list's
            // lambda.
            IconButton(
                onClick = onRemoveClick,
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = null,
                    tint = colorResource(R.color.colorError),
                )
            }
        }
    }
}
