/*
 * Runs one fixed controller action, chosen by kind, each time it is invoked with no arguments.
 * Most kinds pass a destination object to H_2.e and others call g on the controller. Kind 3
 * updates a callback object the controller holds, kind 4 returns a computed value, and every other
 * kind returns Unit.
 */
package app.bluetooth.collectors

import M2.H_2
import app.account.AvatarDestination
import app.account.EmailDestination
import app.account.PaywallDestination
import app.account.RegisteredDevicesDestination
import app.batch.BarcodeDialog
import app.batch.CreateRecipeDialog
import app.nav.ResultDetailDestination
import app.nav.ResultExportDestination
import app.nav.ResultSettingsDestination
import app.nav.ResultsDestination

/**
 * Any kind outside 0..28, negative values included, reaches the final branch and passes
 * ResultSettingsDestination to H_2.e.
 */
class ActionLambda(
    val navController: H_2,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                H_2.e(navController, ActionTarget0)
                return Unit
            }

            1 -> {
                H_2.e(navController, ActionTarget1)
                return Unit
            }

            // Branches that only call g have no return of their own and end at the shared return
            // Unit at the bottom of invoke.
            2 -> navController.g()

            3 -> {
                val controller = navController
                val backCallback = controller.f
                // The flag is true only when the controller's g field is true and b() exceeds 1;
                // b() returning 1 makes it false whatever g holds.
                backCallback.a = controller.g && controller.b() > 1
                val lambda = backCallback.c
                // When c is null the flag is still updated and nothing is invoked.
                if (lambda != null) {
                    (lambda as Function0<*>).invoke()
                }
                return Unit
            }

            4 -> {
                val controller = navController
                // Kind 4 returns whatever b_2 computes from the controller's a and b.s, not Unit.
                return androidx.navigation.b_2(controller.a, controller.b.s)
            }

            5 -> {
                H_2.e(navController, PaywallDestination)
                return Unit
            }

            6 -> {
                H_2.e(navController, EmailDestination(false))
                return Unit
            }

            7 -> {
                H_2.e(navController, EmailDestination(true))
                return Unit
            }

            8 -> {
                H_2.e(navController, AvatarDestination)
                return Unit
            }

            9 -> navController.g()

            10 -> navController.g()

            11 -> {
                // Kind 11 repeats kind 5 and kind 13 repeats kind 8; kinds 6 and 7 differ only in
                // the Boolean given to EmailDestination.
                H_2.e(navController, PaywallDestination)
                return Unit
            }

            12 -> navController.g()

            13 -> {
                H_2.e(navController, AvatarDestination)
                return Unit
            }

            14 -> navController.g()

            15 -> {
                H_2.e(navController, RegisteredDevicesDestination)
                return Unit
            }

            16 -> navController.g()

            17 -> {
                H_2.e(navController, BarcodeDialog())
                return Unit
            }

            18 -> navController.g()

            19 -> navController.g()

            20 -> {
                H_2.e(navController, CreateRecipeDialog)
                return Unit
            }

            in 21..24 -> navController.g()

            25 -> {
                H_2.e(navController, ResultsDestination)
                return Unit
            }

            26 -> {
                H_2.e(navController, ResultDetailDestination)
                return Unit
            }

            27 -> {
                H_2.e(navController, ResultExportDestination)
                return Unit
            }

            28 -> navController.g()

            else -> {
                H_2.e(navController, ResultSettingsDestination)
                return Unit
            }
        }
        return Unit
    }
}
