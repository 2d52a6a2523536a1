package app.settings3;

import androidx.datastore.preferences.core.Preferences;

import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

import app.animation.visible.AppSettingsHolder;
import app.common2.AbvSettings;

/**
 * Gives the effective readings unit from the stored name, the app default and the premium state.
 */
public final class ReadUnitPreference extends Mb.j_2 implements Ub.o_2 {
   public boolean premiumUnlocked;
   public Preferences preferences;

   public ReadUnitPreference(int arity, Kb.c_2 completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object preferences, Object premiumUnlocked, Object completion) {
      ReadUnitPreference reader = new ReadUnitPreference(3, (Kb.c_2)completion);
      reader.preferences = (Preferences)preferences;
      reader.premiumUnlocked = (Boolean)premiumUnlocked;
      return reader.invokeSuspend(Hb.B_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Hb.n_2.throwOnFailure(result);
      Preferences preferences = this.preferences;
      boolean premiumUnlocked = this.premiumUnlocked;
      String storedName = (String)preferences.get(PreferenceKeys.definedReadingsUnit);
      ReadingsUnit storedUnit;
      if (storedName != null) {
         // valueOf throws if the stored name matches no constant, for example after a constant is
         // renamed.
         storedUnit = ReadingsUnit.valueOf(storedName);
      } else {
         storedUnit = null;
      }

      ReadingsUnit unit;
      if (storedUnit == null) {
         // With nothing stored, the unit comes from the app config reached through
         // AppSettingsHolder.
         unit = AppSettingsHolder.getAppConfig(JalreZoApp.Companion).defaultReadingsUnit;
      } else {
         unit = storedUnit;
      }

      // A sunset unit for the current flavour is replaced, even when premium is unlocked.
      boolean useDefault = unit.isLabMeisterSunsetUnit(AbvSettings.getInstance().getMethodLibFlavour());
      if (!useDefault) {
         // A premium unit is kept only while premium is unlocked.
         if (unit.isPremium()) {
            useDefault = !premiumUnlocked;
         }

         if (!useDefault) {
            return unit;
         }
      }

      // sunset units and locked premium units fall back to the configured default
      return AbvSettings.getInstance().getAppConfig().defaultReadingsUnit;
   }
}
