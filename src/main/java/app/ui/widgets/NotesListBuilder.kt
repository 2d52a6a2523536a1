package app.ui.widgets

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.a0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import java.io.File

/**
 * Builds one lazy item per index up to count, each showing the same file, so count must not be
 * negative.
 */
internal class NotesListBuilder(
    private val count: Int,
    private val file: File,
    private val context: Context,
    private val imageDiff: Int,
    private val yUpLimit: Int,
    private val scope: CoroutineScope,
    private val mutex: Mutex,
    private val viewState: a0_2,
    private val action: (Any?) -> Any?
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope): Unit =
        lazyListScope.items(
            count = count,
            key = { index -> file.name + "-" + index },
            itemContent = { FileItemContent(
                file,
                context,
                imageDiff,
                yUpLimit,
                scope,
                mutex,
                viewState,
                action
            ) },
        )
}
