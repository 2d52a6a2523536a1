/*
 * A LazyColumn item that adds a fixed vertical gap, the height of the small spacing, between list
 * entries.
 */
package app.devices.add

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.constants.Dimens

val SpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(Dimens.spacingSmall))
}
