/*
 * Carries stream list settings: field descriptions from the fields key and current values from the
 * data key. copy builds a new response that shares the same field list but holds a new
 * StreamListSettings constructed from the current one. For Parcel transfer, writeToParcel and the
 * Parcel constructor exchange the field list first and the settings second, and that order must
 * match on both sides.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.lorrevio.client.model.api.ISettingsField;
import ru.lorrevio.client.model.api.IStreamListSettings;
import ru.lorrevio.client.model.api.v6.stream.StreamListSettings;
import ru.lorrevio.client.model.api.v6.stream.StreamListSettingsField;

import com.google.gson.annotations.SerializedName;

public class GetStreamListSettingsResponse extends RetrofitResponseApi6
        implements Parcelable{

    @SerializedName("fields")
    private List<StreamListSettingsField> mFields;

    @SerializedName("data")
    private StreamListSettings mSettings;

    public GetStreamListSettingsResponse(List<StreamListSettingsField> fields,
                                         StreamListSettings settings) {
        mFields = fields;
        mSettings = settings;
    }

    /**
     * Only the settings object is newly constructed; the field list instance is shared, so
     * changing that list through one response shows in the other. A null mSettings is handed to
     * the StreamListSettings constructor as it is.
     */
    public GetStreamListSettingsResponse copy () {

        StreamListSettings settings = new StreamListSettings(mSettings);
        GetStreamListSettingsResponse response = new GetStreamListSettingsResponse(mFields, settings);
        return response;
    }

    /**
     * Returns the stored list itself, not a copy; it is null when the response had no fields key.
     */
    public List<? extends ISettingsField> getFields() {

        return mFields;
    }

    public IStreamListSettings getSettings() {

        return mSettings;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeTypedList(mFields);
        // The Parcel constructor reads the field list first, then the settings, so this order must
        // stay in step with it.
        dest.writeParcelable(mSettings, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetStreamListSettingsResponse(Parcel in) {

        mFields = in.createTypedArrayList(StreamListSettingsField.CREATOR);
        // The class loader of StreamListSettings is passed so the stored parcelable class can be
        // resolved when reading.
        mSettings = in.readParcelable(StreamListSettings.class.getClassLoader());
    }

    public static final Creator<GetStreamListSettingsResponse> CREATOR =
            new Creator<GetStreamListSettingsResponse>() {
                @Override
                public GetStreamListSettingsResponse createFromParcel(Parcel in) {
                    return new GetStreamListSettingsResponse(in);
                }

                @Override
                public GetStreamListSettingsResponse[] newArray(int size) {
                    return new GetStreamListSettingsResponse[size];
                }
            };
}
