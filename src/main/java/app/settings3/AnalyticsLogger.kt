/*
 * Forwards named events to Firebase Analytics, with an optional bundle of parameters.
 */
package app.settings3

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class AnalyticsLogger() {
    fun logEvent(bundle: Bundle?, event: String) {
        Firebase.analytics.logEvent(event, bundle)
    }

    /**
     * Delegates to the given instance and sends the event with no parameters.
     */
    fun logEvent(logEvent: AnalyticsLogger, event: String) {
        logEvent.logEvent(null, event)
    }
}
