/*
 * Builds two composable bodies of the archived-projects screen from one class and picks between
 * them by kind. Both read ArchivedProjectsState from the shared stateHolder. The top-bar body
 * shows recover and delete buttons while editing, or one edit button otherwise, and each button is
 * wired to an ArchivedProjectsAction kept in the composer across calls. The content body hands the
 * loading flag and an ArchivedProjectsPane to an animation call, and that pane draws the rest.
 * Clicks reach the view model only through those actions.
 */
package app.archive

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel

// kind 0: top bar actions, kind 1: screen content inside the scaffold padding
class ArchivedProjectsContent private constructor(
    private val kind: Int,
    private val stateHolder: androidx.compose.runtime.a0_2,
    private val viewModel: ArchivedProjectsViewModel
) : (Any, Composer, Int) -> Unit {

    /**
     * Argument order alone picks the body: stateHolder first gives the padded content, kind 1.
     */
    constructor(
        stateHolder: androidx.compose.runtime.a0_2,
        viewModel: ArchivedProjectsViewModel
    ) : this(1, stateHolder, viewModel)

    /**
     * viewModel first gives the top-bar actions, kind 0; apart from that it matches the other
     * constructor.
     */
    constructor(
        viewModel: ArchivedProjectsViewModel,
        stateHolder: androidx.compose.runtime.a0_2
    ) : this(0, stateHolder, viewModel)

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When changed masked with 0x11 equals 16 and the composer's x() check holds, the
                // body calls N() and returns without drawing any button.
                if ((changed and 0x11) == 16 && (composer as o_2).x()) {
                    (composer as o_2).N()
                    return
                }
                val isEditingState = stateHolder
                val isEditingValue = isEditingState.getValue() as ArchivedProjectsState
                val empty = androidx.compose.runtime.k_2.a
                val composerImpl = composer as o_2
                // Editing shows two buttons, recover then delete, inside the group opened by
                // T(-548500162) and closed at the end of the branch. Not editing shows only the
                // edit button.
                if (isEditingValue.isEditing) {
                    composerImpl.T(-548500162)
                    composerImpl.T(1783423362)
                    // The value returned by H() is reused unless i(viewModel) reports true or that
                    // value is the k_2.a sentinel. In either of those cases a fresh kind 1 action
                    // that calls recoverObjects is built, passed to e0 and used instead.
                    val changed4 = composerImpl.i(viewModel)
                    var recoverAction = composerImpl.H()
                    if (changed4 || recoverAction === empty) {
                        val newRecoverAction = ArchivedProjectsAction(
                            kind = 1,
                            viewModel = viewModel
                        )
                        composerImpl.e0(newRecoverAction)
                        recoverAction = newRecoverAction
                    }
                    composerImpl.p(false)
                    val recoverActionFinal = recoverAction as () -> Unit
                    r0.y1_2.a(
                        recoverActionFinal,
                        null,
                        false,
                        null,
                        ArchivedProjectsComposables.recoverIcon,
                        composerImpl,
                        196608,
                        30
                    )
                    composerImpl.T(1783436705)
                    // Same reuse rule as the recover action, with kind 2, so a click calls
                    // deleteObjects.
                    val changed5 = composerImpl.i(viewModel)
                    var deleteAction = composerImpl.H()
                    if (changed5 || deleteAction === empty) {
                        val newDeleteAction = ArchivedProjectsAction(
                            kind = 2,
                            viewModel = viewModel
                        )
                        composerImpl.e0(newDeleteAction)
                        deleteAction = newDeleteAction
                    }
                    composerImpl.p(false)
                    val deleteActionFinal = deleteAction as () -> Unit
                    r0.y1_2.a(
                        deleteActionFinal,
                        null,
                        false,
                        null,
                        ArchivedProjectsComposables.deleteIcon,
                        composerImpl,
                        196608,
                        30
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.T(-547646453)
                    composerImpl.T(1783451248)
                    val changed6 = composerImpl.i(viewModel)
                    var editAction = composerImpl.H()
                    // Kind 3 falls into ArchivedProjectsAction's else branch, so a click sends
                    // UpdateIsEditingAction(true).
                    if (changed6 || editAction === empty) {
                        val newEditAction = ArchivedProjectsAction(
                            kind = 3,
                            viewModel = viewModel
                        )
                        composerImpl.e0(newEditAction)
                        editAction = newEditAction
                    }
                    composerImpl.p(false)
                    val editActionFinal = editAction as () -> Unit
                    // Reads the state again for the third argument, which is true only when at
                    // least one archived project exists. The recover and delete calls pass a fixed
                    // false in that slot.
                    val isNonEmpty = (stateHolder.getValue() as ArchivedProjectsState).archivedProjects.isNotEmpty()
                    r0.y1_2.a(
                        editActionFinal,
                        null,
                        isNonEmpty,
                        null,
                        ArchivedProjectsComposables.editIcon,
                        composerImpl,
                        196608,
                        26
                    )
                    composerImpl.p(false)
                }
            }
            else -> {
                val contentPadding = scope as c0.a0_2
                // If changed masked by 6 is zero, g(contentPadding) adds 4 when it returns true
                // and 2 when it returns false. Example: changed 16 with g false gives dirty 18,
                // which meets the skip test below; changed 0 with g true gives 4, which does not.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as o_2).g(contentPadding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as o_2).x()) {
                    (composer as o_2).N()
                    return
                }
                // isLoading goes in first. ArchivedProjectsPane, whose second parameter is a
                // loading flag, is wrapped by C0.o_2.d under a fixed key.
                androidx.compose.animation.a_2.b(
                    (stateHolder.getValue() as ArchivedProjectsState).isLoading,
                    null,
                    null,
                    null,
                    null,
                    null,
                    C0.o_2.d(-2128656028, ArchivedProjectsPane(contentPadding, stateHolder, viewModel), composer),
                    composer,
                    1572864,
                    62
                )
            }
        }
    }
}
