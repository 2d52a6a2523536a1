/*
 * Saves the TemperatureUnit captured at construction under the temperatureUnit key, stored as the
 * constant's name string rather than the enum itself. create hands unit to a new instance along
 * with the MutablePreferences to change; invoke casts its first argument, calls create and runs
 * that instance, which overwrites any earlier value and returns Unit.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import com.jalrezo.masterapp.enums.TemperatureUnit;

public final class SetTemperatureUnitEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object preferences;
   public final TemperatureUnit unit;

   public SetTemperatureUnitEdit(TemperatureUnit unit, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.unit = unit;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      SetTemperatureUnitEdit edit = new SetTemperatureUnitEdit(this.unit, completion);
      edit.preferences = value;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SetTemperatureUnitEdit)this.create((MutablePreferences)preferences, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.preferences).set(PreferenceKeys.temperatureUnit, this.unit.name());
      return kotlin.Unit.INSTANCE;
   }
}
