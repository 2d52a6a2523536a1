/*
 * Holds a provider id, a URL string and two flags, and keeps a parsed Uri of the URL beside the
 * string. Only the four constructor values go into the parcel, so the Uri is not part of what gets
 * written.
 */
package app.auth.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountLinkInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountLinkInfo> CREATOR = new Ld.a_2(13);
    public final String providerId;
    public final String url;
    public final boolean isTrusted;
    public final boolean isVisible;
    public final Uri uri;

    public AccountLinkInfo(String str, String str2, boolean z, boolean z2) {
        this.providerId = str;
        this.url = str2;
        this.isTrusted = z;
        this.isVisible = z2;
        // A null or empty URL gives a null uri instead of being parsed, so uri is null exactly
        // when url is null or "".
        this.uri = TextUtils.isEmpty(str2) ? null : Uri.parse(str2);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Each value goes under its own field id, 2 to 5, between the header opened above and
        // closed after the last write.
        SafeParcelWriter.writeString(parcel, 2, this.providerId, false);
        SafeParcelWriter.writeString(parcel, 3, this.url, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.isTrusted);
        SafeParcelWriter.writeBoolean(parcel, 5, this.isVisible);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
