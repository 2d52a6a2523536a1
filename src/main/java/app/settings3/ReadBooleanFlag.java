package app.settings3;

import androidx.datastore.preferences.core.Preferences;

/**
 * Gives the higherResolutionEnabled setting, but only while premium is unlocked.
 */
public final class ReadBooleanFlag extends Mb.j_2 implements Ub.o_2 {
   public boolean premiumUnlocked;
   public Preferences preferences;

   public ReadBooleanFlag(int arity, Kb.c_2 completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object preferences, Object premiumUnlocked, Object completion) {
      ReadBooleanFlag flag = new ReadBooleanFlag(3, (Kb.c_2)completion);
      flag.preferences = (Preferences)preferences;
      flag.premiumUnlocked = (Boolean)premiumUnlocked;
      return flag.invokeSuspend(Hb.B_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Hb.n_2.throwOnFailure(result);
      Preferences preferences = this.preferences;
      boolean premiumUnlocked = this.premiumUnlocked;
      boolean enabled = false;
      // Without premium the result is false even if true is stored; the stored value is kept, not
      // cleared.
      if (premiumUnlocked) {
         Boolean stored = (Boolean)preferences.get(PreferenceKeys.higherResolutionEnabled);
         // A missing entry counts as false.
         if (stored != null) {
            enabled = stored;
         }
      }

      return enabled;
   }
}
