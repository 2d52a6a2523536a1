/*
 * Composable body of the batch screen. It observes params.sortedProjects, keeps a refresh flag and
 * a coroutine scope across calls, and renders a pull-to-refresh layout whose inner content is
 * BatchesPullRefreshContent. When visibleState holds true, it also opens a ModalSheet that shows
 * the footer through BatchesSheetContent. Each kept object follows the same steps: T() opens a
 * group, H() is read, a new value is built and handed to e0 only when H() returned k_2.a or an
 * input reported a change, and p(false) closes the group.
 */
package app.batches;

import app.ui.layout.Alignment;
import app.ui.layout.LayoutNodeHandle;
import app.ui.sheet.ModalSheet;
import app.ui.lambdas.UnitScreenCallbacks;
import app.ui.composables.DispatchLambda;

import kotlin.Unit;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;
import androidx.lifecycle.X_2;
import androidx.lifecycle.u0_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function2 content lambda for the BatchScreen pull-to-refresh wrapper.
 */

public final class ScreenContent implements Function2 {

    /**
     * Source of sortedProjects; it is also handed to the refresh action and to the pull-to-refresh
     * content.
     */
    public final ProjectViewModel params;

    public final LayoutNodeHandle theme;

    /**
     * Read on each invoke; a true value adds the footer sheet after the pull-to-refresh layout.
     */
    public final a0_2 visibleState;

    public final Function0 onDismiss;

    public final boolean dismissable;

    /**
     * Rendered inside the pull-to-refresh container together with onDismiss and dismissable.
     */
    public final Function1 content;

    public final Function1 footer;

    /**
     * Captures all parameters referenced by the content.
     */
    public ScreenContent(ProjectViewModel params,
                        LayoutNodeHandle theme,
                        a0_2 visibleState,
                        Function0 onDismiss,
                        boolean dismissable,
                        Function1 content,
                        Function1 footer) {
        this.params = params;
        this.theme = theme;
        this.visibleState = visibleState;
        this.onDismiss = onDismiss;
        this.dismissable = dismissable;
        this.content = content;
        this.footer = footer;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // When the low two bits of changed equal 2 and x() returns true, the method calls N() and
        // returns at once without reading params or rendering anything.
        if ((((Number) changed).intValue() & 3) == 2
                && ((o_2) ((l_2) composer)).x()) {
            ((o_2) ((l_2) composer)).N();
            return Unit.INSTANCE;
        }
        X_2 mediatorLiveData =
                u0_2.e(params.sortedProjects);
        // The converted source and its current getValue() are both handed to observeAsState; the
        // result feeds BatchesPullRefreshContent.
        a0_2 loadingState =
                app.ui.host.BottomSheetHost.observeAsState(
                        mediatorLiveData, mediatorLiveData.getValue(),
                        (l_2) composer, 0);
        ((o_2) ((l_2) composer)).T(-1634651197);
        Object sheetVisible =
                ((o_2) ((l_2) composer)).H();
        W_2 empty = k_2.a;
        // When H() returns k_2.a, the flag is created from Boolean.FALSE and handed to e0;
        // otherwise the object H() returned is used as it is.
        if (sheetVisible == empty) {
            sheetVisible = b_2.r(Boolean.FALSE);
            ((o_2) ((l_2) composer)).e0(sheetVisible);
        }
        ((o_2) ((l_2) composer)).p(false);
        a0_2 sheetVisibleFinal = (a0_2) sheetVisible;
        Object scope =
                ((o_2) ((l_2) composer)).H();
        if (scope == empty) {
            scope = b_2.l((o_2) ((l_2) composer));
            ((o_2) ((l_2) composer)).e0(scope);
        }
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The same flag object is given to DispatchLambda below, so the refresh action and the
        // PullRefresh indicator work on one holder.
        boolean isRefreshing = ((Boolean) sheetVisibleFinal.getValue());
        ((o_2) ((l_2) composer)).T(-1634645246);
        boolean changedScope =
                ((o_2) ((l_2) composer)).i(coroutineScope);
        boolean changedParams =
                ((o_2) ((l_2) composer)).i(params);
        Object onRefreshAction =
                ((o_2) ((l_2) composer)).H();
        // The non-short-circuit | makes both i() calls run on every pass. The lambda is rebuilt
        // when either the scope or params reports a change, or when no lambda is stored yet.
        if (changedScope | changedParams || onRefreshAction == empty) {
            onRefreshAction =
                    new DispatchLambda(
                            coroutineScope,
                            sheetVisibleFinal,
                            params, 2);
            ((o_2) ((l_2) composer)).e0(onRefreshAction);
        }
        ((o_2) ((l_2) composer)).p(false);
        Alignment pullRefreshAlign =
                app.ui.layout.AlignmentHelper.alignment;
        // The fields are copied to locals so that BatchesPullRefreshContent captures the values as
        // read on this call.
        ProjectViewModel paramsCopy = params;
        Function1 contentCopy = content;
        Function0 onDismissCopy = onDismiss;
        boolean dismissableCopy = dismissable;

        /**
         * Content shown inside the pull-to-refresh container.
         */
        app.compose.lambda.ComposableLambda pullRefreshContent =
                app.compose.lambda.ComposableLambdas.composableLambda(
                        -1528403258, new BatchesPullRefreshContent(
                                loadingState, onDismissCopy,
                                dismissableCopy, paramsCopy, contentCopy),
                        (o_2) ((l_2) composer));
        // isRefreshing and onRefreshAction go in first, followed by theme and the shared
        // alignment, with the content lambda last before the composer.
        app.ui.material.PullRefreshLayout.PullRefresh(
                isRefreshing,
                (Function0) onRefreshAction,
                theme, null,
                pullRefreshAlign, null,
                pullRefreshContent,
                (o_2) ((l_2) composer), 1597440, 40);
        a0_2 visibleStateFinal = visibleState;

        /**
         * Show footer sheet via ModalSheet when visible state is true.
         */
        if ((Boolean) visibleStateFinal.getValue()) {
            ((o_2) ((l_2) composer)).T(
                    -1634587189);
            boolean changedVisible =
                    ((o_2) ((l_2) composer)).g(
                            visibleStateFinal);
            Object dismissAction =
                    ((o_2) ((l_2) composer)).H();
            // == binds tighter than |, so this reads changedVisible | (dismissAction == empty);
            // g() still runs on every pass before the test.
            if (changedVisible | dismissAction == empty) {
                // The dismiss callback is built around visibleState itself, the same state whose
                // true value opened this sheet.
                dismissAction =
                        new UnitScreenCallbacks(
                                visibleStateFinal, 4);
                ((o_2) ((l_2) composer)).e0(
                        dismissAction);
            }
            ((o_2) ((l_2) composer)).p(false);
            // BatchesSheetContent receives both the footer and visibleState, so the footer content
            // holds the state that gates the sheet.
            Function1 footerCopy = footer;
            ModalSheet.show(
                    null, false,
                    (Function0) dismissAction,
                    app.compose.lambda.ComposableLambdas.composableLambda(
                            2101589210, new BatchesSheetContent(0, footerCopy, visibleStateFinal),
                            (o_2) ((l_2) composer)),
                    (o_2) ((l_2) composer), 3072, 3);
        }
        return Unit.INSTANCE;
    }

}
