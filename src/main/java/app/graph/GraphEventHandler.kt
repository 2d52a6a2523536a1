/*
 * Adapts a one-argument callback to events of many types, with kind choosing the type that p1 is
 * cast to before it is forwarded. Most kinds forward the value and return Unit. Kind 5 returns the
 * callback's result, kind 12 forwards only successful data, and unlisted kinds pass on action
 * notices only.
 */
package app.graph

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.compose.ComposeNavigator
import app.animation.visible.GlobalPreferences
import app.animation.visible.TransitionScope
import app.brewing.project.Project
import app.brewing.project.Recipe
import app.brewing.project.RecipeWithData
import app.common2.InstrumentItem
import app.common2.InstrumentType2
import app.model.units.MeasureUnit
import app.ui.navigation.GraphDestination
import app.ui.widgets.StringResProvider
import com.jalrezo.masterapp.account.devices.Device
import com.jalrezo.masterapp.enums.ApplicationType
import notice.ActionNotice
import notice.DismissNotice
import notice.InfoNotice
import notice.Notice
import notice.WarningNotice
import result.OperationResult
import util.CollectionUtils

/**
 * Most kinds dereference callback with !!, so a null callback throws there; kinds 5 and 19 and the
 * action-notice branch skip a null callback instead.
 */
class GraphEventHandler(private val callback: Function1<Any?, Any?>?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Several kinds share a type: 0 and 2 take GraphMode, 1 and 3 take GraphFilter, 4, 10
            // and 17 take MeasureUnit, and 14 and 16 take InstrumentType2.
            callback!!.invoke(p1 as GraphMode)
            Unit
        }
        1 -> {
            callback!!.invoke(p1 as GraphFilter)
            Unit
        }
        2 -> {
            callback!!.invoke(p1 as GraphMode)
            Unit
        }
        3 -> {
            callback!!.invoke(p1 as GraphFilter)
            Unit
        }
        4 -> {
            callback!!.invoke(p1 as MeasureUnit)
            Unit
        }
        5 -> {
            val captured = p1 as TransitionScope
            val entry = captured.currentEntry()
            entry as NavBackStackEntry
            val route = entry.destination
            // These casts throw unless the current entry is a NavBackStackEntry whose destination
            // is a ComposeNavigator.Destination.
            route as ComposeNavigator.Destination

            CollectionUtils.hierarchyOf(route).forEach { type ->
                when (type as NavDestination) {
                    is ComposeNavigator.Destination -> {}
                    is GraphDestination -> {}
                    else -> {}
                }
            }

            // The result is cast to GlobalPreferences?, so a null callback gives null and a result
            // of any other type throws.
            callback?.invoke(captured) as GlobalPreferences?
        }
        6 -> {
            // The nullable cast lets null through to the callback; kind 11 does the same for
            // Recipe.
            callback!!.invoke(p1 as Project?)
            Unit
        }
        7 -> {
            // Only the recipe is forwarded, not its wrapper.
            callback!!.invoke((p1 as RecipeWithData).recipe)
            Unit
        }
        8 -> {
            callback!!.invoke(p1 as ApplicationType)
            Unit
        }
        9 -> {
            callback!!.invoke(p1 as LazyListScope)
            Unit
        }
        10 -> {
            callback!!.invoke(p1 as MeasureUnit)
            Unit
        }
        11 -> {
            callback!!.invoke(p1 as Recipe?)
            Unit
        }
        12 -> {
            val result = p1 as OperationResult
            // A failed result never reaches the callback; on success the data is forwarded without
            // a cast.
            if (result.isSuccess) {
                callback!!.invoke(result.data)
            }
            Unit
        }
        13 -> {
            callback!!.invoke(p1 as Device)
            Unit
        }
        14 -> {
            callback!!.invoke(p1 as InstrumentType2)
            Unit
        }
        15 -> {
            callback!!.invoke(p1 as InstrumentItem)
            Unit
        }
        16 -> {
            callback!!.invoke(p1 as InstrumentType2)
            Unit
        }
        17 -> {
            callback!!.invoke(p1 as MeasureUnit)
            Unit
        }
        18 -> {
            callback!!.invoke(p1 as StringResProvider)
            Unit
        }
        19 -> {
            callback?.invoke(p1 as String)
            Unit
        }
        else -> when (p1 as Notice) {
            is InfoNotice, is WarningNotice -> Unit
            is ActionNotice -> {
                // Info, warning and dismiss notices are ignored.
                callback?.invoke(p1)
                Unit
            }
            is DismissNotice -> Unit
        }
    }
}
