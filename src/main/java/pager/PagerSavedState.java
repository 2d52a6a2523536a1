/*
 * Saved state for the pager. After the superclass state it carries position, pageOffset and the
 * adapter's Parcelable, written in that order.
 */
package pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.StateCreator;

public final class PagerSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<PagerSavedState> CREATOR = new StateCreator(10);
   public Parcelable adapterState;
   public int pageOffset;
   public int position;

   /**
    * Restores only the superclass part; the three fields keep their defaults unless assigned
    * afterwards.
    */
   public PagerSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
   }

   public PagerSavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.position);
      parcel.writeInt(this.pageOffset);
      parcel.writeParcelable(this.adapterState, flags);
   }
}
