/*
 * Holds fixed version name and build code strings shown on the about screen.
 */
package about

import app.state2.BaseViewModel

class AboutViewModel : BaseViewModel() {
    val versionName: String = "5.8.2"

    val versionCode: String = "607"
}
