/*
 * Saved view state that adds a checked flag to what the superclass writes to a Parcel.
 */
package ui.button;

import U1.g_2;
import android.os.Parcel;
import android.os.Parcelable;
import r2.b_2;

public final class ButtonSavedState extends b_2 {
    public static final Parcelable.Creator<ButtonSavedState> CREATOR = new g_2(3);
    public boolean checked;

    public ButtonSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            ButtonSavedState.class.getClassLoader();
        }
        // Read after the superclass constructor to match writeToParcel, which writes after super.
        // Only the value 1 reads as true.
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    /**
     * On this path checked keeps its default of false.
     */
    public ButtonSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
