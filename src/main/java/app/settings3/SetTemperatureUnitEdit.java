package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import com.jalrezo.masterapp.enums.TemperatureUnit;

/**
 * Preference edit that stores the given temperature unit as its enum name.
 */
public final class SetTemperatureUnitEdit extends Mb.j_2 implements Ub.n_2 {
   public Object preferences;
   public final TemperatureUnit unit;

   public SetTemperatureUnitEdit(TemperatureUnit unit, Kb.c_2 completion) {
      super(2, completion);
      this.unit = unit;
   }

   @Override
   public final Kb.c_2 create(Object value, Kb.c_2 completion) {
      // The copy keeps the same unit, so each created edit writes the value captured at
      // construction.
      SetTemperatureUnitEdit edit = new SetTemperatureUnitEdit(this.unit, completion);
      edit.preferences = value;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SetTemperatureUnitEdit)this.create((MutablePreferences)preferences, (Kb.c_2)completion)).invokeSuspend(Hb.B_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Hb.n_2.throwOnFailure(result);
      ((MutablePreferences)this.preferences).set(PreferenceKeys.temperatureUnit, this.unit.name());
      return Hb.B_2.a;
   }
}
