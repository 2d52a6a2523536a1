/*
 * Lets a result view reach its host fragment without knowing the host's type.
 */
package baseui

import app.ui2.BaseFragment

/** A screen that hosts a measurement result (DorroRixFragment): the fragment the result calls back. */
interface ResultHost {
    val asCallback: BaseFragment<*, *>
}
