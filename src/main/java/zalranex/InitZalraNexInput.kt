/*
 * Resets the factor field to the app config default; when that text parses as a number, the value
 * is also stored and synced through the view model.
 */
package zalranex

import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.parseDouble
import formatting.toDisplayString

internal suspend fun initZalraNexInput(viewModel: ZalraNexViewModel) {
    viewModel.zalraNexInput.value =
        JalreZoApp.currentApp.appConfig.zalraNexFactor?.toDisplayString().orEmpty()

    val zalraNexValue = viewModel.zalraNexInput.value.parseDouble() ?: return

    viewModel.saveZalraNex(
        correctionFactor = zalraNexValue,
        sync = true
    )
}
