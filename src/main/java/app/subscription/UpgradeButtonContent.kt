/*
 * Draws the upgrade label inside a TopAppBarScope: it loads the settings_screen_upgrade_app string
 * resource and shows it with the scope's weight of 1f. As a single object, it can be shared
 * wherever this content is needed.
 */
package app.subscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import com.jalrezo.masterapp.R
import layouts.TopAppBarScope
import material.TextComponents
import modifiers.ContentParams
import alreno.StringResources

internal object UpgradeButtonContent : (TopAppBarScope, Composer, Int) -> Unit {
    override fun invoke(
        p0: TopAppBarScope,
        p1: Composer,
        p2: Int,
    ) {
        val layoutScope = p0
        val composer = p1

        var flags = p2
        // If p2 has no bits in 0x6, g(layoutScope) adds 0x4 when it returns true or 0x2 when it
        // returns false; p2 = 0x10 with g false gives 0x12, the only masked value that can skip.
        if ((p2 and 0x6) == 0) {
            flags =
                p2 or if ((composer as o_2).g(layoutScope)) 0x4
                else 0x2
        }
        // Skip only when the scope is unchanged and the composer allows skipping.
        if ((flags and 0x13) != 0x12 || !(composer as o_2).x()) {
            val string = StringResources.getString(p1, R.string.settings_screen_upgrade_app)
            TextComponents.text(
                string,
                layoutScope.weight(ContentParams.base, 1f),
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131068,
            )
        } else {
            (composer as o_2).N()
        }
    }

}
