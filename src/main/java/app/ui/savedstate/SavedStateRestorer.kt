/*
 * Attaches the restorer to its owner's lifecycle once, and only while that lifecycle is still
 * INITIALIZED; any other state, or a second call, throws IllegalStateException. restore runs
 * registerCallback and adds a RestorerObserver before marking itself restored.
 */
package app.ui.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.room.H_2
import app.media.SharedDelegate
import app.navigation2.RestorerObserver
import e3.SavedStateOwner

internal class SavedStateRestorer(
    val owner: SavedStateOwner,
    val registerCallback: H_2
) {

    var restored: Boolean = false

    var savedState: Bundle? = null

    var attached: Boolean = false

    val pendingRestores = SharedDelegate(25)

    val providers = mutableMapOf<String, Any>()

    var enabled: Boolean = true

    fun restore() {
        if ((owner.lifecycle as LifecycleRegistry).currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }
        if (restored) {
            throw IllegalStateException("SavedStateRegistry was already attached.")
        }
        registerCallback()
        owner.lifecycle.addObserver(RestorerObserver(this, 2))
        // This flag is set last, so if registerCallback or addObserver throws, restored stays
        // false.
        restored = true
    }

}
