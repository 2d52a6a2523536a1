/*
 * Credential holding a provider id, two tokens, a zzait, a nonce, a tenant id and a secret.
 * Instances are built either directly or from a zzait alone, copy forwards all seven fields to a
 * new instance, and writeToParcel stores them under ids 1 to 7 with the zzait nested as a
 * parcelable.
 */
package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzae;
import com.google.android.gms.internal.firebase_auth_api.zzait;

public final class WebSignInCredential extends FactoryResetRunningChanged {
    public static final Parcelable.Creator<WebSignInCredential> CREATOR = new Ld.a_2(16);
    public final String providerId;
    public final String idToken;
    public final String accessToken;
    public final zzait webCredential;
    public final String nonce;
    public final String tenantId;
    public final String oauthSecret;

    public WebSignInCredential(String str, String str2, String str3, zzait zzait, String str4, String str5, String str6) {
        // The provider id is stored not as given but as returned by zzae.zzb, and that stored
        // value is what getProviderId returns.
        this.providerId = zzae.zzb(str);
        this.idToken = str2;
        this.accessToken = str3;
        this.webCredential = zzait;
        this.nonce = str4;
        this.tenantId = str5;
        this.oauthSecret = str6;
    }

    public static WebSignInCredential fromWebCredential(zzait zzait) {
        // A null zzait throws with the message shown; the other six values are passed as null, so
        // the provider id becomes whatever zzae.zzb gives for null.
        Preconditions.checkNotNull(zzait, "Must specify a non-null webSignInCredential");
        return new WebSignInCredential(null, null, null, zzait, null, null, null);
    }

    @Override
    public final AuthCredential copy() {
        return new WebSignInCredential(this.providerId, this.idToken, this.accessToken, this.webCredential, this.nonce, this.tenantId, this.oauthSecret);
    }

    @Override
    public final String getProviderId() {
        return this.providerId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.providerId, false);
        SafeParcelWriter.writeString(parcel, 2, this.idToken, false);
        SafeParcelWriter.writeString(parcel, 3, this.accessToken, false);
        // The parcel flags i are handed on to the nested zzait write.
        SafeParcelWriter.writeParcelable(parcel, 4, this.webCredential, i, false);
        SafeParcelWriter.writeString(parcel, 5, this.nonce, false);
        SafeParcelWriter.writeString(parcel, 6, this.tenantId, false);
        SafeParcelWriter.writeString(parcel, 7, this.oauthSecret, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
