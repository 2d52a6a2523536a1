/*
 * Holds an Axis fetched from a service container. Attachment is read from the field itself, so
 * isAttached is true only while a non-null axis is stored, even if getService returned null.
 */
package app.chart2;

import app.framework.Attachable;
import app.services.ServiceContainer;

public final class AxisAttachment implements Attachable {
   public Axis axis;

   @Override
   public final void attachTo(ServiceContainer services) {
      this.axis = (Axis) services.getService(Axis.class);
   }

   @Override
   public final void detach() {
      this.axis = null;
   }

   @Override
   public final boolean isAttached() {
      return this.axis != null;
   }
}
