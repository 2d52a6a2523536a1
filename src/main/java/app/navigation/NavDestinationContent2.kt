/*
 * Builds the content for one navigation destination, chosen by the kind given at construction.
 * Each call casts its four untyped arguments to a visibility scope, a back-stack entry, a Composer
 * and a Number, then passes them to checkParams. Where the destination has a route, the typed
 * route is decoded from the entry. Callbacks bound to the shared navController are read back from
 * the Composer or rebuilt, then handed with any route data to the destination's screen.
 * navController is the only state kept between calls.
 */
package app.navigation

import app.account.EmailDestination
import app.actions.ActionFactoryWithNavigator
import app.animation.visible.AnimatedVisibilityScope
import app.bluetooth.collectors.ActionLambda
import app.batch.NavigationProvider
import app.contactsupport.ContactSupportComposables
import app.devices.add.AddDeviceScreens
import app.devices.add.ConnectInstrument
import app.devices.add.ContactSupport
import app.devices.add.BootloaderFound
import app.dispatch.changedInstance
import app.dispatch.checkParams
import app.dispatch.rememberedValue
import app.email.EmailScreen
import app.firmwareupdate.FirmwareUpdateContent
import input.keys.RawValueDecoder
import app.logs.LogsScreen
import app.rename.RenameDialog
import app.routes.preferencesRepository
import app.subscription.SubscriptionScreen
import app.ui.compose.PaywallScreens
import app.ui.navigation.BackStackEntry
import app.ui.navigation.NavController
import app.ui.style.StyleDetailComposables
import app.callbacks.DispatchingCallback
import androidx.compose.runtime.Composer
import com.jalrezo.masterapp.iap.PaywallReason

