/*
 * Adapts a Compose navigation route's content lambda to the four-argument route signature. kind
 * decides which subset of arguments is forwarded.
 */
package com.jalrezo.masterapp.extensions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry

internal class ComposableRouteLambda(
    private val content: ComposableLambda,
    private val kind: Int
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // kind 0 forwards scope, entry, composer and a masked copy of flags. kind 1 drops the
        // scope and passes flags shifted and masked. Any other kind passes only the composer with
        // flags 0.
        when (kind) {
            0 -> content(scope, backStackEntry, composer, flags and 126)
            1 -> content(backStackEntry, composer, flags shr 3 and 14)
            else -> content(composer, 0)
        }
    }
}
