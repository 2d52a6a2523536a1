/*
 * Re-calls one of four composables with arguments captured at construction: an instrument card,
 * the recipes screen entry, a value-with-unit display or a sized ghost button. Each constructor
 * fixes the variant and stores its arguments in the shared $arg0 to $arg4 slots. invoke then casts
 * those slots back to the types that variant expects. Variant numbers do not follow constructor
 * order, so each case's casts must match the constructor that sets that number.
 */
package app.instrument.ui;

import layout.LayoutNodeHandle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.brewing.project.InstrumentEntity;

import com.jalrezo.masterapp.recipes.RecipesKt;
import com.jalrezo.masterapp.recipes.RecipesViewModel;

import valueunit.ValueUnitComposablesKt;

import icons.ButtonIcon;

import app.ui.widgets.Buttons;
import app.ui.widgets.ValueUnit;
import components.ValueUnitStyle;

public final class RecipeComposableLambda implements Function2 {
   private final int $tmp3_rcvr;
   /**
    * Every constructor stores the modifier here.
    */
   private final LayoutNodeHandle $arg0;
   /**
    * Holds the instrument (variant 0), the view model (variant 1) or the label text (variants 2
    * and 3).
    */
   private final Object $arg1;
   /**
    * Holds a Function0 in variants 0, 1 and 3 but a ValueUnit in variant 2, so the cast depends on
    * the case.
    */
   private final Object $arg2;
   /**
    * Holds the second Function0 (variant 0), a Function1 callback (variant 1), the style (variant
    * 2) or the button icon (variant 3).
    */
   private final Object $arg4;
   private final boolean $arg3;
   /**
    * In variants 0, 2 and 3 only this mask gets bit 1 forced and passes through
    * updateChangedFlags. $$changed1 is always passed on unchanged.
    */
   private final int $$changed;
   private final int $$changed1;

   public RecipeComposableLambda(LayoutNodeHandle modifier, InstrumentEntity instrument, Function0 first, Function0 second, boolean flag, int changed, int changed1) {
      this.$tmp3_rcvr = 0;
      this.$arg0 = modifier;
      this.$arg1 = instrument;
      this.$arg2 = first;
      this.$arg4 = second;
      this.$arg3 = flag;
      this.$$changed = changed;
      this.$$changed1 = changed1;
   }

   /**
    * Variant 1 stores the action in $arg2 and the Function1 callback in $arg4.
    */
   public RecipeComposableLambda(LayoutNodeHandle modifier, RecipesViewModel viewModel, boolean flag, Function0 action, Function1 callback, int changed, int changed1) {
      this.$tmp3_rcvr = 1;
      this.$arg0 = modifier;
      this.$arg1 = viewModel;
      this.$arg3 = flag;
      this.$arg2 = action;
      this.$arg4 = callback;
      this.$$changed = changed;
      this.$$changed1 = changed1;
   }

   /**
    * Variant 3 stores the text in $arg1, the icon in $arg4 and onClick in $arg2.
    */
   public RecipeComposableLambda(String text, LayoutNodeHandle modifier, boolean flag, ButtonIcon icon, Function0 onClick, int changed, int changed1) {
      this.$tmp3_rcvr = 3;
      this.$arg1 = text;
      this.$arg0 = modifier;
      this.$arg3 = flag;
      this.$arg4 = icon;
      this.$arg2 = onClick;
      this.$$changed = changed;
      this.$$changed1 = changed1;
   }

   /**
    * Variant 2 stores the ValueUnit in $arg2 and the style in $arg4.
    */
   public RecipeComposableLambda(String text, ValueUnit valueUnit, ValueUnitStyle style, LayoutNodeHandle modifier, boolean flag, int changed, int changed1) {
      this.$tmp3_rcvr = 2;
      this.$arg1 = text;
      this.$arg2 = valueUnit;
      this.$arg4 = style;
      this.$arg0 = modifier;
      this.$arg3 = flag;
      this.$$changed = changed;
      this.$$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.$tmp3_rcvr) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            boolean flag = this.$arg3;
            int changed1 = this.$$changed1;
            DeviceComposablesKt.InstrumentCard(this.$arg0, (InstrumentEntity) this.$arg1, (Function0) this.$arg2, (Function0) this.$arg4, flag, composer, changedFlags, changed1);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            // Unlike the other branches, this one uses the caller's changedArg, unboxed from
            // Integer. It passes both saved masks untouched and returns the recipes entry's own
            // result rather than Unit.
            int intValue = (Integer) changedArg;
            Function1 callback = (Function1) this.$arg4;
            int changed = this.$$changed;
            int changed1 = this.$$changed1;
            return RecipesKt.RecipesScreenEntry$lambda$61(this.$arg0, (RecipesViewModel) this.$arg1, this.$arg3, (Function0) this.$arg2, callback, changed, changed1, composer, intValue);
         }
         case 2: {
            Composer composer = (Composer) composerArg;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            ValueUnit valueUnit = (ValueUnit) this.$arg2;
            ValueUnitStyle style = (ValueUnitStyle) this.$arg4;
            boolean flag = this.$arg3;
            int changed1 = this.$$changed1;
            ValueUnitComposablesKt.ValueUnitDisplay((String) this.$arg1, valueUnit, style, this.$arg0, flag, composer, changedFlags, changed1);
            return Unit.INSTANCE;
         }
         // Any variant other than 0 to 2 lands here, and among the constructors only the
         // text-and-icon one, variant 3, leads to it.
         default: {
            Composer composer = (Composer) composerArg;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            Function0 onClick = (Function0) this.$arg2;
            int changed1 = this.$$changed1;
            Buttons.SizedGhostButton((String) this.$arg1, this.$arg0, this.$arg3, (ButtonIcon) this.$arg4, onClick, composer, changedFlags, changed1);
            return Unit.INSTANCE;
         }
      }
   }
}
