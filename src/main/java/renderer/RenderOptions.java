/*
 * Abstract rendering options: subclasses render packages, class ids and type names. The class
 * keeps three shared Renderer values that are set once when it is first loaded.
 */
package renderer;

import naming.Name;

import types.FactoryResetFailedChanged;

import app.util4.NavControllerFinder;

public abstract class RenderOptions {
   public static final Renderer typeFilter;
   public static final Renderer nameFilter;
   public static final Renderer annotationFilter;

   public abstract String renderPackage(FactoryResetFailedChanged type);

   public abstract String renderClassId(Name name, boolean shortForm);

   public abstract String renderTypeName(String lower, String upper, kotlin.reflect.jvm.internal.impl.builtins.i_2 builtIns);

   static {
      // Eleven renderers are created in this order during class initialisation. Only the results
      // for Z, e0 and f0 are kept, in annotationFilter, typeFilter and nameFilter.
      NavControllerFinder.createRenderer(DisconnectContinuation.b);
      NavControllerFinder.createRenderer(DisconnectContinuation.d);
      NavControllerFinder.createRenderer(DisconnectContinuation.e);
      NavControllerFinder.createRenderer(DisconnectContinuation.f);
      NavControllerFinder.createRenderer(DisconnectContinuation.X);
      NavControllerFinder.createRenderer(DisconnectContinuation.Y);
      annotationFilter = NavControllerFinder.createRenderer(DisconnectContinuation.Z);
      NavControllerFinder.createRenderer(DisconnectContinuation.d0);
      typeFilter = NavControllerFinder.createRenderer(DisconnectContinuation.e0);
      nameFilter = NavControllerFinder.createRenderer(DisconnectContinuation.f0);
      NavControllerFinder.createRenderer(DisconnectContinuation.c);
   }
}
