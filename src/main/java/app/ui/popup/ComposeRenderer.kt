/*
 * Replays one of four composable calls through a single (Composer, Int) function type, chosen by
 * kind: UpdateEvent.show for 0, RelationComponents.dialog for 1, EntityListTransaction.content for
 * 2 and EmitContinuationSecond.panel for any other value. Each constructor stores its arguments in
 * the generic arg and int slots, and invoke casts them back to the types its branch needs, so the
 * slot a constructor fills must match the slot its branch reads. Only the general constructor can
 * produce kind 0 or kinds above 2.
 */
package app.ui.popup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.material.EmitContinuationSecond
import app.ui.material.EntityListTransaction
import app.ui.material.ListEntry
import app.ui.material.PanelColors
import app.ui.material.PanelShape
import app.ui.material.PanelState
import app.ui.material.RelationComponents
import kotlin.jvm.internal.Lambda

class ComposeRenderer : Lambda<Unit>, (Composer, Int) -> Unit {
    val kind: Int
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val intArg1: Int
    val intArg2: Int

    /**
     * Sets kind 1; the modifier goes into arg1 and onDismiss into arg2, the reverse of parameter
     * order, because branch 1 reads them that way.
     */
    constructor(
        onDismiss: () -> Unit,
        modifier: Modifier,
        options: DialogOptions,
        content: ComposableLambda,
        intArg1: Int,
        intArg2: Int
    ) : super(2) {
        kind = 1
        arg2 = onDismiss
        arg1 = modifier
        arg3 = options
        arg4 = content
        this.intArg1 = intArg1
        this.intArg2 = intArg2
    }

    /**
     * General form: the caller picks kind and must fill arg1 to arg3 with the types the chosen
     * branch casts to, or invoke throws ClassCastException.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        content: ComposableLambda,
        intArg1: Int,
        intArg2: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        arg4 = content
        this.intArg1 = intArg1
        this.intArg2 = intArg2
    }

    /**
     * Sets kind 2; here intArg2 carries the changed flags and intArg1 is passed through as a plain
     * argument, the reverse of the other kinds.
     */
    constructor(
        transaction: EntityListTransaction,
        value: Long?,
        intArg1: Int,
        entry: ListEntry,
        modifier: Modifier,
        intArg2: Int
    ) : super(2) {
        kind = 2
        arg1 = transaction
        arg2 = value
        this.intArg1 = intArg1
        arg3 = entry
        arg4 = modifier
        this.intArg2 = intArg2
    }

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // The stored flags get bit 0 set and pass through updateChangedFlags before the
                // replayed call; the incoming p2 is ignored in every branch.
                val key5 = updateChangedFlags(intArg1 or 1)
                val content = arg4 as ComposableLambda
                val key1 = arg2 as () -> Unit
                UpdateEvent.show(
                    arg1 as AccountRepository,
                    key1,
                    arg3 as SyncRepository,
                    content,
                    p1,
                    key5,
                    intArg2
                )
            }
            1 -> {
                val key5 = updateChangedFlags(intArg1 or 1)
                val content = arg4 as ComposableLambda
                val modifier = arg1 as Modifier
                RelationComponents.dialog(
                    arg2 as () -> Unit,
                    modifier,
                    arg3 as DialogOptions,
                    content,
                    p1,
                    key5,
                    intArg2
                )
            }
            2 -> {
                val key5 = updateChangedFlags(intArg2 or 1)
                val selected = arg2 as Long?
                (arg1 as EntityListTransaction).content(
                    selected,
                    intArg1,
                    arg3 as ListEntry,
                    arg4 as Modifier,
                    p1,
                    key5
                )
            }
            else -> {
                val key5 = updateChangedFlags(intArg1 or 1)
                val content = arg4 as ComposableLambda
                val colors = arg2 as PanelColors
                EmitContinuationSecond.panel(
                    arg1 as PanelState,
                    colors,
                    arg3 as PanelShape,
                    content,
                    p1,
                    key5,
                    intArg2
                )
            }
        }
    }
}
