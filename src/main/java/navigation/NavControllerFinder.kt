/*
 * A static wrapper that gives a fragment's NavController through NavHostFragment's lookup, which
 * throws when the fragment sits in no navigation host.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of a fragment (the lowered `findNavController()` calls of the blacklisted-device and measure root screens). */
object NavControllerFinder {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
