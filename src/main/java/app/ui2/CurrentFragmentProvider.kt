/*
 * A host implements this so callers can reach the page it shows, or get null.
 */
package app.ui2

/** A host of child pages (the measure root) that tells which page it shows now. */
interface CurrentFragmentProvider {
    fun getCurrentFragment(): BaseFragment<*, *>?
}
