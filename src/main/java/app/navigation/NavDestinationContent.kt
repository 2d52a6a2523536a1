/*
 * Implements a four-argument function object that draws one navigation destination, picked by the
 * integer kind fixed when the object is built. Each call casts its untyped arguments to a
 * visibility scope, a NavBackStackEntry, a Composer and a Number. It then prepares the callbacks
 * that destination needs from the shared navController and action and calls exactly one screen
 * composable. Each cached callback is rebuilt only when its dependency check reports true or the
 * value obtained equals Composer.Empty; otherwise the earlier instance is reused. Kinds 0 to 8
 * have their own branches, and any other value goes to the bottom-bar branch.
 */
package app.navigation

import M2.H_2
import U.m_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavBackStackEntry
import app.account2.AccountScreen
import app.actions.ActionFactoryWithNavigator
import app.avatar.SetAvatarScreen
import app.bluetooth.collectors.ActionLambda
import app.compose.support.BottomSheetContent
import app.contactsupport.ActionCallbackHandler
import app.devices.add.ConnectApDevice
import app.devices.add.HomeScreen
import app.devices.add.SwitchingAction
import app.devices.scan.TopBarContent
import app.dispatch.changedInstance
import app.dispatch.checkParams
import app.dispatch.rememberedValue
import app.helpers.BottomBarContent
import app.helpers.ContextHelper
import app.nav.ResultRowMapper
import app.password.Content
import app.profile.ProfileScreen
import app.projectlist.ui.ProjectListScreen
import app.settings.sync.SettingsScreen
import app.ui.compose.NoArgDelegateLambda
import com.jalrezo.masterapp.enums.DeviceGroup

