/*
 * Shared state for a chart axis: many observable style and layout properties, the tick provider,
 * the label formatter, the range animator and the three ranges the axis tracks. Each property is
 * created with one of three listeners bound to the axis, so any change is routed back into the
 * axis. The constructor registers the axis in its own service container under AxisElement and
 * derives a data range and a visible range from the given default; only the visible range gets an
 * observer. Subclasses supply value conversion, the accepted range class and updateLayout, which
 * invalidateElement and resumeUpdates both call.
 */
package app.chart2;

import android.animation.ValueAnimator;

import java.util.concurrent.atomic.AtomicInteger;

import app.animation.RangeAnimator;
import app.coords.TickCoordinatesProvider;
import app.drawable2.RangeUtil;
import app.framework.BooleanProperty;
import app.framework.FloatProperty;
import app.framework.IntProperty;
import app.framework.ObjectProperty;
import app.framework.UpdateSuspender;
import app.helpers.ReadWriteLockWrapper;
import app.services.DecryptContinuation;
import app.services.ServiceContainer;
import app.ticks.TickProvider;
import chart.format.SynchronizedFormatter;

public abstract class AxisCore implements AxisElement {
   public TickProvider tickProvider;
   public SynchronizedFormatter labelProvider;
   public int zIndex;
   public com.ixvevio.data.model.b_2 dataRangeSource;
   public final InvalidateListener invalidateListener;
   public final ObjectProperty cursorTextFormat;
   public final ObjectProperty textFormat;
   public final ObjectProperty labelPadding;
   public final BooleanProperty axisVisible;
   public final BooleanProperty gridLineVisible;
   public final BooleanProperty tickVisible;
   public final BooleanProperty labelsVisible;
   public final BooleanProperty gridVisible;
   public final BooleanProperty lineVisible;
   public final ObjectProperty lineStyle;
   public final ObjectProperty bottomLineStyle;
   public final ObjectProperty labelAlpha;
   public final ObjectProperty labelScale;
   public final ObjectProperty fillBrush;
   public final BooleanProperty autoTicks;
   public final FloatProperty minTickGap;
   public final FloatProperty maxTickGap;
   public final ObjectProperty tickLength;
   public final ObjectProperty labelOffset;
   public final BooleanProperty labelsEnabled;
   public final IntProperty majorTickCount;
   public final IntProperty minorTickCount;
   public final ObjectProperty pendingChanges;
   public String axisId;
   public final RangeOptions animationOptions;
   public final ReadWriteLockWrapper layoutInfo;
   public final DecryptContinuation services;
   public final AtomicInteger updateSuspenderCount;
   public RangeAnimator rangeAnimator;
   public TickCoordinatesProvider autoRangeCalc;
   public final com.ixvevio.data.model.k_2 sourceRange;
   public final com.ixvevio.data.model.e_2 dataRange;
   public final com.ixvevio.data.model.e_2 visibleRange;

