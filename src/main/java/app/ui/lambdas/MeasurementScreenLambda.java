/*
 * Restart callback that can stand for six different composables, chosen by the lambdaId that each
 * constructor fixes: a readings-unit list item, a method selection item, a connect card, a wine
 * input form, styled text and a feed detail route. All shapes share one flag, one changed value
 * and four untyped slots. Each constructor stores its arguments in a different slot order, and the
 * matching branch of invoke casts them back. Changing a constructor's slot assignment without
 * changing its branch causes a ClassCastException at runtime.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.abv.recording.MeasurementComponentsKt;
import app.devices.add.HomeScreenKt;
import app.feeddetail.FeedDetailComposables;
import app.feeddetail.FeedDetailViewModel;
import app.fermentation.temperature.WineStandardFermentationScreenKt;
import app.settings2.ComposeTextUtils;

import layout.ContentParams;
import layout.LayoutNodeHandle;

import com.jalrezo.masterapp.enums.ABVCalculationMethod;
import com.jalrezo.masterapp.enums.DeviceGroup;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import text.TextMode;

public final class MeasurementScreenLambda implements Function2 {
    public final int lambdaId;
    public final int changed;
    /**
     * Holds whatever its constructor puts here; check the constructor for the type, because invoke
     * casts it without any check.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * lambdaId 2: first and third hold the two Function0 callbacks in that order, second holds the
     * DeviceGroup and fourth the layout handle.
     */
    public MeasurementScreenLambda(boolean flag, DeviceGroup deviceGroup, Function0 firstCallback, Function0 secondCallback, LayoutNodeHandle layoutNodeHandle, int changed) {
        this.lambdaId = 2;
        this.flag = flag;
        this.second = deviceGroup;
        this.first = firstCallback;
        this.third = secondCallback;
        this.fourth = layoutNodeHandle;
        this.changed = changed;
    }

    /**
     * lambdaId 4: the text goes into second, the TextMode into first, the callback into third and
     * the ContentParams into fourth.
     */
    public MeasurementScreenLambda(String str, boolean flag, TextMode textMode, ContentParams contentParams, Function1 callback, int changed) {
        this.lambdaId = 4;
        this.second = str;
        this.flag = flag;
        this.first = textMode;
        this.fourth = contentParams;
        this.third = callback;
        this.changed = changed;
    }

    /**
     * lambdaId 1: the method and the unit take first and second, and the callback is kept in
     * third, ahead of the handle in fourth.
     */
    public MeasurementScreenLambda(ABVCalculationMethod aBVCalculationMethod, ReadingsUnit readingsUnit, boolean flag, LayoutNodeHandle layoutNodeHandle, Function1 callback, int changed) {
        this.lambdaId = 1;
        this.first = aBVCalculationMethod;
        this.second = readingsUnit;
        this.flag = flag;
        this.fourth = layoutNodeHandle;
        this.third = callback;
        this.changed = changed;
    }

    /**
     * lambdaId 3: third takes the Function1, and first and fourth take the two Function0
     * callbacks, so the form receives them back in the original parameter order.
     */
    public MeasurementScreenLambda(String str, boolean flag, Function1 firstCallback, Function0 secondCallback, Function0 thirdCallback, int changed) {
        this.lambdaId = 3;
        this.second = str;
        this.flag = flag;
        this.third = firstCallback;
        this.first = secondCallback;
        this.fourth = thirdCallback;
        this.changed = changed;
    }

    /**
     * lambdaId 5: the view model goes into third and the Function0 callback into fourth, matching
     * the order that FeedDetailRoute reads them.
     */
    public MeasurementScreenLambda(String str, boolean flag, ContentParams contentParams, FeedDetailViewModel feedDetailViewModel, Function0 callback, int changed) {
        this.lambdaId = 5;
        this.second = str;
        this.flag = flag;
        this.first = contentParams;
        this.third = feedDetailViewModel;
        this.fourth = callback;
        this.changed = changed;
    }

    /**
     * lambdaId 0: second holds the first unit parameter and first holds selectedUnit, so invoke
     * passes second before first to restore that order.
     */
    public MeasurementScreenLambda(ReadingsUnit readingsUnit, ReadingsUnit selectedUnit, boolean flag, Function1 firstCallback, Function1 secondCallback, int changed) {
        this.lambdaId = 0;
        this.second = readingsUnit;
        this.first = selectedUnit;
        this.flag = flag;
        this.third = firstCallback;
        this.fourth = secondCallback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0: {
                Composer composer = (Composer) obj;
                // Unlike the other branches, this one forwards both the stored changed value and
                // the flags from Compose unchanged, and it returns whatever ReadingsUnitListItem
                // returns.
                int intValue = ((Integer) obj2).intValue();
                return ReadingsUnitScreenKt.ReadingsUnitListItem((ReadingsUnit) this.second, (ReadingsUnit) this.first, this.flag, (Function1) this.third, (Function1) this.fourth, this.changed, composer, intValue);
            }
            case 1: {
                // The flags argument is only null-checked below; the stored changed value is used
                // with its lowest bit set, so 16 becomes 17 before normalising.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MeasurementComponentsKt.MethodSelectionItem((ABVCalculationMethod) this.first, (ReadingsUnit) this.second, this.flag, (LayoutNodeHandle) this.fourth, (Function1) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeScreenKt.ConnectCard(this.flag, (DeviceGroup) this.second, (Function0) this.first, (Function0) this.third, (LayoutNodeHandle) this.fourth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WineStandardFermentationScreenKt.WineStandardInputForm((String) this.second, this.flag, (Function1) this.third, (Function0) this.first, (Function0) this.fourth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeTextUtils.DrawStyledText((String) this.second, this.flag, (TextMode) this.first, (ContentParams) this.fourth, (Function1) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Every lambdaId outside 0 to 4 reaches FeedDetailRoute, not only 5.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FeedDetailComposables.FeedDetailRoute((String) this.second, this.flag, (ContentParams) this.first, (FeedDetailViewModel) this.third, (Function0) this.fourth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
