/*
 * Navigation action to the global loading destination, passing the optional text, which may be
 * null, under the key "text".
 */
package com.jalrezo.masterapp

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionGlobalLoading(
    public val text: String?
) : NavDirections {
  public override val actionId: Int = R.id.action_global_loading

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("text", this.text)
      return result
    }
}
