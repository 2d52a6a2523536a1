/*
 * Navigation arguments holding a single deviceAddress string, which fromBundle rebuilds from a
 * Bundle.
 */
package app.led

import android.os.Bundle
import app.dispatch.bundleHasKeyWithLoader
import androidx.navigation.NavArgs

data class ChangeLedFragmentArgs(
    val deviceAddress: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeLedFragmentArgs {
            // The key check's result is cast to Boolean, and false throws a missing-argument
            // error. A present key holding null also throws, so a returned instance always has a
            // non-null address.
            val deviceAddress = if (bundleHasKeyWithLoader(
                    bundle,
                    "bundle",
                    ChangeLedFragmentArgs::class.java,
                    "deviceAddress"
                ) as Boolean
            ) {
                val string = bundle.getString("deviceAddress")
                    ?: throw IllegalArgumentException(
                        "Argument \"deviceAddress\" is marked as non-null but was passed a null value."
                    )
                string
            } else {
                throw IllegalArgumentException(
                    "Required argument \"deviceAddress\" is missing and does not have an android:defaultValue"
                )
            }
            return ChangeLedFragmentArgs(deviceAddress as String)
        }
    }
}
