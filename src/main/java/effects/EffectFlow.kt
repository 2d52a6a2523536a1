package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow

/** The view model's effect flow, kept across recompositions (the screens collect it in a LaunchedEffect). */
@Composable
fun <T> Flow<T>.rememberEffectFlow(): Flow<T> = remember(this) { this }
