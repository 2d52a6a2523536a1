/*
 * Replays one of six composable calls for Compose recomposition from nine captured fields, with
 * caseIndex choosing the call. The four typed constructors fix caseIndex to 0 to 3 and fill the
 * object fields in the slots their case reads. The general constructor takes caseIndex from the
 * caller, and its parameter types match the two dropdown cases, 4 and the default. Each case casts
 * the stored objects back to its composable's parameter types and returns Unit.
 */
package app.graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import common.UnitOptions;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.List;

import lang.Unit;

import app.ui.password.PasswordFieldKt;

import app.tools.ui.ToolComposables;

import app.sensor.transport.TypedHolder;

import ui.LayoutNodeHandle;

import app.model.units.MeasureUnit;

import app.ui.widgets.FormComponentsKt;

import zalranex.ZalraNexKt;

/**
 * Recomposition callback that calls one of several composables again with its captured arguments.
 * In cases 0 to 3 the first int holds the changed flags and the second the default flags; in the
 * dropdown cases the first int is a plain argument and the second holds the changed flags.
 */
public final class ComposeWrapper implements Function2 {
    /**
     * 0 selects ChartView, 1 InputField, 2 PasswordField, 3 ZalraNexContent, 4
     * FormDropdownForUnit, and any other value FormDropdown.
     */
    public final int caseIndex;
    public final int firstInt;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Default flags for cases 0 to 3, passed on untouched. For the dropdown cases this field holds
     * the changed flags and is the one updated.
     */
    public final int secondInt;

    /**
     * Only the dropdown cases cast second to MeasureUnit; cases 0 to 3 cast it to a series, a
     * String or a Function1, so the caseIndex given here decides whether invoke's casts succeed.
     */
    public ComposeWrapper(int firstInt, Object first, MeasureUnit second, boolean flag, Function1 third, Function0 fourth, Function1 fifth, int secondInt, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstInt = firstInt;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseIndex) {
            case 0:
                final Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Cases 0 to 3 set bit 0 of firstInt before updateChangedFlags and pass secondInt
                // on unchanged as the default mask; a firstInt of 0b100 goes in as 0b101.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                ChartHelpers.ChartView((LayoutNodeHandle) this.first, (GraphDataSeries) this.second, (GraphDataSeries) this.third, (GraphDataSeries) this.fourth, this.flag, (TypedHolder) this.fifth, composer, i, this.secondInt);
                return Unit.INSTANCE;
            case 1:
                final Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // Field names do not follow argument order here: second and third supply the two
                // strings, and first, the layout handle, goes in third position.
                ToolComposables.InputField((String) this.second, (String) this.third, (LayoutNodeHandle) this.first, this.flag, (Function1) this.fourth, (Function0) this.fifth, composer2, i2, this.secondInt);
                return Unit.INSTANCE;
            case 2:
                final Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                PasswordFieldKt.PasswordField((String) this.first, (Function1) this.second, this.flag, (Function0) this.third, (String) this.fourth, (Function1) this.fifth, composer3, i3, this.secondInt);
                return Unit.INSTANCE;
            case 3:
                final Composer composer4 = (Composer) p0;
                ((Integer) p1).getClass();
                int i4 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                ZalraNexKt.ZalraNexContent((String) this.second, this.flag, (LayoutNodeHandle) this.first, (Function1) this.third, (Function0) this.fourth, (Function0) this.fifth, composer4, i4, this.secondInt);
                return Unit.INSTANCE;
            case 4:
                final Composer composer5 = (Composer) p0;
                ((Integer) p1).intValue();
                // In the dropdown cases the roles swap: secondInt carries the changed flags, and
                // firstInt is passed as the first ordinary argument.
                int i5 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                FormComponentsKt.FormDropdownForUnit(this.firstInt, (UnitOptions) this.first, (MeasureUnit) this.second, this.flag, (Function1) this.third, (Function0) this.fourth, (Function1) this.fifth, composer5, i5);
                return Unit.INSTANCE;
            // Any caseIndex other than 0 to 4 ends up here.
            default:
                final Composer composer6 = (Composer) p0;
                ((Integer) p1).getClass();
                int i6 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                FormComponentsKt.FormDropdown(this.firstInt, (List) this.first, (MeasureUnit) this.second, this.flag, (Function1) this.third, (Function0) this.fourth, (Function1) this.fifth, composer6, i6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Chart constructor, fixed to case 0; the three series go into second, third and fourth in the
     * order ChartView takes them.
     */
    public ComposeWrapper(LayoutNodeHandle first, GraphDataSeries second, GraphDataSeries third, GraphDataSeries fourth, boolean flag, TypedHolder fifth, int firstInt, int secondInt) {
        this.caseIndex = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Password field constructor, fixed to case 2; the fields are filled in the same order
     * PasswordField takes its arguments.
     */
    public ComposeWrapper(String first, Function1 second, boolean flag, Function0 third, String fourth, Function1 fifth, int firstInt, int secondInt) {
        this.caseIndex = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixed to case 1; the two strings go to second and third and the handle to first, which is
     * where case 1's casts look for them.
     */
    public ComposeWrapper(String second, String third, LayoutNodeHandle first, boolean flag, Function1 fourth, Function0 fifth, int firstInt, int secondInt) {
        this.caseIndex = 1;
        this.second = second;
        this.third = third;
        this.first = first;
        this.flag = flag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixed to case 3; the string is stored in second and the handle in first, and the three
     * callbacks fill third to fifth in call order.
     */
    public ComposeWrapper(String second, boolean flag, LayoutNodeHandle first, Function1 third, Function0 fourth, Function0 fifth, int firstInt, int secondInt) {
        this.caseIndex = 3;
        this.second = second;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
