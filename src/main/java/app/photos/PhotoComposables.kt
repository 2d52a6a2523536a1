/*
 * Draws photos in two composable steps. PhotoStrip builds a modifier from the fraction 1.0f and
 * the item_photo_size dimension, and an arrangement from Dimens.itemSpacing. It passes these to
 * e_2.g along with a PhotoListContent of kind 0 that is kept in the composer slot. Through
 * PhotoItemContent kind 0, that content calls PhotoItem for each photo, and PhotoItem hands
 * photo.uri to n_2.a. Both functions end by giving a RestartLambda their inputs.
 */
package app.photos

import B.e_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.constants.Dimens
import app.ui.node.NodeUpdates
import app.ui.restart.RestartLambda
import c0.u_2
import com.jalrezo.masterapp.R
import app.ui.layout.i_2
import app.settings2.g_2
import u3.n_2

fun PhotoStrip(photos: List<Photo>, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.V(851396663)
    // i(photos) is only consulted when the bits in 6 are clear: true adds 4 and false adds 2, so
    // changed 0 becomes 4 or 2.
    val changedInstance = if ((changed and 6) == 0) {
        (if (composerImpl.i(photos)) 4 else 2) or changed
    } else changed
    // The body is skipped through N only when the low two bits equal 2 and x() is true. A result
    // of 2 can skip, but 4 gives 4 and 3 = 0, so it always draws.
    if ((changedInstance and 3) == 2 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val stripModifier = androidx.compose.foundation.layout.c_2.e(
            androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f),
            g_2.d(composerImpl, R.dimen.item_photo_size)
        )
        val stripArrangement = Dimens.itemSpacing
        val stripHorizontalArrangement = c0.o_2.g(stripArrangement)
        composerImpl.T(-181712069)
        // Reuse the row content unless the photo list changed
        val changedRecomposition = composerImpl.i(photos)
        var rememberedScalar = composerImpl.H()
        // On first use the slot holds Composer.Empty, so a PhotoListContent is stored even when
        // i(photos) is false.
        if (changedRecomposition || rememberedScalar === Composer.Empty) {
            rememberedScalar = PhotoListContent(photos, 0)
            composerImpl.e0(rememberedScalar)
        }
        // The unchecked cast holds because the value stored above is a PhotoListContent, which is
        // a Function1<Any, Unit>.
        val stripContent = rememberedScalar as Function1<Any, Unit>
        composerImpl.p(false)
        e_2.g(
            stripModifier,
            null,
            null,
            stripHorizontalArrangement,
            null,
            null,
            false,
            null,
            stripContent,
            composerImpl,
            24576,
            494
        )
    }
    val updateScope = composerImpl.r()
    if (updateScope != null) {
        // RestartLambda gets the original changed value, not changedInstance, with tag 1.
        // PhotoItem passes tag 2.
        updateScope.updateScope(RestartLambda(photos, changed, 1))
    }
}

fun PhotoItem(photo: Photo, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.V(-1258632320)
    // Folds the flags the same way as PhotoStrip, but keyed on photo.
    val resolvedChanged = if ((changed and 6) == 0) (if (composerImpl.i(photo)) 4 else 2) or changed else changed
    if ((resolvedChanged and 3) == 2 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val baseModifier = Modifier
        composerImpl.T(493388686)
        val backgroundRect = qa.d_2.i(baseModifier, p4.b_2.a)
        composerImpl.p(false)
        val photoModifier = androidx.compose.foundation.layout.c_2.m(
            backgroundRect,
            g_2.d(composerImpl, R.dimen.item_photo_size)
        )
        val boxPolicy = u_2.d(H0.d_2.e, false)
        val compositeKeyHash = composerImpl.Q
        val compositionLocalMap = composerImpl.m()
        val composedModifier = H0.a_2.d(photoModifier, composerImpl)
        val updater = i_2.b
        composerImpl.X()
        if (composerImpl.P) {
            composerImpl.l(updater)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b_2.v(i_2.e, composerImpl, boxPolicy)
        androidx.compose.runtime.b_2.v(i_2.d, composerImpl, compositionLocalMap)
        val setCompositeKeyHash = i_2.f
        // The hash reaches applyCompositeKeyHash only when P is true or H() returns something
        // other than Q, so an unchanged hash is not passed again.
        if (composerImpl.P || (composerImpl.H() != compositeKeyHash)) {
            NodeUpdates.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.v(i_2.c, composerImpl, composedModifier)
        n_2.a(
            photo.uri,
            null,
            androidx.compose.foundation.layout.c_2.c,
            null,
            e1.i_2.a,
            composerImpl,
            1573296,
            1976
        )
        // This p call takes true, unlike the p(false) that follows each T call in this file.
        composerImpl.p(true)
    }
    val updateScope = composerImpl.r()
    if (updateScope != null) {
        updateScope.updateScope(RestartLambda(photo, changed, 2))
    }
}