   public AxisCore(com.ixvevio.data.model.k_2 defaultRange) {
      AxisBase axis;
      // The constructor casts this to AxisBase, so every concrete subclass must extend AxisBase or
      // construction fails with a ClassCastException.
      invalidateListener = new InvalidateListener(axis = (AxisBase) this, 1);
      // The two AxisChangeListener instances differ only in their int argument. gridLineVisible,
      // tickVisible, gridVisible, both line styles and fillBrush use the first one; only autoTicks
      // uses the second.
      AxisChangeListener styleListener = new AxisChangeListener(axis, 1);
      AxisChangeListener layoutListener = new AxisChangeListener(axis, 0);
      cursorTextFormat = new ObjectProperty(invalidateListener);
      textFormat = new ObjectProperty(invalidateListener);
      labelPadding = new ObjectProperty(invalidateListener);
      axisVisible = new BooleanProperty(invalidateListener, true, 0);
      gridLineVisible = new BooleanProperty(styleListener, true, 0);
      tickVisible = new BooleanProperty(styleListener, false, 0);
      labelsVisible = new BooleanProperty(invalidateListener, true, 0);
      gridVisible = new BooleanProperty(styleListener, true, 0);
      lineVisible = new BooleanProperty(invalidateListener, true, 0);
      lineStyle = new ObjectProperty(styleListener);
      bottomLineStyle = new ObjectProperty(styleListener);
      labelAlpha = new ObjectProperty(invalidateListener);
      labelScale = new ObjectProperty(invalidateListener);
      fillBrush = new ObjectProperty(styleListener);
      autoTicks = new BooleanProperty(layoutListener, 0);
      // The tick gap defaults to a minimum of 10 and a maximum of 20. Below, the major tick count
      // defaults to 10 and the minor tick count to 5.
      minTickGap = new FloatProperty(invalidateListener, 10.0F);
      maxTickGap = new FloatProperty(invalidateListener, 20.0F);
      tickLength = new ObjectProperty(invalidateListener);
      labelOffset = new ObjectProperty(invalidateListener);
      labelsEnabled = new BooleanProperty(invalidateListener, true, 0);
      majorTickCount = new IntProperty(invalidateListener, 10);
      minorTickCount = new IntProperty(invalidateListener, 5);
      // pendingChanges starts at 0 and uses UpdateMode.Once, unlike the other properties, which
      // use the plain listener constructor.
      pendingChanges = new ObjectProperty(0, invalidateListener, UpdateMode.Once);
      axisId = "DefaultAxisId";
      com.ixvevio.data.model.l_2 clipMode = com.ixvevio.data.model.l_2.MinMax;
      animationOptions = new RangeOptions();
      layoutInfo = new ReadWriteLockWrapper();
      services = new DecryptContinuation(23);
      updateSuspenderCount = new AtomicInteger();
      VisibleRangeObserver rangeObserver = new VisibleRangeObserver(axis);
      // Each child is swapped the same way: detach the old one from this axis, store and attach
      // the new one, then force a layout. During construction the field is still null, so the
      // branch always runs and detachChild receives null.
      RangeAnimator newAnimator = new RangeAnimator();
      RangeAnimator oldAnimator = rangeAnimator;
      if (oldAnimator != newAnimator) {
         RangeUtil.detachChild(this, oldAnimator);
         rangeAnimator = newAnimator;
         RangeUtil.attachChild(this, rangeAnimator);
         // updateLayout is a subclass override called from this constructor, so it runs before the
         // subclass's own field initialisers and must cope with those fields being unset.
         updateLayout(true);
      }
      TickCoordinatesProvider newCoordinatesProvider = new TickCoordinatesProvider(0);
      TickCoordinatesProvider oldCoordinatesProvider = this.autoRangeCalc;
      if (oldCoordinatesProvider != newCoordinatesProvider) {
         RangeUtil.detachChild(this, oldCoordinatesProvider);
         this.autoRangeCalc = newCoordinatesProvider;
         RangeUtil.attachChild(this, newCoordinatesProvider);
         updateLayout(true);
      }
      // Registering itself lets children attached to this axis look it up through the AxisElement
      // key.
      services.registerService(AxisElement.class, this);
      sourceRange = defaultRange;
      // sourceRange keeps the passed instance, while dataRange and visibleRange come from
      // m_2.clone applied to it. Only visibleRange gets the observer, so only its changes reach
      // VisibleRangeObserver.
      dataRange = com.ixvevio.data.model.m_2.clone(defaultRange);
      visibleRange = com.ixvevio.data.model.m_2.clone(defaultRange);
      visibleRange.addRangeChangeObserver(rangeObserver);
   }

   /**
    * A zero duration sets the visible min and max at once. Any other duration first cancels a
    * running animation. If the animator is enabled, it records the current visible bounds as the
    * start and the target bounds as the end, then runs for duration milliseconds. If the animator
    * is disabled, the cancel is the only effect and the range stays where it is.
    */
   public final void animateRange(com.ixvevio.data.model.e_2 range, long duration) {
      if (duration == 0L) {
         double min = range.getMinAsDouble();
         double max = range.getMaxAsDouble();
         this.visibleRange.setMinMaxDouble(min, max);
      } else {
         RangeAnimator animator = this.rangeAnimator;
         animator.valueAnimator.cancel();
         if (animator.enabled) {
            // The start bounds are read through the animator's own axis reference, so they are
            // taken at the moment the animation restarts.
            com.ixvevio.data.model.e_2 visibleRange = ((AxisCore) animator.axis).visibleRange;
            animator.startMin = visibleRange.getMinAsDouble();
            animator.startMax = visibleRange.getMaxAsDouble();
            animator.endMin = range.getMinAsDouble();
            animator.endMax = range.getMaxAsDouble();
            ValueAnimator valueAnimator = animator.valueAnimator;
            valueAnimator.setDuration(duration);
            valueAnimator.start();
         }
      }
   }

   /**
    * A range is accepted only if it is an instance of the subclass's value class, is defined, has
    * a valid min and max, and is not zero. The class check runs first, so a range of the wrong
    * type is rejected before any getter is called.
    */
   public final boolean isValidRange(com.ixvevio.data.model.e_2 range) {
      return getValueClass().isInstance(range) && range.getIsDefined() && range.getIsMinMaxValid() && !range.getIsZero();
   }

   @Override
   public final ServiceContainer getServices() {
      return this.services;
   }

   @Override
   public final AtomicInteger getUpdateSuspenderCount() {
      return this.updateSuspenderCount;
   }

   @Override
   public final void invalidateElement() {
      this.updateLayout(true);
   }

   @Override
   public final boolean isAttached() {
      // Attachment is reported from the service container's flag, not from a field of the axis.
      return this.services.attached;
   }

   @Override
   public final void resumeUpdates(UpdateSuspender suspender) {
      // The suspender argument is ignored; resuming always forces a full layout.
      this.updateLayout(true);
   }

   public abstract Comparable toComparable(double value);

   public abstract Class getValueClass();

   public abstract void updateLayout(boolean invalidate);
}
