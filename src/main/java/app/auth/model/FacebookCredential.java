/*
 * Credential carrying only a non-empty access token for the facebook.com provider; copy makes a
 * new instance with the same token, and the parcel holds that token under id 1.
 */
package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FacebookCredential extends AuthCredential {
    public static final Parcelable.Creator<FacebookCredential> CREATOR = new Ld.a_2(18);

    public final String accessToken;

    public FacebookCredential(String str) {
        // A null or empty token is rejected here, so copy never fails on an instance that was
        // built.
        this.accessToken = Preconditions.checkNotEmpty(str);
    }

    @Override
    public final AuthCredential copy() {
        return new FacebookCredential(this.accessToken);
    }

    @Override
    public final String getProviderId() {
        return "facebook.com";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.accessToken, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
