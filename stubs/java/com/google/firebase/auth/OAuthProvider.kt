// Stand-in for Firebase Authentication's OAuth provider (not served): the provider id, scopes and custom
// parameters of a web-flow sign-in (Sign in with Apple).
package com.google.firebase.auth

class OAuthProvider private constructor(val providerId: String, val scopes: List<String>, val parameters: Map<String, String>) {
    class Builder(private val providerId: String) {
        private var scopes: List<String> = emptyList()
        private val parameters = HashMap<String, String>()
        fun setScopes(scopes: List<String>) = apply { this.scopes = scopes }
        fun addCustomParameter(key: String, value: String) = apply { parameters[key] = value }
        fun build() = OAuthProvider(providerId, scopes, parameters)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }
}
