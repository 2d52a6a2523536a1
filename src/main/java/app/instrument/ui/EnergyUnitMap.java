/*
 * Maps EnergyUnit ordinals to fixed case numbers, Kcal to 1 and Kj to 2, for switches over the
 * unit. A constant missing at run time leaves its slot at 0.
 */
package app.instrument.ui;

import com.jalrezo.masterapp.enums.EnergyUnit;

public abstract class EnergyUnitMap {
   public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$EnergyUnit;

   static {
      int[] ordinals = new int[EnergyUnit.values().length];
      try {
         ordinals[EnergyUnit.Kcal.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[EnergyUnit.Kj.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$jalrezo$masterapp$enums$EnergyUnit = ordinals;
   }
}
