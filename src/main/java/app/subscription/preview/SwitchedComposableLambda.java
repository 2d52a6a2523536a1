/*
 * Supplies small composable slots for top bars and screens. Each instance captures one click
 * callback and, when Compose invokes it with a composer and a change mask, renders the body picked
 * by switching_field. Most bodies hand the callback to IconButtons.iconButton together with a
 * prebuilt icon ComposableLambda from another package's singletons; others pass it straight to a
 * navigation bar, action row or close control. Every body first runs the same skip check. Bodies 5
 * and 7 also remember a wrapper around the callback in the composer's slot table, and body 16
 * composes body 15 as the navigation slot of a top app bar.
 */
package app.subscription.preview;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaKt;

import app.ui.compose.NoArgDelegateLambda;

import stdlib.Unit;

import functions.Function0;
import functions.Function2;

import app.account.ui2.NavComposables;
import app.account.ui2.Navigation;

import app.instruments.DeviceComposablesKt;

import app.devices.add.AddDeviceComposables;
import app.devices.add.BackArrowComposables;
import app.devices.add.BackArrowComposablesAlt;
import app.devices.add.DeviceListContent;
import connect.FeedComposables;
import app.devices.add.InstrumentConnectPages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;

import insets.InsetsFactory;

import colors.ColorDefaults;

import material.IconButtons;
import material.TopAppBars;

import com.jalrezo.masterapp.projects.recordings.composables.RecordingsComposableSingletons;

/**
 * Several composable lambda bodies sharing one class; {@code switching_field} selects which body runs.
 */
public final class SwitchedComposableLambda implements Function2 {
    /**
     * Click callback used by every body; it is passed directly, wrapped in a remembered
     * NoArgDelegateLambda (bodies 5 and 7), or forwarded into a nested instance (body 16).
     */
    public final Function0 onClick;
    /**
     * Picks the body in invoke; values 0 through 17 have their own case, and every other value,
     * negative ones included, falls to the default feed close icon.
     */
    public final int switching_field;

