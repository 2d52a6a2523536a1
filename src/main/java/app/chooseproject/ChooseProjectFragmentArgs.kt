package app.chooseproject

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.bundleHasKeyChecked

data class ChooseProjectFragmentArgs(
    val chooseRecording: Boolean,
    @JvmField val identifier: String?
) : NavArgs {

    companion object {
        /**
         * Missing keys fall back to false and null, so a bundle without arguments still yields
         * valid args.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseProjectFragmentArgs = ChooseProjectFragmentArgs(
            chooseRecording =
            if (bundleHasKeyChecked(bundle, ChooseProjectFragmentArgs::class.java, "chooseRecording"))
                bundle.getBoolean("chooseRecording")
            else false,
            identifier =
            if (bundle.containsKey("identifier")) bundle.getString("identifier")
            else null
        )
    }
}
