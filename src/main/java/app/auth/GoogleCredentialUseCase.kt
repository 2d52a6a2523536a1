/*
 * Suspends on Credential Manager's Google account picker for the given activity and maps its
 * outcome to an AccountDeleteState.
 */
package app.auth

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import app.resource.AccountDeleteState
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.GoogleAuthProvider

/**
 * The Google account's credential for Firebase: the user picks an account in Credential Manager,
 * whose Google ID token becomes a Firebase credential (a result); a cancelled picker or no
 * account is a failure.
 */
class GoogleCredentialUseCase {
    suspend fun executeSafely(activity: Activity): AccountDeleteState = try {
        // setFilterByAuthorizedAccounts(false) offers every Google account on the device, not only
        // those already used with the app.
        val request = GetCredentialRequest(listOf(GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).build()))
        val credential = CredentialManager.create(activity).getCredential(activity, request).credential
        // The picked credential's data bundle is read as a Google ID token credential to get its
        // token.
        val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
        // The access token is null, so Firebase builds the credential from the ID token alone.
        AccountDeleteState.SampleBatchResult(GoogleAuthProvider.getCredential(idToken, null))
    } catch (e: GetCredentialCancellationException) {
        AccountDeleteState.Failed(SignInCancelledState)
    } catch (e: GetCredentialException) {
        AccountDeleteState.Failed(SignInErrorState(e))
    }
}
