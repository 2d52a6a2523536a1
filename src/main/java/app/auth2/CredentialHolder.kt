/*
 * Holds a single credential, exposed read-only through its property.
 */
package app.auth2

class CredentialHolder(
    val credential: Credential
)
