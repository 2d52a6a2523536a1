// Stand-in for Firebase Authentication's signed-in user (not served): the id, e-mail and name a test sets,
// and an id token made from the id (answered at once).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class FirebaseUser(val uid: String, val email: String? = null, val displayName: String? = null) {
    val providerId: String = "firebase"

    open fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult("stand-in-token-$uid"))
}
