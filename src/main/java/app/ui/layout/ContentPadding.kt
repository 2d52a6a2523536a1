package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection
import app.constants.Dimens

/** A list's content padding: the scaffold's [paddingValues] plus the screen's edge padding. */
fun contentPaddingOf(paddingValues: PaddingValues, layoutDirection: LayoutDirection) = PaddingValues(
    start = paddingValues.calculateStartPadding(layoutDirection) + Dimens.screenPadding,
    top = paddingValues.calculateTopPadding() + Dimens.screenPadding,
    end = paddingValues.calculateEndPadding(layoutDirection) + Dimens.screenPadding,
    bottom = paddingValues.calculateBottomPadding() + Dimens.screenPadding,
)
