/*
 * UI event carrying a nullable FirebaseUser, like AvatarScreenState.firebaseUser.
 */
package app.avatar

data class UpdateFirebaseUser(val firebaseUser: com.google.firebase.auth.FirebaseUser?) : UiEvent()
