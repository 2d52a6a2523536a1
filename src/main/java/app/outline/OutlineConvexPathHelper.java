/*
 * Static wrapper that sets an Outline's shape from a convex Path through Outline.setConvexPath.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineConvexPathHelper {
   public static void setConvexPath(final Outline outline, final Path path) {
      outline.setConvexPath(path);
   }
}
