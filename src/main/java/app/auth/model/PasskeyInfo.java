/*
 * Immutable parcelable record of one passkey: credential id, name and display name. The two static
 * factories read these from JSON, one from a single object and one from an array, and
 * writeToParcel stores the three strings under ids 1 to 3.
 */
package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzaj;
import com.google.android.gms.internal.firebase_auth_api.zzam;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PasskeyInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PasskeyInfo> CREATOR = new Ld.a_2(7);

    public final String credentialId;

    public final String name;

    public final String displayName;

    public PasskeyInfo(String str, String str2, String str3) {
        this.credentialId = str;
        this.name = str2;
        this.displayName = str3;
    }

    /**
     * A null or empty array returns zzaj.zza of a new empty ArrayList; otherwise each element is
     * read in order and added through the zzam builder from zzaj.zzg().
     */
    public static zzaj fromJsonArray(JSONArray jSONArray) throws JSONException {
        if (jSONArray != null) {
            if (jSONArray.length() != 0) {
                zzam builder = zzaj.zzg();
                for (int i = 0; i < jSONArray.length(); i++) {
                    // getJSONObject and getString throw JSONException when an element is not an
                    // object or lacks one of the three keys, so one bad entry fails the whole
                    // array; e.g. [{"credentialId":"x","name":"n"}] throws on displayName.
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    builder.zza(new PasskeyInfo(jSONObject.getString("credentialId"), jSONObject.getString("name"), jSONObject.getString("displayName")));
                }
                return builder.zza();
            }
        }
        return zzaj.zza(new ArrayList());
    }

    public static final PasskeyInfo fromJson(JSONObject jSONObject) throws JSONException {
        return new PasskeyInfo(jSONObject.getString("credentialId"), jSONObject.getString("name"), jSONObject.getString("displayName"));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.credentialId, false);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.displayName, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
