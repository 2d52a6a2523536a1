/*
 * Abstract parcelable credential whose subclasses supply a copy of themselves and their provider
 * id.
 */
package app.auth.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AuthCredential extends AbstractSafeParcelable {
    public abstract AuthCredential copy();

    public abstract String getProviderId();
}
