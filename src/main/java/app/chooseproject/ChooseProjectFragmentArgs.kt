/*
 * Reads the choose-project screen's navigation arguments from a Bundle. When a key is absent,
 * chooseRecording falls back to false and identifier falls back to null.
 */
package app.chooseproject

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChooseProjectFragmentArgs(
    val chooseRecording: Boolean,
    @JvmField val identifier: String?
) : NavArgs {

    companion object {
        /**
         * The bundle's class loader is set to this class's loader before any key is checked.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseProjectFragmentArgs = ChooseProjectFragmentArgs(
            chooseRecording =
            if (bundle.apply { classLoader = ChooseProjectFragmentArgs::class.java.classLoader }.containsKey("chooseRecording"))
                bundle.getBoolean("chooseRecording")
            else false,
            identifier =
            if (bundle.containsKey("identifier")) bundle.getString("identifier")
            else null
        )
    }
}
