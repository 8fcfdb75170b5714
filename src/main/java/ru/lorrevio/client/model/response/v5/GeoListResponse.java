/*
 * Holds a named list of geo items with their parent, decoded as a response and passed as a Parcel.
 * The Parcel constructor reads name, parent and locations in the order writeToParcel writes them.
 */
package ru.lorrevio.client.model.response.v5;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import ru.lorrevio.client.model.GeoItem;
import ru.lorrevio.client.model.response.MambaResponseApi5;

public class GeoListResponse extends MambaResponseApi5 implements Parcelable {

    public String name;
    public GeoItem parent;
    public List<GeoItem> locations;

    public GeoListResponse() {
    }

    public GeoListResponse(Parcel in) {
        name = in.readString();
        parent = in.readParcelable(GeoItem.class.getClassLoader());
        // the parcel returns a plain Parcelable[], so copy it into a typed array
        Parcelable[] parcelables = in.readParcelableArray(GeoItem.class.getClassLoader());
        // Arrays.asList returns a fixed-size list, so adding or removing locations after
        // unparcelling throws UnsupportedOperationException; copyOf with GeoItem[].class throws
        // ArrayStoreException if an element is not a GeoItem.
        locations = Arrays.asList(Arrays.copyOf(parcelables, parcelables.length, GeoItem[].class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(parent, flags);
        // Turns the list into an array for writeParcelableArray, matching readParcelableArray in
        // the constructor.
        dest.writeParcelableArray(locations.toArray(new GeoItem[0]), flags);
    }

    public static final Creator<GeoListResponse> CREATOR = new Creator<GeoListResponse>() {
        @Override
        public GeoListResponse createFromParcel(Parcel in) {
            return new GeoListResponse(in);
        }

        @Override
        public GeoListResponse[] newArray(int size) {
            return new GeoListResponse[size];
        }
    };
}
