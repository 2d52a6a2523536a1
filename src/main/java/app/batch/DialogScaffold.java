/*
 * Composable lambda that lays out one of two bars from a content callback and an actions callback.
 * Kind 0 builds a top bar through r0.A_2.b with recipesTitleLambda as the title; any other kind
 * delegates to BottomBarContent.BottomBar. Both branches skip when the composer reports unchanged
 * input.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.projects.styles.UiContentLambda;
import app.ui.bottombar.BottomBarContent;
import app.ui.compose.ComposeLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogScaffold implements Function2 {
    public DialogScaffold(Function0 content,
                                      Function0 actions,
        int kind) {
        this.kind = kind;
        this.content = content;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                ComposerImpl composerImpl;
                if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The content callback is wrapped in UiContentLambda mode 7 and the actions
                    // callback in ComposeLambda mode 1. Each wrapper is held through C0.o_2.d
                    // under its own fixed key with this composer, and 3462 and 146 are flag words
                    // passed as they stand.
                    r0.A_2.b(RecipesComposables.recipesTitleLambda, null,
                            C0.o_2.d(-1194687454, new UiContentLambda(7, this.content), composer),
                            C0.o_2.d(1292250713, new ComposeLambda(1, this.actions), composer), 0.0F,
                            c0.e_2.c(0, 0.0F, 14), p4.a_2.b(composer), composer, 3462, 146);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                ComposerImpl composerImpl;
                if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Function0 actions = this.actions;
                    // The callbacks keep their roles here too: content goes first and actions
                    // second, as in kind 0.
                    BottomBarContent.BottomBar(this.content, actions, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final Function0 content;

    public final Function0 actions;

    public final int kind;
}
