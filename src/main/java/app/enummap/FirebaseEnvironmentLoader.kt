/*
 * Reads the stored Firebase environment from the settings repository's valueFlow through
 * CollectionUtils.unwrap, casts it to FirebaseEnvironment and resolves that constant again by name
 * with valueOf; a value of any other type fails the cast.
 */
package app.enummap

import app.settings3.SettingsRepository
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import util.CollectionUtils

object FirebaseEnvironmentLoader {

    @JvmStatic
    fun loadFirebaseEnvironment(dataStoreRepository: SettingsRepository): FirebaseEnvironment {
        val dsValue = dataStoreRepository.valueFlow
        val unwrappedValue: Any = CollectionUtils.unwrap(dsValue)
        return FirebaseEnvironment.valueOf(
            (unwrappedValue as FirebaseEnvironment).name
        )
    }
}
