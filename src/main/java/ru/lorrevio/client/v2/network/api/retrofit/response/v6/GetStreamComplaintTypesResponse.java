/*
 * Holds the stream complaint types that Gson reads from the d key and exposes them as
 * IStreamComplaint items. The interface-typed list is built on the first getComplaints call and
 * cached. When sent through a Parcel only the raw list is written, and it is rebuilt with
 * Complaint.CREATOR on the other side.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.api.IStreamComplaint;
import ru.lorrevio.client.model.api.v6.stream.Complaint;
import ru.lorrevio.client.v2.network.api.data.IStreamComplaints;

import com.google.gson.annotations.SerializedName;

public class GetStreamComplaintTypesResponse extends RetrofitResponseApi6
        implements IStreamComplaints, Parcelable {


    @SerializedName("d")
    private List<Complaint> mTypes;

    /**
     * Cached interface-typed list; it is never parcelled, so an instance read from a Parcel builds
     * it again on demand.
     */
    private List<IStreamComplaint> mTypesReadOnly;

    public GetStreamComplaintTypesResponse() {
    }

    @Override
    public List<IStreamComplaint> getComplaints() {

        // Built only once, so changes to mTypes after the first call are not seen; a null mTypes,
        // as when the d key is absent, gives an empty list rather than null.
        if (mTypesReadOnly == null) {

            mTypesReadOnly = new ArrayList<>();
            if (mTypes != null) {
                mTypesReadOnly.addAll(mTypes);
            }
        }
        return mTypesReadOnly;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A null list is written as a marker that makes createTypedArrayList return null on read,
        // and getComplaints then yields an empty list.
        dest.writeTypedList(mTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read exactly what writeToParcel writes: one typed list of Complaint.
     */
    public GetStreamComplaintTypesResponse(Parcel in) {

        mTypes = in.createTypedArrayList(Complaint.CREATOR);
    }

    public static final Creator<GetStreamComplaintTypesResponse> CREATOR =
            new Creator<GetStreamComplaintTypesResponse>() {
                @Override
                public GetStreamComplaintTypesResponse createFromParcel(Parcel in) {
                    return new GetStreamComplaintTypesResponse(in);
                }

                @Override
                public GetStreamComplaintTypesResponse[] newArray(int size) {
                    return new GetStreamComplaintTypesResponse[size];
                }
            };
}
