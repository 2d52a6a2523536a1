/*
 * Logout button label, defined as a Compose lambda on RowScope so a button can take it as its row
 * content. It draws the localized logout title as small, semi-bold text in the secondary colour.
 */
package com.jalrezo.masterapp.account.devices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import typography.TextColor as ColorKind
import typography.TextWeight as FontWeightKind
import typography.TextSize as TextSizeKind
import typography.TextStyleDefaults
import app.ui.widgets.TextComponents

val LogoutButtonContent: @Composable RowScope.() -> Unit = {
    TextComponents.styledTextWithOptions(
        text = stringResource(R.string.logout_button_title),
        style = TextStyleDefaults(
            fontWeight = FontWeightKind.semiBold,
            sizeType = TextSizeKind.small,
            colorType = ColorKind.secondary
        )
    )
}
