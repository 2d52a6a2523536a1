/*
 * Builds the content of a menu with three labeled buttons (register, log in and continue with
 * Apple) as a callable taking a MenuScope, a Composer and an int. Each button's title comes from
 * StringResources. Its click handler is a MenuItemClick that pairs the matching constructor
 * callback with menuState. Handlers are kept across calls through the composer and reused until
 * their callback changes.
 */
package app.account.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.k_2
import app.account.ui.MenuItemClick
import com.jalrezo.masterapp.R
import layout.MenuScope
import alreno.StringResources

class DropdownMenuContent(
    val onRegisterClicked: () -> Unit,
    val onLoginClicked: () -> Unit,
    val onAppleClicked: () -> Unit,
    val menuState: a0_2
) : (MenuScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: MenuScope,
        composer: Composer,
        changed: Int
    ) {
        // When changed is 16 or 48 (bit 0x10 set, bit 0x01 clear) and x() is true, only N() runs
        // and no buttons are emitted. When changed is 17 or 0, the else branch runs.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).x()) {
            composer.N()
        } else {
            val registerTitle = StringResources.get(composer, R.string.register_email_button_title)
            val composerImpl = composer as ComposerImpl
            // Each click handler is remembered and rebuilt only when its callback changes.
            composerImpl.T(-1930794891)
            val registerChanged = composerImpl.g(onRegisterClicked)
            var registerClick = composerImpl.H()
            val empty = k_2.a
            // A new handler is built when g reports that onRegisterClicked changed or when H
            // returns k_2.a. Otherwise the object returned by H is reused.
            if (registerChanged || registerClick === empty) {
                registerClick = MenuItemClick(onRegisterClicked, menuState, 1)
                composerImpl.e0(registerClick)
            }
            composerImpl.p(false)
            LoginOptions.LabeledButton(registerTitle, registerClick as () -> Unit, composerImpl, 0)

            val loginTitle = StringResources.get(composerImpl, R.string.login_email_button_title)
            composerImpl.T(-1930785774)
            val loginChanged = composerImpl.g(onLoginClicked)
            var loginClick = composerImpl.H()
            if (loginChanged || loginClick === empty) {
                loginClick = MenuItemClick(onLoginClicked, menuState, 2)
                composerImpl.e0(loginClick)
            }
            composerImpl.p(false)
            LoginOptions.LabeledButton(loginTitle, loginClick as () -> Unit, composerImpl, 0)

            val appleTitle = StringResources.get(composerImpl, R.string.continue_with_apple_button_title)
            composerImpl.T(-1930776489)
            val appleChanged = composerImpl.g(onAppleClicked)
            var appleClick = composerImpl.H()
            if (appleChanged || appleClick === empty) {
                appleClick = MenuItemClick(onAppleClicked, menuState, 3)
                composerImpl.e0(appleClick)
            }
            composerImpl.p(false)
            LoginOptions.LabeledButton(appleTitle, appleClick as () -> Unit, composerImpl, 0)
        }
    }
}
