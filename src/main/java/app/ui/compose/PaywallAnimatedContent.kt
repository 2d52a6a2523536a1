/*
 * Content lambda for an AnimatedContent block: it shows the loading indicator only while its
 * Boolean target state is true, and otherwise draws nothing.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

import app.ui.widgets.LoadingIndicator

object PaywallAnimatedContent : @Composable (AnimatedContentScope, Boolean) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: Boolean
    ) {
        if (p2) {
            LoadingIndicator()
        }
    }
}
