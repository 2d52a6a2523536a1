/*
 * Saver read function that stores a StretchState's animatable progress as the saved Float.
 */
package app.overscroll

import androidx.compose.runtime.saveable.SaverScope

object StretchProgressReader : Function2<SaverScope, StretchState, Float> {
    override fun invoke(saveable: SaverScope, stretchState: StretchState): Float =
        stretchState.animatable.value
}