// Content of a navigation destination; kind selects which screen is shown.
class NavDestinationContent2(val navController: NavController, val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * All four arguments arrive untyped; a cast throws ClassCastException when a caller passes
     * another type, and napier must be a Number.
     */
    override operator fun invoke(animatedVisibilityScope: Any?, backStackEntry: Any?, composer: Any?, napier: Any?): Any {
        // Kinds 0 to 9 pick one branch each; any other value, negative ones included, falls to the
        // else branch.
        return when (kind) {
            0 -> { val `$this$composable` = animatedVisibilityScope as AnimatedVisibilityScope
                val backStackEntry = backStackEntry as BackStackEntry
                val `$composer` = composer as Composer
                // Branches 3, 6, 8, 9 and else pass the label \$this\$bottomSheet instead, and the
                // branches without a decoded route name the entry it.
                checkParams(napier as Number, `$this$composable`, "\$this\$composable", backStackEntry, "backStackEntry")
                // Decodes the Detail route stored in the entry and keeps only its id; the cast
                // throws if the entry yields a different route type.
                val id = (preferencesRepository.toRoute(backStackEntry, Detail::class) as Detail).id
                `$composer`.T(249754867)
                val onBack = `$composer`.i(this.navController)
                var value = `$composer`.H()
                // The value read back through H is reused; a new ActionLambda with code 2 is built
                // and passed to e0 only when i returns true or the value read back equals
                // Composer.Empty.
                if (onBack || value == Composer.Empty) {
                    value = ActionLambda(this.navController, 2)
                    `$composer`.e0(value)
                }
                `$composer`.p(false)
                // For a Detail route whose id is "a1", this shows StyleScreen for "a1" with the
                // callback settled above.
                StyleDetailComposables.StyleScreen(
                    id,
                    null,
                    value as Function0<Unit>,
                    `$composer`,
                    0,
                )
                // Each branch that completes ends in Unit, which is what invoke returns.
                Unit
            }
            1 -> { val `$this$composable2` = animatedVisibilityScope as AnimatedVisibilityScope
                val backStackEntry2 = backStackEntry as BackStackEntry
                val `$composer2` = composer as Composer
                checkParams(napier as Number, `$this$composable2`, "\$this\$composable", backStackEntry2, "backStackEntry")
                // The whole EmailDestination is kept because it is both checked for the second
                // callback and captured by it.
                val emailDestination = preferencesRepository.toRoute(backStackEntry2, EmailDestination::class) as EmailDestination
                `$composer2`.T(-1183316943)
                val onBack2 = `$composer2`.i(this.navController)
                var value2 = `$composer2`.H()
                if (onBack2 || value2 == Composer.Empty) {
                    value2 = ActionLambda(this.navController, 9)
                    `$composer2`.e0(value2)
                }
                // Boolean or does not short-circuit, so g(emailDestination) runs even when
                // changedInstance already returned true; the callback is rebuilt when either
                // returns true.
                val actionChanged2 = changedInstance(`$composer2`, false, -1183313338, this.navController) or
                    `$composer2`.g(emailDestination)
                var action2 = `$composer2`.H()
                if (actionChanged2 || action2 == Composer.Empty) {
                    // DispatchingCallback with code 7 captures both the controller and the
                    // destination.
                    action2 = DispatchingCallback(7, this.navController, emailDestination)
                    `$composer2`.e0(action2)
                }
                `$composer2`.p(false)
                // The second callback is cast to Function1<Any?, Unit>, so DispatchingCallback
                // must take one argument.
                EmailScreen(
                    value2 as Function0<Unit>,
                    action2 as Function1<Any?, Unit>,
                    `$composer2`,
                    0,
                )
                Unit
            }
            2 -> { val `$this$composable3` = animatedVisibilityScope as AnimatedVisibilityScope
                val it = backStackEntry as BackStackEntry
                val `$composer3` = composer as Composer
                // No route is decoded here, so the entry is only passed to checkParams.
                checkParams(napier as Number, `$this$composable3`, "\$this\$composable", it, "it")
                `$composer3`.T(-1183282159)
                val onBack3 = `$composer3`.i(this.navController)
                var value3 = `$composer3`.H()
                if (onBack3 || value3 == Composer.Empty) {
                    value3 = ActionLambda(this.navController, 12)
                    `$composer3`.e0(value3)
                }
                // The second callback is rebuilt only when changedInstance returns true for the
                // controller or the value read back is Composer.Empty; no route takes part.
                val actionChanged3 = changedInstance(`$composer3`, false, -1183278937, this.navController)
                var action3 = `$composer3`.H()
                if (actionChanged3 || action3 == Composer.Empty) {
                    action3 = ActionLambda(this.navController, 13)
                    `$composer3`.e0(action3)
                }
                `$composer3`.p(false)
                // RenameDialog receives null first, then the code 12 callback and the code 13
                // callback, in that order.
                RenameDialog(
                    null,
                    value3 as Function0<Unit>,
                    action3 as Function0<Unit>,
                    `$composer3`,
                    0,
                )
                Unit
            }
            3 -> { val `$this$bottomSheet` = animatedVisibilityScope as AnimatedVisibilityScope
                val it2 = backStackEntry as BackStackEntry
                val `$composer4` = composer as Composer
                checkParams(napier as Number, `$this$bottomSheet`, "\$this\$bottomSheet", it2, "it")
                // This paywall differs from branch 6 in its reason, deviceLimit versus none, and
                // in using ActionLambda codes 15 and 16 for its callbacks.
                val deviceLimit = PaywallReason.deviceLimit
                `$composer4`.T(-1183249522)
                val onBack4 = `$composer4`.i(this.navController)
                var value4 = `$composer4`.H()
                if (onBack4 || value4 == Composer.Empty) {
                    value4 = ActionLambda(this.navController, 15)
                    `$composer4`.e0(value4)
                }
                val actionChanged4 = changedInstance(`$composer4`, false, -1183246579, this.navController)
                var action4 = `$composer4`.H()
                if (actionChanged4 || action4 == Composer.Empty) {
                    action4 = ActionLambda(this.navController, 16)
                    `$composer4`.e0(action4)
                }
                `$composer4`.p(false)
                // Both paywall branches pass the same final bit pattern and null for the first and
                // third parameters.
                PaywallScreens.showPaywall(
                    null,
                    deviceLimit,
                    null,
                    value4 as Function0<Unit>,
                    action4 as Function0<Unit>,
                    `$composer4`,
                    0b000000000000000000110110000,
                )
                Unit
            }
            4 -> { val `$this$composable4` = animatedVisibilityScope as AnimatedVisibilityScope
                val it3 = backStackEntry as BackStackEntry
                val `$composer5` = composer as Composer
                // Branch 4 shows the subscription screen with no route data; its callbacks are
                // ActionLambda codes 28 and 29.
                checkParams(napier as Number, `$this$composable4`, "\$this\$composable", it3, "it")
                `$composer5`.T(-795810631)
                val onBack5 = `$composer5`.i(this.navController)
                var value5 = `$composer5`.H()
                if (onBack5 || value5 == Composer.Empty) {
                    value5 = ActionLambda(this.navController, 28)
                    `$composer5`.e0(value5)
                }
                val actionChanged5 = changedInstance(`$composer5`, false, -795808466, this.navController)
                var action5 = `$composer5`.H()
                if (actionChanged5 || action5 == Composer.Empty) {
                    action5 = ActionLambda(this.navController, 29)
                    `$composer5`.e0(action5)
                }
                `$composer5`.p(false)
                SubscriptionScreen(
                    null,
                    value5 as Function0<Unit>,
                    action5 as Function0<Unit>,
                    `$composer5`,
                    0,
                )
                Unit
            }
            5 -> { val `$this$composable5` = animatedVisibilityScope as AnimatedVisibilityScope
                val it4 = backStackEntry as BackStackEntry
                val `$composer6` = composer as Composer
                checkParams(napier as Number, `$this$composable5`, "\$this\$composable", it4, "it")
                `$composer6`.T(-795803047)
                val onBack6 = `$composer6`.i(this.navController)
                var value6 = `$composer6`.H()
                if (onBack6 || value6 == Composer.Empty) {
                    // From here on the callbacks are ActionFactoryWithNavigator instances, still
                    // bound to this.navController and rebuilt by the same rule.
                    value6 = ActionFactoryWithNavigator(this.navController, 0)
                    `$composer6`.e0(value6)
                }
                `$composer6`.p(false)
                // LogsScreen takes a single callback, so no second check is made.
                LogsScreen(
                    null,
                    value6 as Function0<Unit>,
                    `$composer6`,
                    0,
                )
                Unit
            }
            6 -> { val `$this$bottomSheet2` = animatedVisibilityScope as AnimatedVisibilityScope
                val it5 = backStackEntry as BackStackEntry
                val `$composer7` = composer as Composer
                checkParams(napier as Number, `$this$bottomSheet2`, "\$this\$bottomSheet", it5, "it")
                // PaywallReason.none is read before any Composer call and takes no part in the
                // rebuild checks.
                val none = PaywallReason.none
                `$composer7`.T(-795794631)
                val onBack7 = `$composer7`.i(this.navController)
                var value7 = `$composer7`.H()
                if (onBack7 || value7 == Composer.Empty) {
                    value7 = ActionFactoryWithNavigator(this.navController, 1)
                    `$composer7`.e0(value7)
                }
                val actionChanged7 = changedInstance(`$composer7`, false, -795792711, this.navController)
                var action7 = `$composer7`.H()
                if (actionChanged7 || action7 == Composer.Empty) {
                    action7 = ActionFactoryWithNavigator(this.navController, 2)
                    `$composer7`.e0(action7)
                }
                `$composer7`.p(false)
                PaywallScreens.showPaywall(
                    null,
                    none,
                    null,
                    value7 as Function0<Unit>,
                    action7 as Function0<Unit>,
                    `$composer7`,
                    0b000000000000000000110110000,
                )
                Unit
            }
            7 -> { val `$this$composable6` = animatedVisibilityScope as AnimatedVisibilityScope
                val backStackEntry3 = backStackEntry as BackStackEntry
                val `$composer8` = composer as Composer
                checkParams(napier as Number, `$this$composable6`, "\$this\$composable", backStackEntry3, "backStackEntry")
                // The ConnectInstrument route is kept whole because the second callback captures
                // it.
                val connectInstrument = preferencesRepository.toRoute(
                    backStackEntry3,
                    ConnectInstrument::class,
                ) as ConnectInstrument
                `$composer8`.T(-2129811610)
                val onBack8 = `$composer8`.i(this.navController)
                var value8 = `$composer8`.H()
                if (onBack8 || value8 == Composer.Empty) {
                    value8 = ActionFactoryWithNavigator(this.navController, 9)
                    `$composer8`.e0(value8)
                }
                // As in branch 1, both checks always run, and the callback from Bd.B_2 with code
                // 27 is rebuilt when either returns true.
                val actionChanged8 = changedInstance(`$composer8`, false, -2129809502, this.navController) or
                    `$composer8`.g(connectInstrument)
                var action8 = `$composer8`.H()
                if (actionChanged8 || action8 == Composer.Empty) {
                    action8 = Bd.B_2(27, this.navController, connectInstrument)
                    `$composer8`.e0(action8)
                }
                `$composer8`.p(false)
                AddDeviceScreens.AddDeviceScreen(
                    null,
                    value8 as Function0<Unit>,
                    action8 as Function0<Unit>,
                    `$composer8`,
                    0,
                )
                Unit
            }
            8 -> { val `$this$bottomSheet3` = animatedVisibilityScope as AnimatedVisibilityScope
                val it6 = backStackEntry as BackStackEntry
                val `$composer9` = composer as Composer
                checkParams(napier as Number, `$this$bottomSheet3`, "\$this\$bottomSheet", it6, "it")
                // Despite its name, this local holds the ContactSupport route's subject, not a
                // controller; the callbacks below use this.navController explicitly, and the
                // subject goes to ContactSupportScreen as its third argument.
                val navController = (preferencesRepository.toRoute(it6, ContactSupport::class) as ContactSupport).subject
                `$composer9`.T(-2129786458)
                val onBack9 = `$composer9`.i(this.navController)
                var value9 = `$composer9`.H()
                if (onBack9 || value9 == Composer.Empty) {
                    value9 = ActionFactoryWithNavigator(this.navController, 10)
                    `$composer9`.e0(value9)
                }
                // NavigationProvider(9) is built only when the value read back is Composer.Empty;
                // no controller check is made, so this callback does not follow navController.
                var contactSupportComposables = rememberedValue(`$composer9`, false, -2129782774)
                if (contactSupportComposables == Composer.Empty) {
                    contactSupportComposables = NavigationProvider(9)
                    `$composer9`.e0(contactSupportComposables)
                }
                // Despite its name, this Boolean is the controller check for the code 11 callback.
                val emailDestination2 = changedInstance(`$composer9`, false, -2129784602, this.navController)
                var value10 = `$composer9`.H()
                if (emailDestination2 || value10 == Composer.Empty) {
                    value10 = ActionFactoryWithNavigator(this.navController, 11)
                    `$composer9`.e0(value10)
                }
                `$composer9`.p(false)
                // ContactSupportScreen receives the subject and three callbacks in the order code
                // 10, NavigationProvider, code 11; each must be a Function0 for its cast to pass.
                ContactSupportComposables.ContactSupportScreen(
                    null,
                    null,
                    navController,
                    value9 as Function0<Unit>,
                    contactSupportComposables as Function0<Unit>,
                    value10 as Function0<Unit>,
                    `$composer9`,
                    0b110000000000000,
                )
                Unit
            }
            9 -> { val `$this$bottomSheet4` = animatedVisibilityScope as AnimatedVisibilityScope
                val it7 = backStackEntry as BackStackEntry
                val `$composer10` = composer as Composer
                // Branch 9 decodes no route and builds one callback, code 12.
                checkParams(napier as Number, `$this$bottomSheet4`, "\$this\$bottomSheet", it7, "it")
                `$composer10`.T(-2129778554)
                val onBack10 = `$composer10`.i(this.navController)
                var value11 = `$composer10`.H()
                if (onBack10 || value11 == Composer.Empty) {
                    value11 = ActionFactoryWithNavigator(this.navController, 12)
                    `$composer10`.e0(value11)
                }
                `$composer10`.p(false)
                RawValueDecoder.Content(
                    null,
                    false,
                    false,
                    value11 as Function0<Unit>,
                    `$composer10`,
                    0,
                    7,
                )
                Unit
            }
            else -> { val `$this$bottomSheet5` = animatedVisibilityScope as AnimatedVisibilityScope
                val it8 = backStackEntry as BackStackEntry
                val `$composer11` = composer as Composer
                checkParams(napier as Number, `$this$bottomSheet5`, "\$this\$bottomSheet", it8, "it")
                // Any kind outside 0 to 9 lands here; only the address of the BootloaderFound
                // route is kept.
                val address = (preferencesRepository.toRoute(it8, BootloaderFound::class) as BootloaderFound).address
                `$composer11`.T(-2129760410)
                val onBack11 = `$composer11`.i(this.navController)
                var value12 = `$composer11`.H()
                if (onBack11 || value12 == Composer.Empty) {
                    // This is the only callback here typed as Function1<Boolean, Unit>; the others
                    // are Function0, or Function1<Any?, Unit> in branch 1.
                    value12 = FactoryResetRunningChanged(this.navController, 6)
                    `$composer11`.e0(value12)
                }
                `$composer11`.p(false)
                FirmwareUpdateContent(
                    null,
                    address,
                    value12 as Function1<Boolean, Unit>,
                    `$composer11`,
                    0,
                )
                Unit
            }
        }
    }
}
