/*
 * Resolves colour resource ids, either as a Color inside composables or as a packed long for
 * callers that hold a Composer.
 */
package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** Theme colour accessor: composables read [getThemeColor] as a Color; lowered callers get the packed value. */
object ComposeTextUtils {
    @Composable
    fun getThemeColor(id: Int): Color = colorResource(id)

    /**
     * The three Composer overloads are identical, and all of them go through
     * ColorResources.colorResource.
     */
    @JvmStatic
    fun getThemeColor(composer: Composer, id: Int): Long = ColorResources.colorResource(composer, id)

    @JvmStatic
    fun colorResource(composer: Composer, id: Int): Long = ColorResources.colorResource(composer, id)

    @JvmStatic
    fun color(composer: Composer, id: Int): Long = ColorResources.colorResource(composer, id)
}
