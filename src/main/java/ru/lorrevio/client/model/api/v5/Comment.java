/*
 * Holds one comment: its id, text, creation time string, a deletable flag and its author. It is
 * filled either by Gson through the @SerializedName keys or by hand through extract from an
 * org.json object, and it moves between Android components as a Parcelable. extract reads the flat
 * fields and then hands the nested "user" object to GiftProfile.extract. writeToParcel and the
 * private Parcel constructor must keep the same field order, because Parcel data is read back by
 * position.
 */
package ru.lorrevio.client.model.api.v5;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.model.api.IComment;

import com.google.gson.annotations.SerializedName;
import unnamed.Logger;

public class  Comment implements MambaModel, IComment {
    private static final String TAG = Comment.class.getSimpleName();

    @SerializedName("id")
    private int mId;
    @SerializedName("text")
    private String mText;
    @SerializedName("created")
    private String mCreatedDateTime;
    @SerializedName("isDeletable")
    private boolean mIsDeletable;
    @SerializedName("user")
    private GiftProfile mUser = new GiftProfile();

    private void extractUser(JSONObject object) throws JSONException {
        // When the key is missing, the previous mUser stays in place; when it is present, a fresh
        // GiftProfile replaces it, so earlier data does not leak into the new parse.
        if (object.has("user")) {
            mUser = new GiftProfile();
            mUser.extract(object.getJSONObject("user"));
        }
    }

    @Override
    public void extract(JSONObject object) throws JSONException {
        // A null object is only logged, and every field keeps its current value.
        if (object == null) {
            Logger.log(TAG);
            return;
        }

        // Absent keys fall back to the org.json defaults: 0 for id, an empty string for text and
        // created, and false for isDeletable.
        mId = object.optInt("id");
        mText = object.optString("text");
        mCreatedDateTime = object.optString("created");
        mIsDeletable = object.optBoolean("isDeletable");

        extractUser(object);
    }

    @Override
    public String getCreatedDateTime() {
        return mCreatedDateTime;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public boolean isDeletable() {
        return mIsDeletable;
    }

    @Override
    public ProfileMini getUser() {
        return mUser;
    }

    @Override
    public String toString() {
        return "Comment{" +
                "mId=" + mId +
                ", mText='" + mText + '\'' +
                ", mCreatedDateTime='" + mCreatedDateTime + '\'' +
                ", mIsDeletable=" + mIsDeletable +
                ", mUser=" + mUser +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.mText);
        dest.writeString(this.mCreatedDateTime);
        // The flag travels as an int, 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(this.mIsDeletable ? 1 : 0);
        dest.writeParcelable(this.mUser, flags);
    }

    public Comment() {
    }

    private Comment(Parcel in) {
        this.mId = in.readInt();
        this.mText = in.readString();
        this.mCreatedDateTime = in.readString();
        this.mIsDeletable = in.readInt() == 1;
        this.mUser = in.readParcelable(GiftProfile.class.getClassLoader());
    }

    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