/** Content of the navigation destinations; [kind] selects which screen is shown. */
class NavDestinationContent(
    val navController: H_2,
    val action: () -> Unit,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Secondary constructor that takes action first; it only reorders the three arguments and
     * forwards them, so both constructors give the same instance for the same values.
     */
    constructor(action: () -> Unit, navController: H_2, kind: Int) : this(navController, action, kind)

    /**
     * Every branch casts scope, entry and composerArg to the types it needs and index to Number,
     * so a caller that passes another type gets a ClassCastException before anything is drawn. The
     * result is always Unit, whichever screen runs.
     */
    override fun invoke(scope: Any?, entry: Any?, composerArg: Any?, index: Any?): Any? {
        // kind is a val, so one instance always draws the same destination. For example, kind 3
        // always reaches SetAvatarScreen, while kind 42 or -1 falls to the final branch.
        when (kind) {
            0 -> {
                val visibilityScope = scope as m_2
                val backStackEntry = entry as NavBackStackEntry
                val composerLocal = composerArg as Composer
                // The label strings passed with scope and entry differ by destination. Kinds 6 and
                // 8 pass the bottom-sheet form and the others pass the composable form. Only kind
                // 7 names the entry backStackEntry instead of it.
                checkParams(index as Number, visibilityScope, "\$this\$composable", backStackEntry, "it")
                val composer = composerLocal as ComposerImpl
                composer.T(249740389)
                val navController = this.navController
                val changed = composer.i(navController)
                var value: Any? = composer.H()
                // The callback is rebuilt only when the check on navController reports true or
                // nothing usable was obtained (Composer.Empty). Otherwise the earlier instance is
                // kept, so ProjectListScreen sees the same callback while the controller stays the
                // same.
                if (changed || value === Composer.Empty) {
                    value = FactoryResetRunningChanged(navController, 0)
                    composer.e0(value)
                }
                // FactoryResetRunningChanged is built from navController with 0 and used as a
                // one-argument callback here. Other branches build the same class with 4, 5 and 8.
                val callback = value as (Any?) -> Unit
                composer.p(false)
                // action is passed straight through and not cached, so the screen always receives
                // the lambda this instance was built with.
                ProjectListScreen(null, callback, this.action, composer, 0)
                return Unit
            }
            1 -> {
                val visibilityScope = scope as m_2
                val backStackEntry = entry as NavBackStackEntry
                val composerLocal = composerArg as Composer
                checkParams(index as Number, visibilityScope, "\$this\$composable", backStackEntry, "it")
                val composer = composerLocal as ComposerImpl
                composer.T(-1183343576)
                val navController = this.navController
                val changed = composer.i(navController)
                var value: Any? = composer.H()
                val empty = Composer.Empty
                if (changed || value === empty) {
                    // The ActionLambda instances in this class differ only by the integer given
                    // with navController: 5, 6 and 7 here, 8 for the profile, 14 for the avatar,
                    // 25 for Content, and 26 and 27 for settings.
                    value = ActionLambda(navController, 5)
                    composer.e0(value)
                }
                val onOpen = value as () -> Unit
                // The later callbacks in this branch use changedInstance, each with its own
                // constant and navController, instead of repeating the inline check. They share
                // the Composer.Empty reference read once above.
                val changed1 = changedInstance(composer, false, -1183338375, navController)
                var value1: Any? = composer.H()
                if (changed1 || value1 === empty) {
                    value1 = ActionLambda(navController, 6)
                    composer.e0(value1)
                }
                val onX = value1 as () -> Unit
                val changed2 = changedInstance(composer, false, -1183334696, navController)
                var value2: Any? = composer.H()
                if (changed2 || value2 === empty) {
                    value2 = ActionLambda(navController, 7)
                    composer.e0(value2)
                }
                val onY = value2 as () -> Unit
                composer.p(false)
                val action = this.action
                val action2 = action
                // AccountScreen receives this.action in two separate argument positions, both
                // holding the same instance. The three navController callbacks fill the remaining
                // slots in the order onOpen, onX, onY.
                AccountScreen(null, action, onOpen, action2, onX, onY, composer, 0)
                return Unit
            }
            2 -> {
                val visibilityScope = scope as m_2
                val backStackEntry = entry as NavBackStackEntry
                val composerLocal = composerArg as Composer
                checkParams(index as Number, visibilityScope, "\$this\$composable", backStackEntry, "it")
                val composer = composerLocal as ComposerImpl
                composer.T(-1183326649)
                val navController = this.navController
                val changed = composer.i(navController)
                var value: Any? = composer.H()
                if (changed || value === Composer.Empty) {
                    value = ActionLambda(navController, 8)
                    composer.e0(value)
                }
                val onX = value as () -> Unit
                composer.p(false)
                // Only the callback derived from navController is cached. action goes in directly,
                // so a new action needs no rebuild in this branch.
                ProfileScreen(null, this.action, onX, composer, 0)
                return Unit
            }
            3 -> {
                val visibilityScope = scope as m_2
                val backStackEntry = entry as NavBackStackEntry
                val composerLocal = composerArg as Composer
                checkParams(index as Number, visibilityScope, "\$this\$composable", backStackEntry, "it")
                val composer = composerLocal as ComposerImpl
                composer.T(-1183272047)
                val navController = this.navController
                val changed = composer.i(navController)
                var value: Any? = composer.H()
                val empty = Composer.Empty
                if (changed || value === empty) {
                    value = ActionLambda(navController, 14)
                    composer.e0(value)
                }
                val onX = value as () -> Unit
                composer.p(false)
                composer.T(-1183269024)
                val action = this.action
                // This callback is checked against action, not navController, so the two callbacks
                // are rebuilt independently. A new action instance replaces only onY and leaves
                // onX as it was.
                val changedAction = composer.g(action)
                var value2: Any? = composer.H()
                if (changedAction || value2 === empty) {
                    // SetAvatarScreen gets a no-argument callback built from NoArgDelegateLambda
                    // with 8 and action, not action itself.
                    value2 = NoArgDelegateLambda(8, action)
                    composer.e0(value2)
                }
                val onY = value2 as () -> Unit
                composer.p(false)
                SetAvatarScreen(null, onX, onY, composer, 0)
                return Unit
            }
            4 -> {
                val visibilityScope = scope as m_2
                val backStackEntry = entry as NavBackStackEntry
                val composerLocal = composerArg as Composer
                checkParams(index as Number, visibilityScope, "\$this\$composable", backStackEntry, "it")
                val composer = composerLocal as ComposerImpl
                composer.T(-795827217)
                val navController = this.navController
                val changed = composer.i(navController)
                var value: Any? = composer.H()
                if (changed || value === Composer.Empty) {
                    value = ActionLambda(navController, 25)
                    composer.e0(value)
                }
                val onX = value as () -> Unit
                composer.p(false)
                // Content receives action directly and the single navController callback built
                // with 25.
                Content(null, this.action, onX, composer, 0)
                return Unit
            }
            5 -> {
                val visibilityScope = scope as m_2
                val backStackEntry = entry as NavBackStackEntry
                val composerLocal = composerArg as Composer
                checkParams(index as Number, visibilityScope, "\$this\$composable", backStackEntry, "it")
                val composer = composerLocal as ComposerImpl
                composer.T(-795819629)
                val navController = this.navController
                val changed = composer.i(navController)
                var value: Any? = composer.H()
                val empty = Composer.Empty
                if (changed || value === empty) {
                    value = ActionLambda(navController, 26)
                    composer.e0(value)
                }
                val onX = value as () -> Unit
                // The second callback also depends only on navController, through changedInstance
                // with its own constant. Both onX (26) and onY (27) therefore have navController
                // as their only input.
                val t = changedInstance(composer, false, -795816629, navController)
                var value1: Any? = composer.H()
                if (t || value1 === empty) {
                    value1 = ActionLambda(navController, 27)
                    composer.e0(value1)
                }
                val onY = value1 as () -> Unit
                composer.p(false)
                SettingsScreen(null, this.action, onX, onY, composer, 0)
                return Unit
            }
            6 -> {
                val visibilityScope = scope as m_2
                val backStackEntry = entry as NavBackStackEntry
                val composerLocal = composerArg as Composer
                // This destination uses the bottom-sheet label. It combines a navController
                // callback from ActionFactoryWithNavigator with 4 and a one-argument action
                // callback from ActionCallbackHandler with 2.
                checkParams(index as Number, visibilityScope, "\$this\$bottomSheet", backStackEntry, "it")
                val composer = composerLocal as ComposerImpl
                composer.T(-2130056119)
                val navController = this.navController
                val changed = composer.i(navController)
                var value: Any? = composer.H()
                val empty = Composer.Empty
                if (changed || value === empty) {
                    value = ActionFactoryWithNavigator(navController, 4)
                    composer.e0(value)
                }
                val onX = value as () -> Unit
                composer.p(false)
                composer.T(-2130053960)
                val action = this.action
                val changedAction = composer.g(action)
                var value2: Any? = composer.H()
                if (changedAction || value2 === empty) {
                    value2 = ActionCallbackHandler(2, action)
                    composer.e0(value2)
                }
                val onY = value2 as (Any?) -> Unit
                composer.p(false)
                // Unlike most screens here, BottomSheetContent is called with a true flag and the
                // two trailing values 3072 and 1 rather than a single 0.
                BottomSheetContent(null, onX, onY, true, composer, 3072, 1)
                return Unit
            }
            7 -> {
                val visibilityScope = scope as m_2
                val backStackEntry = entry as NavBackStackEntry
                val composerLocal = composerArg as Composer
                checkParams(index as Number, visibilityScope, "\$this\$composable", backStackEntry, "backStackEntry")
                // Kind 7 is the only branch that reads route arguments. The ConnectApDevice
                // argument is taken from the back stack entry and its deviceGroup is passed to
                // HomeScreen. This read happens on every call, before any caching, so an entry
                // with a different group is used on the next call.
                val deviceGroup: DeviceGroup = ContextHelper.getArgument(backStackEntry, ConnectApDevice::class).deviceGroup
                val composer = composerLocal as ComposerImpl
                composer.T(-2129835962)
                val navController = this.navController
                val changed = composer.i(navController)
                var value: Any? = composer.H()
                val empty = Composer.Empty
                if (changed || value === empty) {
                    value = ActionFactoryWithNavigator(navController, 6)
                    composer.e0(value)
                }
                val onX = value as () -> Unit
                composer.p(false)
                composer.T(-2129833994)
                val action = this.action
                val changedAction = composer.g(action)
                var value2: Any? = composer.H()
                if (changedAction || value2 === empty) {
                    value2 = ActionCallbackHandler(3, action)
                    composer.e0(value2)
                }
                val onY = value2 as (Any?) -> Unit
                // Three more navController callbacks follow, built from ActionFactoryWithNavigator
                // with 7, FactoryResetRunningChanged with 4 and ActionFactoryWithNavigator with 8.
                // Each has its own changedInstance constant.
                val t = changedInstance(composer, false, -2129832116, navController)
                var value3: Any? = composer.H()
                if (t || value3 === empty) {
                    value3 = ActionFactoryWithNavigator(navController, 7)
                    composer.e0(value3)
                }
                val onZ = value3 as () -> Unit
                val t1 = changedInstance(composer, false, -2129828725, navController)
                var value4: Any? = composer.H()
                if (t1 || value4 === empty) {
                    value4 = FactoryResetRunningChanged(navController, 4)
                    composer.e0(value4)
                }
                val onW = value4 as (Any?) -> Unit
                val t2 = changedInstance(composer, false, -2129825258, navController)
                var value5: Any? = composer.H()
                if (t2 || value5 === empty) {
                    value5 = ActionFactoryWithNavigator(navController, 8)
                    composer.e0(value5)
                }
                val onV = value5 as () -> Unit
                // ResultRowMapper(12) uses no field, so there is no dependency check. It is built
                // only when the value obtained equals Composer.Empty and is reused otherwise.
                var value6: Any? = rememberedValue(composer, false, -2129821430)
                if (value6 === empty) {
                    value6 = ResultRowMapper(12)
                    composer.e0(value6)
                }
                val onU = value6 as (Any?) -> Unit
                composer.p(false)
                // HomeScreen gets deviceGroup and then the six callbacks in the order onX, onY,
                // onZ, onW, onV, onU. Nulls fill the first, second and tenth positions, and the
                // constants 905969664 and 3 come last.
                HomeScreen(null, null, deviceGroup, onX, onY, onZ, onW, onV, onU, null, composer, 905969664, 3)
                return Unit
            }
            8 -> {
                val visibilityScope = scope as m_2
                val backStackEntry = entry as NavBackStackEntry
                val composerLocal = composerArg as Composer
                checkParams(index as Number, visibilityScope, "\$this\$bottomSheet", backStackEntry, "it")
                val composer = composerLocal as ComposerImpl
                composer.T(-2129772778)
                val action = this.action
                // In this bottom sheet, the action callback is prepared before the navController
                // one, the reverse of kind 6. onDismiss is the one-argument ActionCallbackHandler
                // with 4 and becomes the first callback passed to TopBarContent.
                val changedAction = composer.g(action)
                var value: Any? = composer.H()
                val empty = Composer.Empty
                if (changedAction || value === empty) {
                    value = ActionCallbackHandler(4, action)
                    composer.e0(value)
                }
                val onDismiss = value as (Any?) -> Unit
                composer.p(false)
                composer.T(-2129771061)
                val navController = this.navController
                val changed = composer.i(navController)
                var value2: Any? = composer.H()
                if (changed || value2 === empty) {
                    value2 = FactoryResetRunningChanged(navController, 5)
                    composer.e0(value2)
                }
                val onY = value2 as (Any?) -> Unit
                composer.p(false)
                TopBarContent(null, onDismiss, onY, composer, 0)
                return Unit
            }
            else -> {
                // Fallback for every kind outside 0 to 8, drawn as a composable destination. It
                // builds a no-argument callback from SwitchingAction with 23 over action and a
                // one-argument navController callback from FactoryResetRunningChanged with 8.
                val visibilityScope = scope as m_2
                val backStackEntry = entry as NavBackStackEntry
                val composerLocal = composerArg as Composer
                checkParams(index as Number, visibilityScope, "\$this\$composable", backStackEntry, "it")
                val composer = composerLocal as ComposerImpl
                composer.T(1424117321)
                val action = this.action
                val changedAction = composer.g(action)
                var value: Any? = composer.H()
                val empty = Composer.Empty
                if (changedAction || value === empty) {
                    value = SwitchingAction(23, action)
                    composer.e0(value)
                }
                val onX = value as () -> Unit
                composer.p(false)
                composer.T(1424120221)
                val navController = this.navController
                val changed = composer.i(navController)
                var value2: Any? = composer.H()
                if (changed || value2 === empty) {
                    value2 = FactoryResetRunningChanged(navController, 8)
                    composer.e0(value2)
                }
                val onY = value2 as (Any?) -> Unit
                composer.p(false)
                // BottomBarContent gets two leading nulls, then the action callback and then the
                // navController callback.
                BottomBarContent(null, null, onX, onY, composer, 0)
                return Unit
            }
        }
    }
}
