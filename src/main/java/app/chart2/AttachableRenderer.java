/*
 * Base renderer that binds to an Axis looked up from a service container. attachTo stores the
 * axis, sets the attached flag and then passes the axis to the subclass hook, so isAttached is
 * already true inside onAxisAttached. detach and dispose both release the subclass buffers, but
 * only detach clears the axis and the flag.
 */
package app.chart2;

import app.framework.Attachable;
import app.framework.BaseRenderer;
import app.services.ServiceContainer;

public abstract class AttachableRenderer extends BaseRenderer implements Attachable, com.ixvevio.charting.visuals.rendering.b_2 {
   public Axis axis;
   public boolean attached;

   public abstract void releaseBuffers();

   @Override
   public final void attachTo(ServiceContainer services) {
      Axis attachedAxis = this.axis = (Axis) services.getService(Axis.class);
      this.attached = true;
      this.onAxisAttached(attachedAxis);
   }

   @Override
   public final void detach() {
      this.releaseBuffers();
      this.axis = null;
      this.attached = false;
   }

   @Override
   public final void dispose() {
      this.releaseBuffers();
   }

   @Override
   public final boolean isAttached() {
      return this.attached;
   }

   public abstract void onAxisAttached(Axis axis);
}
