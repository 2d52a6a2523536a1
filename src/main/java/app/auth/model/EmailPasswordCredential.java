/*
 * Password-provider credential holding an email plus a password or an email link, with an optional
 * oobCode and a forceLogin flag. It copies itself field for field and writes all five values to a
 * parcel under ids 1 to 5.
 */
package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EmailPasswordCredential extends AuthCredential {
    public static final Parcelable.Creator<EmailPasswordCredential> CREATOR = new Ld.a_2(17);

    public final String email;

    public final String password;

    public final String emailLink;

    public String oobCode;

    public boolean forceLogin;

    public EmailPasswordCredential(String str, String str2, String str3, String str4, boolean z) {
        // checkNotEmpty throws on a null or empty email, so every instance has a non-empty email.
        this.email = Preconditions.checkNotEmpty(str);
        if (TextUtils.isEmpty(str2)) {
            if (TextUtils.isEmpty(str3)) {
                throw new IllegalArgumentException("Cannot create an EmailAuthCredential without a password or emailLink.");
            }
        }
        this.password = str2;
        this.emailLink = str3;
        // oobCode and forceLogin stay mutable and are not checked.
        this.oobCode = str4;
        this.forceLogin = z;
    }

    @Override
    public final AuthCredential copy() {
        return new EmailPasswordCredential(this.email, this.password, this.emailLink, this.oobCode, this.forceLogin);
    }

    @Override
    public final String getProviderId() {
        return "password";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.email, false);
        SafeParcelWriter.writeString(parcel, 2, this.password, false);
        SafeParcelWriter.writeString(parcel, 3, this.emailLink, false);
        SafeParcelWriter.writeString(parcel, 4, this.oobCode, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.forceLogin);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
