/*
 * Draws the archived-projects body for one loading flag: a loading indicator while loading,
 * otherwise an empty-state message when the state's list is empty, or a ProjectList of it. The
 * list's padding is the scaffold content padding widened by Dimens.padding on every side. Its item
 * callback is a DispatchingCallback bound to the same state and view model, and it is kept in the
 * composer until either of them reports a change.
 */
package app.archive

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.callbacks.DispatchingCallback
import app.ui.widgets.EmptyView
import app.components.showLoadingIndicator
import app.projects.ProjectList
import app.constants.Dimens
import c0.a0_2
import c0.b0_2
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel
import h1.m0_2
import U.m_2

class ArchivedProjectsPane(
    private val contentPadding: a0_2,
    private val state: androidx.compose.runtime.a0_2,
    private val viewModel: ArchivedProjectsViewModel
) : (m_2, Boolean, Composer, Int) -> Unit {

    /**
     * Each branch opens its group with T(key) and closes it with p(false) before leaving, so the
     * groups nest in matching pairs whichever branch runs.
     */
    override fun invoke(
        animatedContentScope: m_2,
        isLoading: Boolean,
        composer: Composer,
        intValue: Int
    ) {
        val isLoadingValue = isLoading
        val composerImpl = composer as o_2
        if (isLoadingValue) {
            composerImpl.T(-546832610)
            showLoadingIndicator(0, 1, null, composerImpl)
            composerImpl.p(false)
        } else {
            composerImpl.T(-546707587)
            val archivedProjectsList = (state.getValue() as ArchivedProjectsState).archivedProjects
            if (archivedProjectsList.isEmpty()) {
                composerImpl.T(-546696799)
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val noProjectsStringId = R.string.no_projects
                val string = context.getString(noProjectsStringId)
                val projectPluralStringId = R.string.project_plural
                val projectPlural = context.getString(projectPluralStringId)
                // A plain replace, not a format call: every literal %s in the message becomes the
                // plural word, and any other placeholder stays as written.
                val formattedString = string.replace("%s", projectPlural)
                EmptyView(3120, null, null, composerImpl, formattedString, "")
                composerImpl.p(false)
            } else {
                composerImpl.T(-546370834)
                val layoutDirection = composerImpl.k(m0_2.n) as D1.n_2
                // Start and end are resolved from the padding under the current layout direction,
                // so in a right-to-left layout start is the right edge.
                val startPadding = androidx.compose.foundation.layout.a_2.f(contentPadding, layoutDirection)
                // Each side gets Dimens.padding on top of the scaffold inset; with a start inset
                // of 16 and a padding of 8, start becomes 24.
                val startWithExtra = startPadding + Dimens.padding

                val layoutDirection2 = composerImpl.k(m0_2.n) as D1.n_2
                val endPadding = androidx.compose.foundation.layout.a_2.e(contentPadding, layoutDirection2)
                val endWithExtra = endPadding + Dimens.padding

                val topPadding = contentPadding.d()
                val topWithExtra = topPadding + Dimens.padding

                val bottomPadding = contentPadding.c()
                val bottomWithExtra = bottomPadding + Dimens.padding

                // start, top, end, bottom
                val mergedPadding = b0_2(startWithExtra, topWithExtra, endWithExtra, bottomWithExtra)

                composerImpl.T(1783508999)
                val changed = composerImpl.g(state)
                val changed2 = composerImpl.i(viewModel)
                val rememberedValue = composerImpl.H()
                val empty = androidx.compose.runtime.k_2.a

                // Booleans joined by or do not short-circuit, so g(state) and i(viewModel) both
                // run every time. The num 11 callback is rebuilt when either returns true or when
                // the stored value is the sentinel.
                val action0 = if (changed or changed2 || rememberedValue === empty) {
                    val newLambda = DispatchingCallback(
                        num = 11,
                        callbackArg2 = state,
                        callbackArg3 = viewModel
                    )
                    composerImpl.e0(newLambda)
                    newLambda
                } else {
                    rememberedValue
                } as (SelectableProject) -> Unit
                composerImpl.p(false)

                // ProjectList receives only the merged padding and the selection callback; every
                // other slot is null or false.
                ProjectList(
                    null,
                    null,
                    mergedPadding,
                    null,
                    null,
                    null,
                    false,
                    null,
                    action0,
                    composerImpl,
                    0,
                    507
                )
                composerImpl.p(false)
            }
            // Closes the group opened by T(-546707587) for the not-loading branch, after the empty
            // or list group has closed.
            composerImpl.p(false)
        }
    }
}
