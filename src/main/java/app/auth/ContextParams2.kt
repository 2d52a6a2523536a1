/*
 * Wraps the Android Context that SignInWithAppleFlow searches for an Activity.
 */
package app.auth

import android.content.Context

data class ContextParams2(
  val context: Context,
)
