/*
 * Runs a sync through the auth repository, then stores the current Firebase user's uid through
 * setName. Nothing is stored when no user is signed in.
 */
package app.di

import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.flow.first

suspend fun StartupViewModel.syncFirebaseUser() {
    authRepository.sync()
    val environment: FirebaseEnvironment = dataStoreRepository.firebaseEnvironmentFlow.first()
    environment.firebaseAuth.currentUser?.let { user ->
        dataStoreRepository.setName(
            user.uid,
        )
    }
}
