/*
 * Credential type whose only behaviour is passing a fixed read-only error type string to
 * BlacklistContinuation.
 */
package app.credentials

class ReadOnlyErrorCredential : BlacklistContinuation(TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_READ_ONLY_ERROR) {
    companion object {
        const val TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_READ_ONLY_ERROR =
            "androidx.credentials.TYPE_READ_ONLY_ERROR"
    }
}
