// Stand-in for Google Identity's Credential Manager option (googleid, not served): asks Credential Manager
// for a Google ID token credential; no provider answers it here.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.GetCustomCredentialOption

class GetGoogleIdOption private constructor(val filterByAuthorizedAccounts: Boolean) :
    GetCustomCredentialOption(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle(), Bundle(), false) {
    class Builder {
        private var filterByAuthorizedAccounts = true
        fun setFilterByAuthorizedAccounts(value: Boolean) = apply { filterByAuthorizedAccounts = value }
        fun build() = GetGoogleIdOption(filterByAuthorizedAccounts)
    }
}
