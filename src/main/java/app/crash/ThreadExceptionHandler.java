/*
 * Coroutine exception handler, registered under the ExceptionHandlerKey context key, that passes
 * each exception to the thread's uncaught-exception pre-handler, but only on Android API 26 and
 * 27. On every other API level handleException does nothing. If the reflective lookup fails, the
 * exception is simply not forwarded. If invoking the getter or running the pre-handler throws,
 * that error propagates unchanged.
 */
package app.crash;

import app.coroutines.AbstractCoroutineContextElement;
import app.coroutines.CoroutineContext;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.coroutines.handler.CoroutineExceptionHandler;
import app.coroutines.handler.ExceptionHandlerKey;

public final class ThreadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   /**
    * Starts as this, a sentinel meaning "not looked up yet". After the first lookup it holds the
    * Method or null, so a failed lookup is never retried. It is volatile, so other threads see the
    * stored result; threads that race may each do the lookup and store their own outcome.
    */
   private volatile Object _preHandler = this;

   public ThreadExceptionHandler() {
      super(ExceptionHandlerKey.INSTANCE);
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable e) {
      try {
         int sdk = Build.VERSION.SDK_INT;
         // On API 26-27 the exception also goes to Thread's uncaught-exception pre-handler,
         // whose getter is looked up once by reflection and cached in _preHandler.
         if (26 <= sdk && sdk < 28) {
            Object cached = this._preHandler;
            Thread.UncaughtExceptionHandler preHandler = null;
            Method method;
            if (cached != this) {
               method = (Method)cached;
            } else {
               try {
                  method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                  if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                     method = null;
                  }
               } catch (Throwable lookupError) {
                  method = null;
               }

               this._preHandler = method;
            }

            Object handler;
            if (method != null) {
               handler = method.invoke(null);
            } else {
               handler = null;
            }

            // The instanceof check also rejects a null result, so a missing pre-handler leaves
            // preHandler null and nothing is called.
            if (handler instanceof Thread.UncaughtExceptionHandler) {
               preHandler = (Thread.UncaughtExceptionHandler)handler;
            }

            if (preHandler != null) {
               preHandler.uncaughtException(Thread.currentThread(), e);
            }
         }
      } catch (Throwable error) {
         // Failures from invoke or from the pre-handler itself, checked ones included, leave
         // through rethrow without being wrapped.
         throw rethrow(error);
      }
   }

   // Rethrows any Throwable, checked or not, unchanged.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as an unchecked type at the call site, so no throws clause is needed. The
      // RuntimeException return type only lets callers write throw rethrow(x); the method never
      // returns normally.
      throw (T)thrown;
   }
}
