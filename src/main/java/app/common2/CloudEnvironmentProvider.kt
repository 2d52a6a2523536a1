/*
 * Each constant's name becomes the size query value after the environment's base URL, e.g. medium
 * gives baseUrlString followed by user/avatar?size=medium.
 */
package app.common2

import android.net.Uri
import com.jalrezo.masterapp.data.network.CloudEnvironment

/** The signed-in user's avatar image on the backend of a cloud environment, in three sizes. */
enum class CloudEnvironmentProvider {
    small,
    medium,
    large;

    /** The avatar address of this size on [environment]'s backend. */
    fun get(environment: CloudEnvironment): Uri = Uri.parse(environment.baseUrlString + "user/avatar?size=" + name)

    fun avatarUri(environment: CloudEnvironment): Uri = get(environment)
}
