/*
 * Holds one photo album and converts it between three forms: a JSON object read by extract(), Gson
 * through the @SerializedName keys, and an Android Parcel written by writeToParcel() and read back
 * through CREATOR and the private constructor. extract() fills the scalar fields first, then hands
 * the "photos" array to extractPhotos(), which builds each Photo with that class's own extract().
 * Photo lists leave the object only as fresh copies typed as IPhoto. The pending list is set by
 * neither extract() nor the Parcel.
 */
package ru.lorrevio.client.model.api.v5;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.model.PhotoVisibilityStatus;
import ru.lorrevio.client.model.api.IAlbum;
import ru.lorrevio.client.model.api.IPhoto;
import ru.lorrevio.client.util.LogHelper;

public class Album implements MambaModel, IAlbum {

    private static final String TAG = Album.class.getSimpleName();

    @SerializedName("id")
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("coverUrl")
    private String mCoverUrl;

    @SerializedName("updated")
    private String mUpdated;

    /**
     * The count comes from the server and is kept apart from mPhotos, so setPhotos() does not
     * change it; setPhotosCount() is the only way to change it after loading.
     */
    @SerializedName("photoCounts")
    private int mPhotoCounts;

    @SerializedName("current")
    private boolean mIsCurrent;

    @SerializedName("default")
    private boolean mIsDefault;

    @SerializedName("enable")
    private boolean mIsEnabled;

    @SerializedName("canDeleted")
    private boolean mCanDeleted;

    /**
     * Bound to the "commentState" key, and extract() reads the same key, so Gson and JSON parsing
     * agree.
     */
    @SerializedName("commentState")
    private boolean mCanCommented;

    @SerializedName("newCommentsAllowed")
    private boolean mCommentsAllowed;

    @SerializedName("isSystem")
    private boolean mIsSystem;

    @SerializedName("visibleState")
    private String mVisibleState;

    @SerializedName("photos")
    private List<Photo> mPhotos;

    @SerializedName("pendingPhotos")
    private List<Photo> mPendingPhotos;

    public Album() {
    }

    public Album(long id, String name) {
        mId = id;
        mName = name;
    }

    /**
     * Reads fields in exactly the order writeToParcel() writes them. Any change to one side must
     * be made to the other, or every later field is read shifted. Booleans travel as ints, and
     * only 1 reads back as true.
     */
    private Album(Parcel in) {
        mId = in.readLong();
        mName = in.readString();
        mCoverUrl = in.readString();
        mUpdated = in.readString();
        mPhotoCounts = in.readInt();
        mIsCurrent = in.readInt() == 1;
        mIsDefault = in.readInt() == 1;
        mIsEnabled = in.readInt() == 1;
        mCanDeleted = in.readInt() == 1;
        mCanCommented = in.readInt() == 1;
        mCommentsAllowed = in.readInt() == 1;
        mIsSystem = in.readInt() == 1;
        mVisibleState = in.readString();
        // readTypedList() fills an existing list, so the list must be created first. The pending
        // list is not in the Parcel and stays null, which getPendingPhotos() turns into an empty
        // list.
        mPhotos = new ArrayList<>();
        in.readTypedList(mPhotos, Photo.CREATOR);
    }

    @Override
    public boolean canCommented() {
        return mCanCommented;
    }

    @Override
    public boolean canDeleted() {
        return mCanDeleted;
    }

