package com.jalrezo.masterapp.settings.about

import about.AcknowledgeDetailFragmentArgs
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import scrolling.Scrolling
import shapes.Shapes
import alreno.StringResources
import app.settings2.ComposeTextUtils
import tools.UrlClickHandler
import typography.TextSize
import typography.TextStyle
import typography.TextStyleDefaults
import typography.TextStyleDefaults as TextStyleSpec
import app.ui2.ComposeListFragment
import app.ui.widgets.Buttons
import app.ui.widgets.TextComponents

/**
 * Shows one acknowledgement received through navigation arguments: its name, an optional website
 * button, and the license text.
 */
class AcknowledgeDetailFragment : ComposeListFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()

    private val args: AcknowledgeDetailFragmentArgs by navArgs()

    override fun ComposeView(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.T(-499528311)

        val companion = H0.q_2.b
        // The background is filled first and then made vertically scrollable, so long license
        // texts can scroll inside the themed background.
        val scrollModifier = Scrolling.verticalScroll(
            androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.c_2.c, ComposeTextUtils.getThemeColor(composerImpl, R.color.backgroundScreen)),
            Scrolling.rememberScrollState(composerImpl),
            false,
            14
        )
        val modifier = androidx.compose.foundation.layout.a_2.j(scrollModifier, 16f)
        val arrangement = c0.o_2.g(8)
        val alignment = H0.d_2.g0
        val measurePolicy = c0.A_2.a(arrangement, alignment, composerImpl, 6)

        // Emit the column node and apply its measure policy, locals and modifier
        val currentCompositeKeyHash = composerImpl.Q
        val compositionLocalMap = composerImpl.m()
        val modifier2 = H0.a_2.d(modifier, composerImpl)
        val factory = g1.i_2.b
        composerImpl.X()
        if (composerImpl.P) {
            composerImpl.l(factory)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b_2.v(g1.i_2.e, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.v(g1.i_2.d, composerImpl, compositionLocalMap)
        val function0 = g1.i_2.f
        // The composite key hash is written again only on insert or when it has changed, which
        // avoids redundant updates.
        if (composerImpl.P || composerImpl.H() != currentCompositeKeyHash) {
            A.e_2.m(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, function0)
        }
        androidx.compose.runtime.b_2.v(g1.i_2.c, composerImpl, modifier2)

        TextComponents.styledTextWithOptions(args.acknowledgmentItem.name, null, null, TextStyleSpec(TextStyle.title2, 0, null, 14), 0, 0, composerImpl, 0, 54)

        val argument = composerImpl.k(h1.m0_2.r) as h1.b1_2
        val urlString = args.acknowledgmentItem.urlString
        composerImpl.T(-917893779)
        // A null urlString means no website button is shown at all; the group stays balanced
        // either way, because it is closed after the if.
        if (urlString != null) {
            val buttonTitle = StringResources.stringResource(composerImpl, R.string.visit_website_button_title)
            composerImpl.T(788818868)
            // The click handler is rebuilt when either the UriHandler or the URL changes.
            val urlChanged = composerImpl.i(argument) or composerImpl.g(urlString)
            var rememberedValue = composerImpl.H()
            if (urlChanged || rememberedValue === Composer.Empty) {
                rememberedValue = UrlClickHandler(argument, urlString, 2)
                composerImpl.e0(rememberedValue)
            }
            val onClick = rememberedValue as () -> Unit
            composerImpl.p(false)
            Buttons.SizedGhostButton(buttonTitle, null, false, null, onClick, composerImpl, 0, 14)
        }
        composerImpl.p(false)
        composerImpl.T(-917885352)

        // Blank license text is skipped, so no empty card is rendered.
        if (!args.acknowledgmentItem.licenseText.isBlank()) {
            TextComponents.styledTextWithOptions(
                args.acknowledgmentItem.licenseText,
                androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
                        ComposeTextUtils.getThemeColor(composerImpl, R.color.backgroundCustomCardView),
                        Shapes.cardShape
                    ),
                    16f
                ),
                null,
                TextStyleDefaults(null, TextSize.tiny, null, 0, null, null, 61),
                0,
                0,
                composerImpl,
                0,
                52
            )
        }
        // Closes the node and the groups that were opened above.
        A.e_2.o(composerImpl, false, true, false)
    }

    override fun getViewModel() = noViewModel
}
