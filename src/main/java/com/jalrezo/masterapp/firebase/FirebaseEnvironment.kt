/*
 * Each constant looks up the FirebaseApp registered under its own name, so an app must be
 * initialised under exactly that name before firebaseAuth is read.
 */
package com.jalrezo.masterapp.firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

/** The Firebase project the app signs in to; stored by name in the settings (PreferenceKeys.firebaseEnvironment). */
enum class FirebaseEnvironment {
    development,
    staging,
    production;

    /** The sign-in of this environment's Firebase project. */
    val firebaseAuth: FirebaseAuth get() = FirebaseAuth.getInstance(FirebaseApp.getInstance(name))
}