    @Override
    public boolean commentsAllowed() {
        return mCommentsAllowed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void extract(JSONObject json) throws JSONException {
        if (json == null) {
            LogHelper.failNullJson(TAG);
        }

        // The opt* getters return defaults for missing keys: 0 for numbers, "" for strings and
        // false for booleans. A partial JSON object therefore overwrites earlier values with these
        // defaults rather than keeping them.
        mId = json.optLong("id");
        mName = json.optString("name");
        mCoverUrl = json.optString("coverUrl");
        mUpdated = json.optString("updated");
        mPhotoCounts = json.optInt("photoCounts");
        mIsCurrent = json.optBoolean("current");
        mIsDefault = json.optBoolean("default");
        mIsEnabled = json.optBoolean("enable");
        mCanDeleted = json.optBoolean("canDeleted");
        mCanCommented = json.optBoolean("commentState");
        mCommentsAllowed = json.optBoolean("newCommentsAllowed");
        mIsSystem = json.optBoolean("isSystem");
        mVisibleState = json.optString("visibleState");

        // Photos are read last. If the "photos" key is absent, the list from an earlier load or
        // setPhotos() is kept.
        extractPhotos(json);
    }

    @Override
    public String getCoverUrl() {
        return mCoverUrl;
    }

    @Override
    public long getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public List<IPhoto> getPendingPhotos() {
        // A new list is built on each call, so callers can add or remove entries without touching
        // the album. The Photo objects inside are shared.
        final List<IPhoto> photos = new ArrayList<>();
        if (mPendingPhotos != null) {
            photos.addAll(mPendingPhotos);
        }
        return photos;
    }

    @Override
    public List<IPhoto> getPhotos() {
        final List<IPhoto> photos = new ArrayList<>();
        if (mPhotos != null) {
            photos.addAll(mPhotos);
        }
        return photos;
    }

    @Override
    public int getPhotosCount() {
        return mPhotoCounts;
    }

    @Override
    public String getUpdated() {
        return mUpdated;
    }

    @Override
    public PhotoVisibilityStatus getVisibleState() {
        return PhotoVisibilityStatus.from(mVisibleState);
    }

    @Override
    public boolean isCurrent() {
        return mIsCurrent;
    }

    @Override
    public boolean isDefault() {
        return mIsDefault;
    }

    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }

    @Override
    public boolean isSystem() {
        return mIsSystem;
    }

    public void setId(long mId) {
        this.mId = mId;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * Stores the caller's list itself, so a later extract() with a "photos" key clears and refills
     * that same list.
     */
    public void setPhotos(List<Photo> photos) {
        mPhotos = photos;
    }

    public void setPhotosCount(int count) {
        mPhotoCounts = count;
    }

    @Override
    public String toString() {
        return "Album{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mCoverUrl='" + mCoverUrl + '\'' +
                ", mUpdated='" + mUpdated + '\'' +
                ", mPhotoCounts=" + mPhotoCounts +
                ", mIsCurrent=" + mIsCurrent +
                ", mIsDefault=" + mIsDefault +
                ", mIsEnabled=" + mIsEnabled +
                ", mCanDeleted=" + mCanDeleted +
                ", mCanCommented=" + mCanCommented +
                ", mCommentsAllowed=" + mCommentsAllowed +
                ", mIsSystem=" + mIsSystem +
                ", mVisibleState='" + mVisibleState + '\'' +
                ", mPhotos=" + mPhotos +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format read by the private constructor. mPendingPhotos is
        // not written.
        dest.writeLong(mId);
        dest.writeString(mName);
        dest.writeString(mCoverUrl);
        dest.writeString(mUpdated);
        dest.writeInt(mPhotoCounts);
        dest.writeInt(mIsCurrent ? 1 : 0);
        dest.writeInt(mIsDefault ? 1 : 0);
        dest.writeInt(mIsEnabled ? 1 : 0);
        dest.writeInt(mCanDeleted ? 1 : 0);
        dest.writeInt(mCanCommented ? 1 : 0);
        dest.writeInt(mCommentsAllowed ? 1 : 0);
        dest.writeInt(mIsSystem ? 1 : 0);
        dest.writeString(mVisibleState);
        dest.writeTypedList(mPhotos);
    }

    private void extractPhotos(JSONObject json) throws JSONException {
        // An absent key leaves mPhotos as it was, including null.
        if (!json.has("photos")) {
            return;
        }

        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        // Clearing makes a repeated extract() replace the photos instead of appending. For
        // example, loading two photos and then three leaves three, not five.
        mPhotos.clear();

        // getJSONArray() and getJSONObject() throw JSONException when the value is not an array or
        // object. If the third of three entries is bad, two photos stay in mPhotos when the
        // exception leaves.
        JSONArray photosJSON = json.getJSONArray("photos");
        int size = photosJSON.length();

        for (int i = 0; i < size; ++i) {
            JSONObject photoJSON = photosJSON.getJSONObject(i);
            Photo photo = new Photo();
            photo.extract(photoJSON);
            mPhotos.add(photo);
        }

    }

    /**
     * Creator для Parcelable
     */
    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {

        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }

    };

}
