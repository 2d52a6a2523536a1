/*
 * Wraps another formatter so its patterns can change while other threads format with it. Format
 * calls take the read lock, and refreshLabels takes the write lock to run updateFormat on the axis
 * item held by the base class. After updating, refreshLabels rebuilds a list of tooltip texts for
 * the axis series when the series is non-empty and auto-range is on.
 */
package chart.format;

import app.helpers.InsetsConverter;

import axis.AutoRangeItem;
import axis.AxisCore;

import observable.ObservableFormatter;

import com.ixvevio.core.model.DoubleValues;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SynchronizedFormatter extends ObservableFormatter implements LabelFormatter {
   public final InsetsConverter inner;
   public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
   public final ArrayList<CharSequence> cachedLabels = new ArrayList<>();

   public SynchronizedFormatter(final Class clazz, final InsetsConverter inner) {
      super(clazz, 1);
      this.inner = inner;
   }

   @Override
   public final CharSequence formatTooltip(final double n) {
      this.lock.readLock().lock();
      try {
         return this.inner.formatTooltip(n);
      } finally {
         this.lock.readLock().unlock();
      }
   }

   @Override
   public final CharSequence formatLabel(final double n) {
      this.lock.readLock().lock();
      try {
         return this.inner.formatLabel(n);
      } finally {
         this.lock.readLock().unlock();
      }
   }

   @Override
   public final void refreshLabels() {
      final InsetsConverter inner = this.inner;
      this.lock.writeLock().lock();
      try {
         inner.updateFormat((AutoRangeItem) this.axisItem);
      } finally {
         this.lock.writeLock().unlock();
      }
      // Cleared on every refresh, so the list stays empty when the series is empty or auto-range
      // is off.
      this.cachedLabels.clear();
      final DoubleValues items = ((AxisCore) this.axisItem).series.data.value;
      if (items.size() > 0 && ((AxisCore) this.axisItem).autoRange.value) {
         this.lock.readLock().lock();
         this.lock.readLock().unlock();
         final int size = items.size();
         final double[] itemsArray = items.getItemsArray();
         // Reads only the first size entries of the backing array; each entry goes through
         // formatTooltip and so uses the tooltip pattern.
         for (int i = 0; i < size; ++i) {
            this.cachedLabels.add(this.formatTooltip(itemsArray[i]));
         }
      }
   }
}
