package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import app.constants.Dimens

/** The rounded shape of the app's cards. */
val CardShape = RoundedCornerShape(Dimens.cardCornerRadius)
