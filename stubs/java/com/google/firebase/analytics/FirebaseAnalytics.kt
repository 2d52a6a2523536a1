// Stand-in for Firebase Analytics (not served): records the logged events so a test can read them.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase

class FirebaseAnalytics {
    /** The events logged so far, name and parameters, oldest first. */
    val events = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}

/** The app's analytics (Firebase.analytics). */
val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.instance
