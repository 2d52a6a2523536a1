/*
 * Supplies four composable bodies as one Function2, chosen by kind. They render either a run of
 * checkmark items from a list of ints, or an AnimatedContent that switches on the avatar loading
 * flag, the rename content or the login loading flag. Each branch reads the shared MutableState
 * during composition, so a change to that state recomposes the branch. Each branch skips its work
 * when the changed flags and composer allow it.
 */
package app.ui.composables;

import stdlib.Unit;

import app.login.LoginUiState;
import app.login.LoginTransitionContent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.animation.AnimatedContentKt;

import composeinternal.ComposableLambdaFactory;

import app.avatar.AvatarScreenState;
import app.avatar.AvatarContentLambdas;
import app.rename.RenameState;
import app.rename.RenameScreenLambda;

import java.util.Iterator;
import java.util.List;

import functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final MutableState state;

    public ContentLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The skip applies only when the low two bits of the changed flags equal 2 and the
                // composer is currently skipping; otherwise the body runs, even if nothing
                // changed.
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The state must hold a List of Numbers; each element is rendered by
                    // CheckmarkItem in list order with flags 0, and an empty list renders nothing.
                    Iterator it = ((List) this.state.getValue()).iterator();
                    while (it.hasNext()) {
                        AppPromotionComposables.CheckmarkItem(((Number) it.next()).intValue(), composer, 0);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    AnimatedContentKt.AnimatedContent(((AvatarScreenState) this.state.getValue()).isLoading, null, null, null, null, null, AvatarContentLambdas.INSTANCE, composer, 1572864, 62);
                }
                return Unit.INSTANCE;
            case 2:
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The child lambda is remembered under a fixed key and is given the same state
                    // object, so the transition target and the content both come from one source.
                    AnimatedContentKt.AnimatedContent(((RenameState) this.state.getValue()).renameContent, null, null, null, null, null, ComposableLambdaFactory.rememberComposableLambda(-1942781462, new RenameScreenLambda(this.state), composer), composer, 1572864, 62);
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Built like the rename branch, but the transition is keyed on the login
                    // isLoading flag and the child lambda gets the login state.
                    AnimatedContentKt.AnimatedContent(((LoginUiState) this.state.getValue()).isLoading, null, null, null, null, null, ComposableLambdaFactory.rememberComposableLambda(1216663627, new LoginTransitionContent(this.state), composer), composer, 1572864, 62);
                }
                return Unit.INSTANCE;
        }
    }
}
