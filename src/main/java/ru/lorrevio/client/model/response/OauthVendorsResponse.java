/*
 * Adds a vendor list to the base response and makes it Parcelable, with the Parcel constructor
 * reading back exactly what writeToParcel wrote.
 */
package ru.lorrevio.client.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.lorrevio.client.model.OauthVendor;

public class OauthVendorsResponse extends MambaResponseApi5 implements Parcelable {

    public List<OauthVendor> vendors;

    public OauthVendorsResponse() {
    }

    public OauthVendorsResponse(Parcel in) {
        // Rebuilds the list with the vendor CREATOR and must match writeTypedList below; only the
        // vendor list passes through the parcel, not the inherited fields.
        vendors = in.createTypedArrayList(OauthVendor.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(vendors);
    }

    public static final Creator<OauthVendorsResponse> CREATOR = new Creator<OauthVendorsResponse>() {
        @Override
        public OauthVendorsResponse createFromParcel(Parcel in) {
            return new OauthVendorsResponse(in);
        }

        @Override
        public OauthVendorsResponse[] newArray(int size) {
            return new OauthVendorsResponse[size];
        }
    };
}
