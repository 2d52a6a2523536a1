/*
 * Binder callback interface; its descriptor g swaps each '$' for '.', and a receives table names.
 */
package androidx.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface j_2 extends IInterface {
    String g = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void a(String[] tables) throws RemoteException;
}
