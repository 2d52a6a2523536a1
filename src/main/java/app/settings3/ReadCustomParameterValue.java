/*
 * Resolves the custom parameter for one readings unit from stored preferences. invoke carries the
 * unit into a fresh instance with the preferences and ignores its second argument; invokeSuspend
 * looks up a float key named by the unit and returns the stored value, or the unit's own default
 * when that key has never been written, boxed as a Float.
 */
package app.settings3;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

public final class ReadCustomParameterValue extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   public Preferences preferences;
   public final ReadingsUnit unit;

   public ReadCustomParameterValue(ReadingsUnit unit, kotlin.coroutines.Continuation completion) {
      super(3, completion);
      this.unit = unit;
   }

   @Override
   public final Object invoke(Object preferences, Object premiumUnlocked, Object completion) {
      ReadCustomParameterValue reader = new ReadCustomParameterValue(this.unit, (kotlin.coroutines.Continuation)completion);
      reader.preferences = (Preferences)preferences;
      return reader.invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      Preferences preferences = this.preferences;
      // The key is rebuilt from the unit's key name on every call, so the stored entry is found by
      // that name alone.
      Float stored = (Float)preferences.get(PreferencesKeys.floatKey(this.unit.getCustomParameterPreferenceKey()));
      float value;
      if (stored != null) {
         value = stored.floatValue();
      } else {
         value = this.unit.getCustomParameterDefaultValue();
      }

      return new Float(value);
   }
}
