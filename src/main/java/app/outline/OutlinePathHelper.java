/*
 * Static wrapper that sets an Outline's shape from any Path through Outline.setPath.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePathHelper {
   public static void setPath(final Outline outline, final Path path) {
      outline.setPath(path);
   }
}
