/*
 * Marker interface adding no members to SafeParcelable.
 */
package app.auth.model;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public interface CredentialMarker extends SafeParcelable {
}
