/*
 * Replays one of thirty branches for a single a_2 action captured in content, chosen by kind.
 * Kinds 0, 2, 4, 8, 17, 19 and 28 hand content to a top bar composable. Kinds 10, 15, 16 and 26,
 * and every kind outside 0 to 28, hand it to BottomBarContent.BottomBar, and kind 13 hands it to
 * ProjectListBottomBar. Of the rest, fifteen pass content to y1_2.a with an icon field, and kinds
 * 12 and 25 build a full bar with A_2.b that nests a fresh instance of kind 11 or 24. Every branch
 * first runs the same two-bit test on the changed argument.
 */
package app.projects.styles;

import Hb.B_2;

import app.batch.DialogComposables;
import app.batch.RecipesComposables;

import app.ui.common.ContextHelper;
import app.ui.common.BottomBarContent;

import app.ui.theme.TopBarColors;

import r0.A_2;
import r0.y1_2;

import Ub.a_2;
import Ub.n_2;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import app.ui.style.StyleDetailComposables;
import app.ui.style.StyleDetailLambdas;
import app.batchapplication.ui.BatchApplicationComposables;
import app.projectlist.ui.ProjectListScreenKt;
import app.projectlist.ui.ProjectListLambdas;
import app.contactsupport.ContactSupportComposables;
import app.contactsupport.SupportComposables;
import app.correction.CorrectionScreens;
import app.correction.ComposableSingletons;
import app.tools.ui.ToolsLambdas;
import app.logs.ui.LogsComposables;
import app.account.ui.AccountScreenContentHolder;
import app.settings.sync.SyncSettingsComposables;
import app.chooseproject.ChooseProjectComposables;

public final class UiContentLambda implements n_2 {
    /**
     * Picks the branch in invoke. Values above 28 or below 0 reach the default bottom bar branch.
     */
    public final int kind;
    /**
     * The single action handed to every branch. Only kind 21 checks it for null before use.
     */
    public final a_2 content;

    /**
     * Cases 12 and 25 call this constructor with kinds 11 and 24, so those two kinds must keep
     * their current branches.
     */
    public UiContentLambda(int kind, a_2 content) {
        this.kind = kind;
        this.content = content;
    }

