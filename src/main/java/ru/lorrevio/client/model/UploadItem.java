/*
 * Tracks one upload: a source URL, a target album id, a progress state and a start id, passed
 * between components as a Parcel. The nested State enum parcels itself as its ordinal, and
 * UploadItem writes it between the URL and the start id.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadItem implements Parcelable {

    public String mUrl;
    public String mAlbumId;
    public State mState;
    public int mStartId;

    public UploadItem(String url, String albumId, int startId) {
        // New items start in State.NONE.
        this(url, albumId, State.NONE, startId);
    }

    public UploadItem(String url, String albumId,State state, int startId) {
        mUrl = url;
        mState = state;
        mStartId = startId;
        mAlbumId = albumId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private UploadItem(Parcel parcel) {
        // Reads must match the order writeToParcel uses: URL, state, start id, album id. This
        // order differs from the constructor's parameter order.
        mUrl = parcel.readString();
        mState = parcel.readParcelable(State.class.getClassLoader());
        mStartId = parcel.readInt();
        mAlbumId = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mUrl);
        parcel.writeParcelable(mState, i);
        parcel.writeInt(mStartId);
        parcel.writeString(mAlbumId);
    }

    public static final Creator<UploadItem> CREATOR = new Creator<UploadItem>() {
        @Override
        public UploadItem createFromParcel(Parcel parcel) {
            return new UploadItem(parcel);
        }

        @Override
        public UploadItem[] newArray(int i) {
            return new UploadItem[i];
        }
    };

    public static enum State implements Parcelable {
        UPLOADING, UPLOAD_FINISHED, UPLOAD_ERROR, NONE;

        public static final Parcelable.Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel parcel) {
                // The ordinal indexes values(), so for example 1 decodes to UPLOAD_FINISHED.
                // Reordering or inserting constants changes what stored parcels decode to, and an
                // out-of-range ordinal throws ArrayIndexOutOfBoundsException.
                int ordinal = parcel.readInt();
                return State.values()[ordinal];
            }

            @Override
            public State[] newArray(int i) {
                return new State[i];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.ordinal());
        }
    }
}
