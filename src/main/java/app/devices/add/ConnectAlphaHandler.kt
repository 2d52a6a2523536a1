/*
 * Shows a top-bar icon button inside a Box and, when a count is given, a circular count badge over
 * it. The Box's later child is drawn on top, so the badge renders over the button. Nothing at all
 * is emitted when no click handler is passed.
 */
package app.devices.add

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.constants.KeyConstants
import app.fonts.AppFonts
import app.modifiers.outlined
import app.settings2.ComposeTextUtils
import com.jalrezo.masterapp.R as AppResources

// TopAppBar action button with an optional count badge
@Composable
fun RowScope.ConnectAlphaHandler(
    onNavigationClick: (() -> Unit)?,
    badgeCount: Int?
) {

            // A null handler skips the whole Box, badge included, so a badge count without a
            // handler is never shown.
            onNavigationClick?.let { onNavClick ->
                Box(
                    contentAlignment = H0.d_2.c
                ) {
                    // The icon comes from TopBarComposables.iconButtonContent, so only the click
                    // action differs between callers.
                    IconButton(
                        onClick = onNavClick,
                        content = TopBarComposables.iconButtonContent
                    )

                    // Count badge
                    if (badgeCount != null) {
                        // The count is printed as-is, so 0 or a negative number still shows a
                        // badge. The background is a circle in the theme's badge color, and 1 and
                        // CircleShape are passed to the app's outlined modifier.
                        Text(
                            text = badgeCount.toString(),
                            modifier = Modifier
                                .background(
                                    ComposeTextUtils.getThemeColor(
                                        AppResources.color.topNavigationBarBadgeBackground
                                    ),
                                    CircleShape
                                )
                                .outlined(1, CircleShape),
                            color = O0.q_2.c,
                            fontSize = KeyConstants.badgeFontSize,
                            fontWeight = v1.B_2.X,
                            fontFamily = AppFonts.fontFamily
                        )
                    }
                }
            }

}
