/*
 * Reads the required feedId argument from a navigation Bundle, throwing IllegalArgumentException
 * when the key is absent or its value is null.
 */
package app.feed2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForcedFeedFragmentArgs(val feedId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForcedFeedFragmentArgs {
            bundle.setClassLoader(ForcedFeedFragmentArgs::class.java.classLoader)
            // The key check comes first, so an absent argument and an explicit null give different
            // messages.
            if (!bundle.containsKey("feedId")) {
                throw IllegalArgumentException("Required argument \"feedId\" is missing and does not have an android:defaultValue")
            }
            return ForcedFeedFragmentArgs(bundle.getString("feedId") ?: throw IllegalArgumentException("Argument \"feedId\" is marked as non-null but was passed a null value."))
        }
    }
}
