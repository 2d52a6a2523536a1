/*
 * Renders the fixed labels and dividers of a subscription debug screen as Compose content lambdas
 * that all share one class. Each instance keeps an index chosen when it is built, and invoke
 * switches on that index to emit one header text, one row label, or a Divider, so the companion's
 * nine shared instances stand for nine fixed pieces of UI. Every branch reads the flags in p2 and
 * calls the composer's x() before drawing; when that test says to skip, it calls N() and emits
 * nothing. Only indices 1 and 2 read p0, and they need it to be a TopAppBarScope.
 */
package app.subscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import app.constants.Dimens
import app.ui.widgets.Divider
import layouts.TopAppBarScope
import material.TextComponents
import modifiers.ContentParams
import typography.TextEmphasis

/**
 * Implements the three-argument function type directly, so an instance can be passed wherever
 * content taking a receiver, a Composer and an Int of flags is expected; caseIndex is fixed for
 * the life of the instance and is never checked against a range.
 */
internal class SubscriptionDebugItems(val caseIndex: Int) : (Any?, Composer, Int) -> Unit {
    /**
     * p0 is the content receiver, p1 is the composer that every call below draws into, and p2
     * holds the flags that decide whether a branch redraws.
     */
    override fun invoke(
        p0: Any?,
        p1: Composer,
        p2: Int,
    ) {
        // Any caseIndex outside 0..7, negatives included, falls into the else branch, which draws
        // the same Divider as case 6.
        when (caseIndex) {
            0 -> {
                val composer = p1
                // Skip when nothing changed and the composer allows skipping.
                if ((p2 and 0x11) != 0x10 || !(composer as o_2).x()) {
                    // Header style is strong emphasis plus a modifier built from
                    // ContentParams.base, Dimens.itemSpacing and Dimens.headerBottomSpacing; cases
                    // 3, 5 and 7 repeat this call with only the text changed.
                    TextComponents.text(
                        "GET Response (premiumStatus)",
                        androidx.compose.foundation.layout.a_2.m(
                            ContentParams.base,
                            0f,
                            Dimens.itemSpacing,
                            0f,
                            Dimens.headerBottomSpacing,
                            5,
                        ),
                        0L,
                        0L,
                        TextEmphasis.strong,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196662,
                        0,
                        131036,
                    )
                } else {
                    (composer as o_2).N()
                }
            }

            // p0 is cast with as, so any receiver that is not a TopAppBarScope, null included,
            // makes this branch throw.
            1 -> {
                val layoutScope = p0 as TopAppBarScope
                val composer = p1
                var flags: Int
                // When p2 has no bits in 0x6 for the scope, the scope's own result is folded in:
                // g(layoutScope) returning true sets 0x4, and false sets 0x2; otherwise p2 is used
                // as given.
                if ((p2 and 0x6) == 0) {
                    flags = p2 or if ((composer as o_2).g(layoutScope)) 0x4
                    else 0x2
                } else {
                    flags = p2
                }
                // Worked example: p2 = 0x10 with g false gives flags 0x12, which masks to 0x12, so
                // the label is skipped if x() is true; with g true the flags are 0x14, which masks
                // to 0x10, so the label is drawn.
                if ((flags and 0x13) != 0x12 || !(composer as o_2).x()) {
                    // The modifier comes from the scope's weight with 1f, which is why this case
                    // needs p0.
                    TextComponents.text(
                        "POST subscriptions",
                        layoutScope.weight(ContentParams.base, 1f),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131068,
                    )
                } else {
                    (composer as o_2).N()
                }
            }

            // Same steps as case 1; the two branches differ only in their text.
            2 -> {
                val layoutScope = p0 as TopAppBarScope
                val composer = p1
                var flags: Int
                if ((p2 and 0x6) == 0) {
                    flags = p2 or if ((composer as o_2).g(layoutScope)) 0x4
                    else 0x2
                } else {
                    flags = p2
                }
                if ((flags and 0x13) != 0x12 || !(composer as o_2).x()) {
                    TextComponents.text(
                        "GET premiumStatus",
                        layoutScope.weight(ContentParams.base, 1f),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131068,
                    )
                } else {
                    (composer as o_2).N()
                }
            }

            // Header for the purchases section, drawn exactly like case 0.
            3 -> {
                val composer = p1
                if ((p2 and 0x11) != 0x10 || !(composer as o_2).x()) {
                    TextComponents.text(
                        "Current purchases",
                        androidx.compose.foundation.layout.a_2.m(
                            ContentParams.base,
                            0f,
                            Dimens.itemSpacing,
                            0f,
                            Dimens.headerBottomSpacing,
                            5,
                        ),
                        0L,
                        0L,
                        TextEmphasis.strong,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196662,
                        0,
                        131036,
                    )
                } else {
                    (composer as o_2).N()
                }
            }

            // Unlike the headers, this text passes null as its modifier and no emphasis, and a
            // Divider follows under the same skip test, so both appear or neither does.
            4 -> {
                val composer = p1
                if ((p2 and 0x11) != 0x10 || !(composer as o_2).x()) {
                    TextComponents.text(
                        "No current purchases available.",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                    // The Divider's modifier uses Dimens.itemSpacing alone, with 0f where the
                    // headers pass Dimens.headerBottomSpacing; case 6 and the else branch repeat
                    // this exact call.
                    Divider(
                        6,
                        0,
                        androidx.compose.foundation.layout.a_2.m(
                            ContentParams.base,
                            0f,
                            Dimens.itemSpacing,
                            0f,
                            0f,
                            13,
                        ),
                        composer,
                    )
                } else {
                    (composer as o_2).N()
                }
            }

            // Header drawn like case 0, above the POST request data.
            5 -> {
                val composer = p1
                if ((p2 and 0x11) != 0x10 || !(composer as o_2).x()) {
                    TextComponents.text(
                        "POST Request Data (subscriptions/app",
                        androidx.compose.foundation.layout.a_2.m(
                            ContentParams.base,
                            0f,
                            Dimens.itemSpacing,
                            0f,
                            Dimens.headerBottomSpacing,
                            5,
                        ),
                        0L,
                        0L,
                        TextEmphasis.strong,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196662,
                        0,
                        131036,
                    )
                } else {
                    (composer as o_2).N()
                }
            }

            // Draws only a Divider, identical to the one in case 4 and in the else branch.
            6 -> {
                val composer = p1
                if ((p2 and 0x11) != 0x10 || !(composer as o_2).x()) {
                    Divider(
                        6,
                        0,
                        androidx.compose.foundation.layout.a_2.m(
                            ContentParams.base,
                            0f,
                            Dimens.itemSpacing,
                            0f,
                            0f,
                            13,
                        ),
                        composer,
                    )
                } else {
                    (composer as o_2).N()
                }
            }

            // Header drawn like case 0, for the POST response section.
            7 -> {
                val composer = p1
                if ((p2 and 0x11) != 0x10 || !(composer as o_2).x()) {
                    TextComponents.text(
                        "POST Response (subscriptions/app)",
                        androidx.compose.foundation.layout.a_2.m(
                            ContentParams.base,
                            0f,
                            Dimens.itemSpacing,
                            0f,
                            Dimens.headerBottomSpacing,
                            5,
                        ),
                        0L,
                        0L,
                        TextEmphasis.strong,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196662,
                        0,
                        131036,
                    )
                } else {
                    (composer as o_2).N()
                }
            }

            else -> {
                // Reached by index 8 from trailingSpacerItem and by any other unmatched index.
                val composer = p1
                if ((p2 and 0x11) != 0x10 || !(composer as o_2).x()) {
                    Divider(
                        6,
                        0,
                        androidx.compose.foundation.layout.a_2.m(
                            ContentParams.base,
                            0f,
                            Dimens.itemSpacing,
                            0f,
                            0f,
                            13,
                        ),
                        composer,
                    )
                } else {
                    (composer as o_2).N()
                }
            }

        }
    }

    /**
     * Each instance holds nothing but its index, so one shared object per piece of UI can be
     * reused by every caller and on every recomposition.
     */
    companion object {
        /**
         * Index 0 draws the premiumStatus response header, while postSubscriptionsButton and
         * getPremiumStatusButton, at indices 1 and 2, draw only label text for a TopAppBarScope
         * and add no click handling.
         */
        val premiumStatusResponseItem = SubscriptionDebugItems(0)

        val postSubscriptionsButton = SubscriptionDebugItems(1)

        val getPremiumStatusButton = SubscriptionDebugItems(2)

        val currentPurchasesHeader = SubscriptionDebugItems(3)

        val noCurrentPurchasesItem = SubscriptionDebugItems(4)

        val postRequestDataItem = SubscriptionDebugItems(5)

        /**
         * Despite its name, index 6 draws a Divider.
         */
        val spacerItem = SubscriptionDebugItems(6)

        val postResponseItem = SubscriptionDebugItems(7)
        /**
         * Index 8 has no case of its own and is drawn by the else branch.
         */
        val trailingSpacerItem = SubscriptionDebugItems(8)
    }
}
