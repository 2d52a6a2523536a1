/*
 * Renders the subscription debug screen from the SubscriptionViewModel state: a top bar with a
 * back button, buttons that call the view model, then the current purchases and the last POST and
 * GET exchanges printed with toString. The screen only reads state; the view model's
 * postSubscriptionData and getPremiumStatus fill the fields shown below the buttons. The whole
 * column scrolls, so long response dumps stay reachable.
 */
package app.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.R

/**
 * The subscription debugging screen, written as a plain composable from the lowered
 * SubscriptionScreen and its rows (SubscriptionDebugItems, SubscriptionItemContent, UpgradeButtonContent,
 * the preview top bar): back ([onClose]), upgrade ([onUpgradeClicked]), POST of the current purchase and
 * GET of the premium status, then the current purchases, the last POST request and response and the
 * last GET response.
 */
@Composable
fun SubscriptionScreen(
    viewModel: SubscriptionViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onUpgradeClicked: () -> Unit,
) {
    // The screen recomposes whenever the view model publishes a new state.
    val state by viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onClose) { Text(stringResource(R.string.back)) }
                // The title takes the width left over after the back button.
                Text("Subscription Debugging", Modifier.weight(1f))
            }
        },
        containerColor = colorResource(R.color.backgroundScreen),
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
            // The progress bar appears only while the state says loading; the buttons stay enabled
            // during that time.
            if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            Button(onClick = onUpgradeClicked, Modifier.fillMaxWidth()) { Text(stringResource(R.string.settings_screen_upgrade_app)) }
            // The method references hand the taps straight to the view model, and the results
            // arrive through the state.
            Button(onClick = viewModel::postSubscriptionData, Modifier.fillMaxWidth()) { Text("POST subscriptions") }
            Button(onClick = viewModel::getPremiumStatus, Modifier.fillMaxWidth()) { Text("GET premiumStatus") }
            Heading("Current purchases")
            // An empty list shows a placeholder line and a divider; a non-empty list prints one
            // line per purchase with no divider.
            if (state.currentPurchases.isEmpty()) {
                Text("No current purchases available.")
                HorizontalDivider(Modifier.padding(top = 8.dp))
            } else {
                state.currentPurchases.forEach { Text(it.toString()) }
            }
            Heading("POST Request Data (subscriptions/app")
            // Each field is printed with toString, whatever its value.
            Text(state.lastPOSTRequestData.toString())
            HorizontalDivider(Modifier.padding(top = 8.dp))
            Heading("POST Response (subscriptions/app)")
            Text(state.lastPOSTResponse.toString())
            HorizontalDivider(Modifier.padding(top = 8.dp))
            Heading("GET Response (premiumStatus)")
            Text(state.lastGETResponse.toString())
        }
    }
}

/**
 * Draws a section title with extra space above it to separate the blocks.
 */
@Composable
private fun Heading(text: String) {
    Text(text, Modifier.padding(top = 16.dp, bottom = 4.dp), fontWeight = FontWeight.Bold)
}
