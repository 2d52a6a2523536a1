/*
 * Picks the readings unit to use from stored preferences and the premium flag. invoke copies both
 * into a new instance and runs invokeSuspend: the stored unit name is parsed, a missing or unknown
 * name falls back to the configured default, and the chosen unit is then replaced by that default
 * again if it is a sunset unit for the current method-library flavour or a premium unit while
 * premium is locked.
 */
package app.settings3;

import androidx.datastore.preferences.core.Preferences;

import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;




public final class ReadUnitPreference extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   public boolean premiumUnlocked;
   public Preferences preferences;

   public ReadUnitPreference(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object preferences, Object premiumUnlocked, Object completion) {
      ReadUnitPreference reader = new ReadUnitPreference(3, (kotlin.coroutines.Continuation)completion);
      reader.preferences = (Preferences)preferences;
      reader.premiumUnlocked = (Boolean)premiumUnlocked;
      return reader.invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      Preferences preferences = this.preferences;
      boolean premiumUnlocked = this.premiumUnlocked;
      String storedName = (String)preferences.get(PreferenceKeys.definedReadingsUnit);
      ReadingsUnit storedUnit;
      if (storedName != null) {
         // valueOf throws if the stored name matches no constant, for example after a constant is
         // renamed; the catch reads that as no stored unit.
         try {
            storedUnit = ReadingsUnit.valueOf(storedName);
         } catch (IllegalArgumentException e) {
            storedUnit = null;
         }
      } else {
         storedUnit = null;
      }

      ReadingsUnit unit;
      if (storedUnit == null) {
         unit = JalreZoApp.Companion.getCurrentApp().getAppConfig().getDefaultReadingsUnit();
      } else {
         unit = storedUnit;
      }

      // The configured default returned at the end is not checked against these rules. Example: a
      // stored premium unit with premium locked yields the default; the same unit with premium
      // unlocked is returned as stored.
      boolean useDefault = unit.isLabMeisterSunsetUnit(JalreZoApp.Companion.getCurrentApp().getMethodLibFlavour());
      if (!useDefault) {
         if (unit.isPremium()) {
            useDefault = !premiumUnlocked;
         }

         if (!useDefault) {
            return unit;
         }
      }

      // sunset units and locked premium units fall back to the configured default
      return JalreZoApp.Companion.getCurrentApp().getAppConfig().getDefaultReadingsUnit();
   }
}
