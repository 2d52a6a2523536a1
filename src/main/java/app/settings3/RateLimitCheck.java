/*
 * Decides whether a free measurement is allowed from three combined inputs: stored measurement
 * timestamps, whether premium is unlocked, and the Firebase environment. invoke copies the inputs
 * into a fresh instance and runs invokeSuspend, which returns a Boolean: true outright for premium
 * or signed-in users, otherwise true unless the number of timestamps younger than the configured
 * interval exceeds the configured free count.
 */
package app.settings3;

import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.firebase.FirebaseEnvironment;



import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RateLimitCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
   public boolean premiumUnlocked;
   public List timestamps;
   public FirebaseEnvironment environment;

   public RateLimitCheck(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object timestamps, Object premiumUnlocked, Object environment, Object completion) {
      RateLimitCheck check = new RateLimitCheck(4, (kotlin.coroutines.Continuation)completion);
      check.timestamps = (List)timestamps;
      check.premiumUnlocked = (Boolean)premiumUnlocked;
      check.environment = (FirebaseEnvironment)environment;
      return check.invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      List timestamps = this.timestamps;
      boolean premiumUnlocked = this.premiumUnlocked;
      FirebaseEnvironment environment = this.environment;
      boolean allowed = true;
      int recentCount;
      // Premium users and signed-in users are never limited.
      if (!premiumUnlocked && !(environment.getFirebaseAuth().getCurrentUser() != null)) {
         boolean isEmpty = timestamps.isEmpty();
         if (isEmpty) {
            recentCount = 0;
         } else {
            Iterator iterator = timestamps.iterator();

            // counts the timestamps that lie within the configured window
            for(recentCount = 0; iterator.hasNext(); ) {
               long timestamp = ((Number)iterator.next()).longValue();
               // Current time is read for each element, in milliseconds; a timestamp in the future
               // gives a negative age and is counted as recent. Example: interval 86,400,000, now
               // 100,000,000, timestamp 20,000,000 gives age 80,000,000, which is counted.
               long age = (new Date()).getTime() - timestamp;
               if (age < JalreZoApp.Companion.getCurrentApp().getAppConfig().getAllowedFreeABVMeasurementsIntervalMs()) {
                  if (++recentCount < 0) {
                     CollectionsKt.throwCountOverflow();
                     throw null;
                  }
               }
            }
         }

         // The test is strictly greater, so with a free count of 5, five recent timestamps still
         // allow a measurement and six deny it.
         if (recentCount > JalreZoApp.Companion.getCurrentApp().getAppConfig().getAllowedFreeABVMeasurements()) {
            allowed = false;
         }

         return allowed;
      } else {
         return true;
      }
   }
}
