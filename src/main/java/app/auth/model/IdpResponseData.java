/*
 * Parcelable bundle of identity provider response values: ids, profile data, tokens, flags and a
 * session index. Nine fields are final and set once by a constructor, while token and sessionIndex
 * stay mutable. writeToParcel emits all eleven values whichever constructor built the object.
 */
package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.multi.MultiHandler;

public final class IdpResponseData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdpResponseData> CREATOR = new Ld.a_2(14);
    public final String localId;
    public final String email;
    public final String displayName;
    public final String photoUrl;
    public final boolean isNewUser;
    public final String idToken;
    public final boolean isVerified;
    public final String refreshToken;
    public final String tenantIdentity;
    public String token;
    public int sessionIndex;

    /**
     * The MultiHandler is not read; every final field is set to null or false, and token and
     * sessionIndex keep their defaults of null and 0.
     */
    public IdpResponseData(MultiHandler multiHandler) {
        this.localId = null;
        this.email = null;
        this.displayName = null;
        this.photoUrl = null;
        this.isNewUser = false;
        this.idToken = null;
        this.isVerified = false;
        this.refreshToken = null;
        this.tenantIdentity = null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.localId, false);
        SafeParcelWriter.writeString(parcel, 2, this.email, false);
        SafeParcelWriter.writeString(parcel, 3, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 4, this.photoUrl, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.isNewUser);
        SafeParcelWriter.writeString(parcel, 6, this.idToken, false);
        SafeParcelWriter.writeBoolean(parcel, 7, this.isVerified);
        // Ids follow token 8, sessionIndex 9, refreshToken 10, tenantIdentity 11, not the
        // declaration order, so a new field needs an unused id rather than a renumbering.
        SafeParcelWriter.writeString(parcel, 8, this.token, false);
        SafeParcelWriter.writeInt(parcel, 9, this.sessionIndex);
        SafeParcelWriter.writeString(parcel, 10, this.refreshToken, false);
        SafeParcelWriter.writeString(parcel, 11, this.tenantIdentity, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Arguments follow parcel-id order: the sixth string goes to token and the int to sessionIndex
     * before refreshToken and tenantIdentity.
     */
    public IdpResponseData(String str, String str2, String str3, String str4, boolean z, String str5, boolean z2, String str6, int i, String str7, String str8) {
        this.localId = str;
        this.email = str2;
        this.displayName = str3;
        this.photoUrl = str4;
        this.isNewUser = z;
        this.idToken = str5;
        this.isVerified = z2;
        this.token = str6;
        this.sessionIndex = i;
        this.refreshToken = str7;
        this.tenantIdentity = str8;
    }
}
