/*
 * Renderer base with a width and a height. Its p() hook delegates to dispose, so subclasses free
 * their resources through dispose alone.
 */
package app.chart2;

import app.framework.BaseRenderer;
import app.render.Renderable;

public abstract class ChartLayer extends BaseRenderer implements Renderable, com.ixvevio.charting.visuals.rendering.b_2 {
   public int width;
   public int height;

   @Override
   public final void p() {
      this.dispose();
   }
}
