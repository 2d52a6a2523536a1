// Stand-in for the phone's Credential Manager service, which Google sign-in asks for a Google ID token (see below).
package stubs.credentials

import android.content.Context
import android.os.IInterface
import java.lang.reflect.Proxy
import org.robolectric.shadows.ShadowServiceManager

/**
 * STAND-IN for Android's Credential Manager system service (`credential`), the service that answers the
 * app's "Continue with Google" (a GetGoogleIdOption request); sign-in services are not rebuilt. Under
 * Robolectric that service is a bare binder that never answers, so the request waited for ever. This one
 * holds no Google account: every credential request is answered "no credential", as a phone without a
 * Google account answers, and Credential Manager hands the app a NoCredentialException (a
 * GetCredentialException). Every other call answers empty. [install] registers it with Robolectric's
 * service manager; the test app does so before the app starts.
 */
object CredentialServiceStandIn {
    private const val NO_CREDENTIAL = "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL"

    @Suppress("UNCHECKED_CAST")
    fun install() {
        // The service's interfaces are the platform's own (hidden) ones, so they are named, not imported.
        val service = Class.forName("android.credentials.ICredentialManager") as Class<out IInterface>
        val callback = Class.forName("android.credentials.IGetCredentialCallback")
        val answer = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            if (method.name == "executeGetCredential") {
                // The error reaches the callback on the caller's thread before
                // executeGetCredential returns, while the platform service answers later through
                // the binder after its own lookup.
                callback.getMethod("onError", String::class.java, String::class.java)
                    .invoke(args!!.first { callback.isInstance(it) }, NO_CREDENTIAL, "no Google account on this phone")
            }
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                else -> null
            }
        } as IInterface
        ShadowServiceManager.addBinderService(Context.CREDENTIAL_SERVICE, service, answer)
    }
}
