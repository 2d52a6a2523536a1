/*
 * Combines stored preferences with the premium flag into the effective higherResolutionEnabled
 * setting. invoke copies both arguments into a new instance and runs invokeSuspend, which yields
 * true only when premium is unlocked and the stored value is true; a missing key or locked premium
 * both give false, and the stored value is not read at all while premium is locked.
 */
package app.settings3;

import androidx.datastore.preferences.core.Preferences;

public final class ReadBooleanFlag extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   public boolean premiumUnlocked;
   public Preferences preferences;

   public ReadBooleanFlag(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object preferences, Object premiumUnlocked, Object completion) {
      ReadBooleanFlag flag = new ReadBooleanFlag(3, (kotlin.coroutines.Continuation)completion);
      flag.preferences = (Preferences)preferences;
      flag.premiumUnlocked = (Boolean)premiumUnlocked;
      return flag.invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      Preferences preferences = this.preferences;
      boolean premiumUnlocked = this.premiumUnlocked;
      boolean enabled = false;
      if (premiumUnlocked) {
         Boolean stored = (Boolean)preferences.get(PreferenceKeys.higherResolutionEnabled);
         if (stored != null) {
            enabled = stored;
         }
      }

      return enabled;
   }
}
