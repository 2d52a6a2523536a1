/*
 * Builds a login control: a transparent text button that opens a dropdown menu of three sign-in
 * choices. Each choice closes the menu and then runs the caller's callback for that choice. The
 * menu's open state lives only inside LoginOptionsContent, so callers supply just the three
 * actions and never control whether the menu is shown.
 */
package app.account.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import shapes.AppShapes
import com.jalrezo.masterapp.R

/**
 * One dropdown menu row with its text in the body font color. Clicks go straight to onClick, so
 * closing the menu has to happen inside that callback.
 */
@Composable
fun LabeledButton(
    text: String,
    onClick: () -> Unit,
) {
    DropdownMenuItem(
        text = { Text(text) },
        onClick = onClick,
        colors = MenuDefaults.itemColors(
            textColor = colorResource(id = R.color.fontBody)
        ),
    )
}

@Composable
fun LoginOptionsContent(
    onClickLoginEmail: () -> Unit,
    onClickRegisterEmail: () -> Unit,
    onClickSignInWithApple: () -> Unit,
) {
    Box {
        // Held with remember inside the Box, so it survives recomposition but resets to closed
        // whenever this composable leaves the composition.
        var expanded by remember { mutableStateOf(false) }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            offset = DpOffset(0.dp, 0.dp),
            shape = AppShapes.dropdownMenu,
            containerColor = colorResource(id = R.color.backgroundSegmentedControlItem),
        ) {
            // Each item sets expanded to false before calling its callback, so the menu is already
            // closing when the action runs.
            LabeledButton(
                text = stringResource(id = R.string.authentication_view_button_register_with_email),
                onClick = {
                    expanded = false
                    onClickRegisterEmail()
                },
            )
            LabeledButton(
                text = stringResource(id = R.string.authentication_view_button_log_in_with_email),
                onClick = {
                    expanded = false
                    onClickLoginEmail()
                },
            )
            LabeledButton(
                text = stringResource(id = R.string.authentication_view_button_sign_in_with_apple),
                onClick = {
                    expanded = false
                    onClickSignInWithApple()
                },
            )
        }

        // This button only opens the menu. It sits in the same Box as the DropdownMenu, and that
        // Box is what the menu is anchored to.
        Button(
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = colorResource(id = R.color.fontSecondaryRoundButton),
                disabledContainerColor = Color.Transparent,
                disabledContentColor = colorResource(id = R.color.fontSecondaryRoundButtonDisabled)
            ),
            onClick = { expanded = true },
        ) {
            Text(stringResource(id = R.string.authentication_view_button_login))
        }
    }
}
