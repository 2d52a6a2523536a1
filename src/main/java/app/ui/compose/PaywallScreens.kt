/*
 * Builds the paywall dialog's Compose UI from small composables gathered in one object, with
 * showPaywall as the entry point. showPaywall collects the PaywallViewModel's state and hasPremium
 * flows and hands a subscribe lambda down through showPaywallContent. showPaywallContent then
 * shows either the reason-specific layout or the feature list plus product picker. Taps on a
 * product go back to the view model through selectProduct, and every screen reads the chosen
 * product as the yearly one when it is selected, otherwise the monthly one. Success arrives
 * through hasPremium, which calls purchased, and failure arrives through subscriptionFailed, which
 * shows an alert.
 */
package app.ui.compose

import android.app.Activity
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.constants.Dimens
import app.marketing.LegalUrls
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.iap.PaywallReason
import kotlinx.coroutines.launch

/** The paywall's parts as plain composables (the purchase dialog's screen). */
object PaywallScreens {

    // ── Product picker with trial info, subscribe button and footer ───────────
    @Composable
    fun showProductPicker(
        yearlyProduct: PremiumProductPickerItemState,
        monthlyProduct: PremiumProductPickerItemState,
        onProductSelected: (PremiumProductPickerItemState) -> Unit,
        onSubscribe: () -> Unit,
    ) {
        // Lists yearly before monthly, so the yearly item is drawn on top. Only the price line
        // below depends on which of the two is selected.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            showProductList(listOf(yearlyProduct, monthlyProduct), onProductSelected)
            // The monthly product is shown whenever the yearly one is not selected.
            val shownProduct = if (yearlyProduct.selected) yearlyProduct else monthlyProduct
            // Formats the price through the product's own format resource, so a yearly and a
            // monthly price can read differently. A null price is passed as the literal "N/A"
            // instead of being hidden.
            val priceText = stringResource(shownProduct.priceFormatResId, shownProduct.price ?: "N/A")
            // The formatted price is then nested as the argument of the trial-info format, giving
            // two levels of formatting.
            showText(stringResource(R.string.free_trial_info_format, priceText))
            showPrimaryButton(onSubscribe, R.string.subscribe_button_title)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                showText(stringResource(R.string.autorenew_info_text))
                showTermsAndPrivacy(Modifier.padding(Dimens.spacingSmall))
            }
        }
    }

    // ── Alerts ────────────────────────────────────────────────────────────────
    @Composable
    fun showProMemberFailedAlert(onDismiss: () -> Unit) = okAlert(
        stringResource(R.string.pro_member_alert_failed_msg), stringResource(R.string.pro_member_alert_failed_msg), onDismiss
    )

    /**
     * Builds its alert from a separate title and message resource, and dismissing it simply calls
     * onDismiss.
     */
    @Composable
    fun showPremiumFailedAlert(onDismiss: () -> Unit) = okAlert(
        stringResource(R.string.premium_pro_failed_alert_title), stringResource(R.string.premium_pro_failed_alert_msg), onDismiss
    )

    /**
     * The confirm button and onDismissRequest share the same callback, so tapping OK and tapping
     * outside the dialog behave identically. The caller decides whether the alert disappears by
     * changing the state that shows it.
     */
    @Composable
    private fun okAlert(title: String, message: String, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(title) },
            text = { Text(message) },
        )
    }

    @Composable
    fun showProBadge() {
        Box(
            Modifier.background(colorResource(R.color.backgroundCustomCardView), RoundedCornerShape(8.dp)).padding(Dimens.spacingMedium),
            contentAlignment = Alignment.Center,
        ) {
            // A null content description marks the badge image as decorative for accessibility
            // services.
            Image(painterResource(R.drawable.icv_premium_pro_icon), null, Modifier.size(64.dp))
        }
    }

    @Composable
    fun showProFullAccessTitle() {
        // A centred headline shown above both the reason layout and the default feature layout.
        Text(stringResource(R.string.pro_member_full_access), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
    }

    /** A paywall opened for a reason: its title and description, upgrade, and the reason's own cancel text. */
    @Composable
    fun showPaywallReason(
        product: PremiumProductPickerItemState,
        reason: PaywallReason,
        onUpgrade: () -> Unit,
        onCancel: () -> Unit,
    ) {
        // The context is needed because the reason's title is built from a Context, while its
        // description and cancel text are resource ids resolved with stringResource.
        val context = LocalContext.current
        Column(verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)) {
            Text(reason.title(context), style = MaterialTheme.typography.titleLarge)
            showText(stringResource(reason.description))
            // Upgrade calls onUpgrade directly, and showPaywallContent passes its subscribe lambda
            // in that slot.
            showPrimaryButton(onUpgrade, R.string.settings_screen_upgrade_app)
            Column(
                Modifier.align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The trial price line appears once the product has a price.
                AnimatedVisibility(product.price != null, label = "Upgrade Premium Screen Product Price Paywall Reason") {
                    // AnimatedVisibility keeps this content composed while it animates out, so the
                    // price can already be null here. The empty-string fallback keeps formatting
                    // from receiving null during that exit.
                    showText(stringResource(R.string.free_trial_info_format, stringResource(product.priceFormatResId, product.price ?: "")))
                }
                // The cancel text is a plain clickable Text rather than a button. Its wording
                // comes from the reason, and tapping it calls onCancel.
                showText(stringResource(reason.cancelTitle), Modifier.clickable(onClick = onCancel))
            }
        }
    }

    @Composable
    fun showFeatureList(modifier: Modifier) {
        val context = LocalContext.current
        Column(modifier, verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
            showFeatureRow(stringResource(R.string.seven_days_free))
            // The inline plural string is inserted as the format argument of the unlimited-batches
            // line, so that row's wording is assembled from two resources.
            showFeatureRow(context.getString(R.string.unlimited_batches, context.getString(R.string.project_plural_inline)))
            showFeatureRow(stringResource(R.string.unlimited_measure_units))
            showFeatureRow(stringResource(R.string.cancel_any_time))
            showFeatureRow(stringResource(R.string.sync_unlimited_devices))
        }
    }

    @Composable
    fun showFeatureCheckIcon() {
        // A null content description makes the check mark purely decorative, so only the row's
        // text is announced.
        Icon(Icons.Filled.Check, null, tint = colorResource(R.color.accent))
    }

    @Composable
    fun showFeatureRow(title: String) {
        // Every feature row pairs the accent check icon with its text, centred vertically.
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium), verticalAlignment = Alignment.CenterVertically) {
            showFeatureCheckIcon()
            Text(title)
        }
    }

    @Composable
    fun showProductList(products: List<PremiumProductPickerItemState>, onProductSelected: (PremiumProductPickerItemState) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
            // Items are drawn in list order, and each one reports itself through onProductSelected
            // when tapped.
            products.forEach { showProductItem(it, onProductSelected) }
        }
    }

    @Composable
    fun showProductItem(product: PremiumProductPickerItemState, onProductSelected: (PremiumProductPickerItemState) -> Unit) {
        // The card colour is the main visual cue for the selected product, alongside the dot in
        // the indicator.
        val bg = if (product.selected) colorResource(R.color.backgroundCustomCardView) else colorResource(R.color.backgroundScreen)
        Row(
            Modifier.fillMaxWidth().background(bg, RoundedCornerShape(8.dp)).clickable { onProductSelected(product) }
                .padding(Dimens.spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The circular indicator is always drawn, and only its inner accent dot depends on
            // selection.
            Box(Modifier.size(Dimens.indicatorSize).background(colorResource(R.color.backgroundScreen), CircleShape), contentAlignment = Alignment.Center) {
                // The inner dot animates in and out as product.selected changes between
                // recompositions.
                androidx.compose.animation.AnimatedVisibility(product.selected, label = "Upgrade Premium Screen Product Picker Item") {
                    Box(Modifier.size(12.dp).background(colorResource(R.color.accent), CircleShape))
                }
            }
            // No price means no text.
            val priceText = product.price?.let { stringResource(product.priceFormatResId, it) } ?: ""
            // weight(1f) lets the price take the remaining width, pushing the discount badge to
            // the row's end.
            Text(priceText, Modifier.weight(1f).padding(start = Dimens.spacingMedium))
            // The badge text comes from a fixed string resource, so it does not depend on the
            // product's actual price.
            if (product.showDiscount) {
                Text(stringResource(R.string.save_40_percent), Modifier.background(colorResource(R.color.accent), CircleShape).padding(horizontal = 8.dp))
            }
        }
    }

    /** The full paywall: badge, title, features, the product picker; or the reason's own content. */
    @Composable
    fun showPaywallContent(
        modifier: Modifier,
        subscription: PaywallViewModel,
        reason: PaywallReason,
        cancel: () -> Unit,
        onSubscribed: () -> Unit,
    ) {
        // collectAsState recomposes this content whenever the view model emits new state, which is
        // how selection changes reach the picker.
        val state by subscription.state.collectAsState()
        Column(
            modifier.verticalScroll(rememberScrollState()).padding(Dimens.spacingLarge),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            showProBadge()
            showProFullAccessTitle()
            // reason.valid alone picks the layout. The reason branch shows no product list, so it
            // uses whichever product the state already marks as selected.
            if (reason.valid) {
                // onSubscribed fills the upgrade slot and cancel fills the reason's cancel text,
                // so both layouts start the same subscribe path.
                showPaywallReason(if (state.yearlyProduct.selected) state.yearlyProduct else state.monthlyProduct, reason, onSubscribed, cancel)
            } else {
                showFeatureList(Modifier)
                // Passing selectProduct as the callback routes taps to the view model, so
                // selection lives in the view model's state rather than in this composable.
                showProductPicker(state.yearlyProduct, state.monthlyProduct, subscription::selectProduct, onSubscribed)
            }
        }
    }

    // ── Buttons and texts ─────────────────────────────────────────────────────
    @Composable
    fun showPrimaryButton(onClick: () -> Unit, textRes: Int) {
        // The minimum height of 58dp and the circle shape give a pill-shaped full-width button.
        // The disabled colours only matter if the button is ever disabled, and this code never
        // disables it.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().heightIn(min = 58.dp).padding(horizontal = Dimens.spacingSmall),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.backgroundPrimaryRoundButton),
                contentColor = colorResource(R.color.fontPrimaryRoundButton),
                disabledContainerColor = colorResource(R.color.backgroundPrimaryRoundButtonDisabled),
                disabledContentColor = colorResource(R.color.accent),
            ),
        ) { Text(stringResource(textRes), fontSize = 16.sp) }
    }

    /** "Terms & Privacy": both titles open the legal page. */
    @Composable
    fun showTermsAndPrivacy(modifier: Modifier) {
        // LocalUriHandler opens the URI outside the app, typically in a browser.
        val uriHandler = LocalUriHandler.current
        Text(
            "${stringResource(R.string.terms_and_conditions)} & ${stringResource(R.string.privacy_policy)}",
            modifier.clickable { uriHandler.openUri(LegalUrls.url) },
            fontSize = 12.sp, textDecoration = TextDecoration.Underline,
        )
    }

    @Composable
    fun showText(text: String, modifier: Modifier = Modifier) {
        // Every secondary line on the paywall uses this 12sp centred style, including the price,
        // trial, autorenew and cancel texts.
        Text(text, modifier, fontSize = 12.sp, textAlign = TextAlign.Center)
    }

    // ── Top bar ───────────────────────────────────────────────────────────────
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showScaffold(retry: () -> Unit) {
        // The close icon calls retry, and showPaywall passes its cancelled callback there, so
        // closing the bar is one of the dialog's exits.
        TopAppBar(
            title = { Text(stringResource(R.string.settings_screen_upgrade_app)) },
            navigationIcon = { IconButton(onClick = retry) { Icon(Icons.Filled.Close, stringResource(R.string.general_close)) } },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(R.color.backgroundScreen)),
        )
    }

    // ── Paywall screen ────────────────────────────────────────────────────────
    /**
     * The paywall screen: back does nothing (the dialog closes only through [cancelled] or
     * [purchased]); subscribe launches the billing flow for the selected product; a purchase error
     * shows the failed alert. [purchased] runs once billing reports premium.
     */
    @Composable
    fun showPaywall(
        store: PaywallViewModel,
        paywallReason: PaywallReason,
        cancelled: () -> Unit,
        purchased: () -> Unit,
    ) {
        val state by store.state.collectAsState()
        // Starting from false means purchased cannot fire before the flow first reports premium.
        val hasPremium by store.hasPremium.collectAsState(false)
        // The dialog's context wraps the activity the billing flow runs over.
        val activity = generateSequence(LocalContext.current) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }
        // The scope is tied to this composition, so a billing launch in progress is cancelled if
        // the paywall leaves composition.
        val scope = rememberCoroutineScope()
        // Registering an enabled handler with an empty body intercepts system back presses so they
        // never reach the dialog.
        BackHandler(enabled = true) {}
        // Keyed on hasPremium, the effect restarts on each change and calls purchased only when
        // the value is true.
        LaunchedEffect(hasPremium) { if (hasPremium) purchased() }
        Scaffold(
            topBar = { showScaffold(cancelled) },
            containerColor = colorResource(R.color.backgroundScreen),
        ) { padding ->
            showPaywallContent(Modifier.fillMaxSize().padding(padding), store, paywallReason, cancelled) {
                // When no Activity is found in the context chain, tapping subscribe does nothing.
                // Otherwise each tap starts a new billing launch for the store and that activity.
                activity?.let { scope.launch { BillingFlowLauncher(store, it).launch() } }
            }
            // The alert stays composed for as long as state.subscriptionFailed is true. Both of
            // its dismiss paths call store.dismissFailure.
            if (state.subscriptionFailed) showPremiumFailedAlert(store::dismissFailure)
        }
    }
}
