package app.loading

import androidx.constraintlayout.compose.ConstrainScope
import app.constants.Dimens

/**
 * Links the start to the parent's start and the top to the parent's top with a margin.
 */
object ConstraintEdgesAction : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val constrainParent = scope.parent
        val padding = Dimens.topMargin
        scope.start.linkTo(constrainParent.start)
        // Only start and top are linked, so end and bottom positions come from the content's own
        // size.
        scope.top.linkTo(constrainParent.top, padding)
    }
}
