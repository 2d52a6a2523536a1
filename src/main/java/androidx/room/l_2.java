/*
 * Binder service interface with descriptor h, formed by swapping each '$' for '.', and declaring
 * the calls c, b and d that k_2 sends.
 */
package androidx.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface l_2 extends IInterface {
    String h = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void c(int id, String[] tables) throws RemoteException;

    int b(j_2 callback, String name) throws RemoteException;

    void d(j_2 callback, int id) throws RemoteException;
}