    /**
     * Both fields are final, so one instance always renders the same body with the same callback;
     * a different body needs a new instance.
     */
    public SwitchedComposableLambda(int switching_field, Function0 function0) {
        this.switching_field = switching_field;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Declared once outside the switch and assigned only in cases 5 and 7, where it holds the
        // remembered callback wrapper.
        Function0 wrappedClose;
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                // Every case starts with this check: when the low two bits of the change mask are
                // 2 and the composer is skipping, the earlier output is kept and the body returns
                // at once.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Back-arrow content from this package's ComposableSingletons, so the button shows
                // the icon drawn by BackButtonLambda, with onClick as the button's action.
                ComposableLambda lambda = ComposableSingletons.backButton;
                IconButtons.iconButton(this.onClick, null, false, null, lambda, composer, 196608, 30);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // No icon is built here; the callback goes unwrapped to the navigation bar.
                Navigation.NavigationBar(this.onClick, composer2, 0);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same icon-button call as case 0, differing only in the close content taken from
                // NavComposables.
                ComposableLambda lambda2 = NavComposables.closeButtonComposable;
                IconButtons.iconButton(this.onClick, null, false, null, lambda2, composer3, 196608, 30);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Like case 1, the callback is handed unwrapped to the bottom navigation bar.
                DeviceComposablesKt.BottomNavigationBar(this.onClick, composer4, 0);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Icon content comes from the instruments package's ComposableSingletons, not from
                // this package's class of the same name.
                ComposableLambda lambda3 = instruments.ComposableSingletons.closeButtonContent;
                IconButtons.iconButton(this.onClick, null, false, null, lambda3, composer5, 196608, 30);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl7 = (ComposerImpl) composer6;
                // Unlike the icon-button cases, the callback is wrapped before use, and the
                // wrapper is kept in one remembered slot that is rebuilt only when onClick
                // changes. For example, the first pass finds Empty and stores a new
                // NoArgDelegateLambda(27, onClick); a later pass with the same onClick reuses it,
                // and a pass with a different callback replaces it.
                composerImpl7.startReplaceGroup(-1014782046);
                boolean changed = composerImpl7.changed(this.onClick);
                Object nextSlotForCache = composerImpl7.rememberedValue();
                if (changed || nextSlotForCache == ComposerCompanion.Empty) {
                    nextSlotForCache = new NoArgDelegateLambda(27, this.onClick);
                    composerImpl7.updateRememberedValue(nextSlotForCache);
                }
                wrappedClose = (Function0) nextSlotForCache;
                // end(false) closes the replace group opened above; it has to pair with
                // startReplaceGroup to keep the composer's groups balanced.
                composerImpl7.end(false);
                // CloseButton receives the cached wrapper rather than onClick itself, so it is not
                // handed a new function object on each recomposition.
                DeviceListContent.CloseButton(wrappedClose, composer6, 0);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer7;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Close content from the add-device screens.
                ComposableLambda lambda4 = AddDeviceComposables.addDeviceCloseComposable;
                IconButtons.iconButton(this.onClick, null, false, null, lambda4, composer7, 196608, 30);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer8;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl10 = (ComposerImpl) composer8;
                // Same remember-and-wrap steps as case 5 under its own group key, with 28 given to
                // NoArgDelegateLambda; the cached wrapper then goes to the instrument-connect
                // close top bar.
                composerImpl10.startReplaceGroup(781252685);
                boolean changed2 = composerImpl10.changed(this.onClick);
                Object nextSlotForCache2 = composerImpl10.rememberedValue();
                if (changed2 || nextSlotForCache2 == ComposerCompanion.Empty) {
                    nextSlotForCache2 = new NoArgDelegateLambda(28, this.onClick);
                    composerImpl10.updateRememberedValue(nextSlotForCache2);
                }
                wrappedClose = (Function0) nextSlotForCache2;
                composerImpl10.end(false);
                InstrumentConnectPages.CloseTopBar(wrappedClose, composer8, 0);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl11 = (ComposerImpl) composer9;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Cases 8 and 9 use two separate back-arrow contents from the add-device package;
                // only the icon source differs.
                ComposableLambda lambda5 = BackArrowComposables.backArrowAltComposable;
                IconButtons.iconButton(this.onClick, null, false, null, lambda5, composer9, 196608, 30);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl12 = (ComposerImpl) composer10;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposableLambda lambda6 = BackArrowComposablesAlt.backArrowSecondaryComposable;
                IconButtons.iconButton(this.onClick, null, false, null, lambda6, composer10, 196608, 30);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl13 = (ComposerImpl) composer11;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Uses the connect package's FeedComposables icon; the default case draws from a
                // different class, feed.FeedComposables.
                ComposableLambda lambda7 = FeedComposables.feedIconComposable;
                IconButtons.iconButton(this.onClick, null, false, null, lambda7, composer11, 196608, 30);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl14 = (ComposerImpl) composer12;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The callback is passed as is to the correction screen's action row.
                app.pelbera.correction.CorrectionScreenKt.CorrectionActions(this.onClick, composer12, 0);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl15 = (ComposerImpl) composer13;
                    if (composerImpl15.getSkipping()) {
                        composerImpl15.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Cases 12 through 15 and 17 repeat the same icon-button call with icon content
                // from other packages; only the content lambda changes between them.
                ComposableLambda lambda8 = correction.ComposableSingletons.closeIconComposable;
                IconButtons.iconButton(this.onClick, null, false, null, lambda8, composer13, 196608, 30);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl16 = (ComposerImpl) composer14;
                    if (composerImpl16.getSkipping()) {
                        composerImpl16.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Content held by the recipe-edit CloseButtonHolder.
                ComposableLambda lambda9 = app.recipe.edit.CloseButtonHolder.closeButtonLambda;
                IconButtons.iconButton(this.onClick, null, false, null, lambda9, composer14, 196608, 30);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl17 = (ComposerImpl) composer15;
                    if (composerImpl17.getSkipping()) {
                        composerImpl17.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposableLambda lambda10 = screens.PreviewLambdas.closeIconLambda;
                IconButtons.iconButton(this.onClick, null, false, null, lambda10, composer15, 196608, 30);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl18 = (ComposerImpl) composer16;
                    if (composerImpl18.getSkipping()) {
                        composerImpl18.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposableLambda lambda11 = RecordingsComposableSingletons.closeIconLambda;
                IconButtons.iconButton(this.onClick, null, false, null, lambda11, composer16, 196608, 30);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl19 = (ComposerImpl) composer17;
                    if (composerImpl19.getSkipping()) {
                        composerImpl19.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Builds a top app bar whose title is the recordings filter title and whose
                // navigation slot is a new case-15 instance sharing this onClick, wrapped by
                // composableLambda under a fixed key, so the bar's icon button gets the same
                // callback as this instance; window insets come from InsetsFactory and colors from
                // ColorDefaults.
                TopAppBars.topAppBar(RecordingsComposableSingletons.filterTitleLambda, null, ComposableLambdaKt.composableLambda(-1118998217, new SwitchedComposableLambda(15, this.onClick), composer17), null, 0.0f, InsetsFactory.windowInsets(0.0f, 0, 13), ColorDefaults.defaultColors(composer17), composer17, 390, 154);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl20 = (ComposerImpl) composer18;
                    if (composerImpl20.getSkipping()) {
                        composerImpl20.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Back icon from the widgets package's PreviewLambdas, distinct from the
                // screens.PreviewLambdas used in case 14.
                ComposableLambda lambda12 = widgets.PreviewLambdas.backIconLambda;
                IconButtons.iconButton(this.onClick, null, false, null, lambda12, composer18, 196608, 30);
                return Unit.INSTANCE;
            default:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl21 = (ComposerImpl) composer19;
                    if (composerImpl21.getSkipping()) {
                        composerImpl21.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Reached for switching_field 18 and above or below 0, so an out-of-range value
                // still renders an icon button instead of failing.
                ComposableLambda lambda13 = feed.FeedComposables.closeIconLambda;
                IconButtons.iconButton(this.onClick, null, false, null, lambda13, composer19, 196608, 30);
                return Unit.INSTANCE;
        }
    }
}
