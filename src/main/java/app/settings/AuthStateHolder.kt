package app.settings

/** The signed-in user the settings show (account row): the Firebase user of the chosen environment. */
typealias AuthStateHolder = com.google.firebase.auth.FirebaseUser
