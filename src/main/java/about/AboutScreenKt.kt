/*
 * Draws an about screen: a full-size box painted with the screen background color holds a column,
 * centered horizontally, of a logo image, the app name in bold, version and build lines, and an
 * acknowledgments button. AboutScreen fetches an AboutViewModel through Hilt and hands its two
 * version strings to AboutContent. AboutContent takes only plain values and a click callback, so
 * it has no view model dependency. What the button does is decided entirely by the caller's
 * lambda.
 */
package about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.R
import app.ui.widgets.GhostSmallButton
import app.ui.widgets.styledTextWithOptions
import app.constants.Dimens
import typography.TextStyleDefaults
import typography.TextWeight

@Composable
fun AboutContent(
	versionName: String,
	versionCode: String,
	onAcknowledgmentsClick: () -> Unit
) {
	Box(
		modifier = Modifier.fillMaxSize()
			.background(
				colorResource(R.color.backgroundScreen)
			)
	) {
		// Spacing of XLARGE goes between each pair of children, not above the first or below the
		// last.
		Column(
			verticalArrangement = Arrangement.spacedBy(Dimens.XLARGE),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Image(
				painter = painterResource(R.drawable.img_about_ap_logo),
				contentDescription = "About Screen Acme Logo",
				modifier = Modifier.size(200.dp, 150.dp)
			)
			styledTextWithOptions(
					text = stringResource(R.string.app_name),
					style = TextStyleDefaults(weight = TextWeight.bold)
				)
			// versionName fills the placeholder in the about_version_number format resource, and
			// the build line below does the same with versionCode.
			styledTextWithOptions(
					text = stringResource(
						R.string.about_version_number,
						versionName
					)
				)
			styledTextWithOptions(
					text = stringResource(
						R.string.about_build_number,
						versionCode
					)
				)
			GhostSmallButton(
					title = stringResource(R.string.acknowledgments),
					onClick = onAcknowledgmentsClick
				)
		}
	}
}

@Composable
fun AboutScreen(
	viewModel: AboutViewModel = hiltViewModel(),
	onAcknowledgmentsClick: () -> Unit
) {
	AboutContent(
		versionName = viewModel.versionName,
		versionCode = viewModel.versionCode,
		onAcknowledgmentsClick = onAcknowledgmentsClick
	)
}