    // Each case skips to the group end when nothing changed and the composer can skip
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                l_2 composer = (l_2) composerObj;
                // Example: changed 2 or 6 gives 2 after masking, so the composer's x() is
                // consulted. Changed 0, 1 or 3 never takes this exit, and the bar is drawn.
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                // The trailing 0 is the flags argument, the same value every top and bottom bar
                // call in this class passes.
                StyleSelectionComposables.NavigationBar(this.content, composer, 0);
                return B_2.a;
            }
            case 1: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                // Every y1_2.a call in this class passes content, null, false, null, an icon
                // field, the composer and the same two trailing integers, so these branches differ
                // only in the icon field.
                y1_2.a(this.content, null, false, null, CollectorWrapper.insertionAdapter, composer, 196608, 30);
                return B_2.a;
            }
            case 2: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                ChooseRecordingViewModel.TopBar(this.content, composer, 0);
                return B_2.a;
            }
            case 3: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                // Kinds 5, 6, 7, 9, 11, 14, 18, 20, 22, 23, 24 and 27 repeat this shape with
                // another icon field. A new icon branch needs only a different icon field here.
                y1_2.a(this.content, null, false, null, DiagnosisSuccessAlertChanged.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 4: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                AuthDependencies.TopBar(this.content, composer, 0);
                return B_2.a;
            }
            case 5: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                y1_2.a(this.content, null, false, null, LogRepositoryImpl.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 6: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                y1_2.a(this.content, null, false, null, DialogComposables.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 7: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                y1_2.a(this.content, null, false, null, RecipesComposables.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 8: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                StyleDetailComposables.StyleTopBar(this.content, composer, 0);
                return B_2.a;
            }
            case 9: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                y1_2.a(this.content, null, false, null, StyleDetailLambdas.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 10: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                // Kinds 10, 15, 16 and 26 and the default branch all make this same call, so a
                // change to BottomBar reaches every one of them.
                BottomBarContent.BottomBar(this.content, composer, 0);
                return B_2.a;
            }
            case 11: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                y1_2.a(this.content, null, false, null, BatchApplicationComposables.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 12: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                // Builds the whole bar. A UiContentLambda of kind 11 over the same content is
                // wrapped by C0.o_2.d with a fixed integer and passed as A_2.b's third argument,
                // so edits to kind 11 change what this bar shows. A new UiContentLambda is created
                // each time this branch runs.
                A_2.b(BatchApplicationComposables.title, null, C0.o_2.d(-1749072003, new UiContentLambda(11, this.content), composer), null, 0.0f, c0.e_2.c(0, 0.0f, 14), TopBarColors.colors(composer), composer, 390, 154);
                return B_2.a;
            }
            case 13: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                // Unlike the plain bottom bar kinds, kind 13 routes content to
                // ProjectListBottomBar.
                ProjectListScreenKt.ProjectListBottomBar(this.content, composer, 0);
                return B_2.a;
            }
            case 14: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                y1_2.a(this.content, null, false, null, ProjectListLambdas.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 15: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                BottomBarContent.BottomBar(this.content, composer, 0);
                return B_2.a;
            }
            case 16: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                BottomBarContent.BottomBar(this.content, composer, 0);
                return B_2.a;
            }
            case 17: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                ContactSupportComposables.TopBar(this.content, composer, 0);
                return B_2.a;
            }
            case 18: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                y1_2.a(this.content, null, false, null, SupportComposables.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 19: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                // This branch calls through CorrectionScreens.INSTANCE rather than a static
                // method, but still passes content, the composer and 0.
                CorrectionScreens.INSTANCE.renderTopBar(this.content, composer, 0);
                return B_2.a;
            }
            case 20: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                y1_2.a(this.content, null, false, null, ComposableSingletons.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 21: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                a_2 content = this.content;
                // Only this branch checks content. With null it draws nothing and still returns
                // B_2.a, while the other branches pass a null straight to their target.
                if (content != null) {
                    y1_2.a(content, null, false, null, ToolsLambdas.icon, composer, 196608, 30);
                }
                return B_2.a;
            }
            case 22: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                y1_2.a(this.content, null, false, null, LogsComposables.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 23: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                y1_2.a(this.content, null, false, null, AccountScreenContentHolder.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 24: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                y1_2.a(this.content, null, false, null, SyncSettingsComposables.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 25: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                // Same shape as kind 12, but it nests kind 24 and passes null where kind 12 passes
                // c0.e_2.c(0, 0.0f, 14). It also ends with 186 instead of 154, and editing kind 24
                // changes this bar.
                A_2.b(SyncSettingsComposables.title, null, C0.o_2.d(1292748706, new UiContentLambda(24, this.content), composer), null, 0.0f, null, TopBarColors.colors(composer), composer, 390, 186);
                return B_2.a;
            }
            case 26: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                BottomBarContent.BottomBar(this.content, composer, 0);
                return B_2.a;
            }
            case 27: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                y1_2.a(this.content, null, false, null, ChooseProjectComposables.icon, composer, 196608, 30);
                return B_2.a;
            }
            case 28: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                // Kind 28 is the last explicit case. Any higher value falls through to the default
                // bottom bar.
                ContextHelper.TopBar(this.content, composer, 0);
                return B_2.a;
            }
            default: {
                l_2 composer = (l_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return B_2.a;
                    }
                }
                // Reached by kind 29 and any other unlisted value, including negatives, and draws
                // the same BottomBar as kind 10.
                BottomBarContent.BottomBar(this.content, composer, 0);
                return B_2.a;
            }
        }
    }
}
