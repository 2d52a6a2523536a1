/*
 * Collects the custom-parameter reducer's effect flow until the flow ends or the caller's
 * coroutine is cancelled. It hands each effect to a UnitEffectCollector built from the same link
 * opener, completion callback and sheet flags.
 */
package app.ui.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import app.measurement.customparameter.CustomParameterReducer as ReadingsUnitContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class EffectCollectionJob(
    private val source: Flow<ReadingsUnitContract.Effect>,
    private val linkOpener: UriHandler,
    private val onCompleted: () -> Unit,
    private val showSheet: MutableState<Boolean>,
    private val showConfirm: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh collector is built on every invocation. collect suspends here, so code after
        // this call runs only once the flow completes.
        source.collect(
            UnitEffectCollector(
                linkOpener = linkOpener,
                onCompleted = onCompleted,
                showSheet = showSheet,
                showConfirm = showConfirm,
            ),
        )
    }
}
