/*
 * Holds one gift record. extract fills it from a JSON object, and writeToParcel and the private
 * Parcel constructor, reached through CREATOR, copy it through an Android Parcel. The nested
 * sender profile is a Parcelable of its own. The URL string is set only through its setter:
 * extract never reads it and the parcel never carries it.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.api.v5.GiftProfile;

public class Gift implements MambaModel {

    public static final String ELECTION_GIFT_NAME = "elections_gift";

    /**
     * Starts as an empty profile so that extract can fill it in place, and a missing "user" key
     * leaves it empty.
     */
    public GiftProfile user = new GiftProfile();
    public int id;
    public String comment;
    public String imageName;
    public boolean isAuthorHidden;
    public boolean isItMyGift;
    private String urlString;

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("user")) {
            user.extract(jsonObject.getJSONObject("user"));
        }
        id = jsonObject.optInt("id");
        // optString gives an empty string for a missing key, so after extract comment and
        // imageName still hold a string.
        comment = jsonObject.optString("comment");
        imageName = jsonObject.optString("imageName");
        isAuthorHidden = jsonObject.optBoolean("isAuthorHidden");
        isItMyGift = jsonObject.optBoolean("isItMyGift");
    }

    public String getUrlString() {
        return urlString;
    }

    public boolean isElection() {
        // Exact, case-sensitive match: imageName "Elections_gift" gives false.
        return imageName.equals(ELECTION_GIFT_NAME);
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    @Override
    public String toString() {
        return "Gift{" +
                "id=" + id +
                ", comment='" + comment + '\'' +
                ", imageName='" + imageName + '\'' +
                ", isAuthorHidden=" + isAuthorHidden +
                ", isItMyGift=" + isItMyGift +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes must match the order of reads in the Parcel constructor. urlString
        // is not written, so a gift rebuilt from a parcel has it null.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.id);
        dest.writeString(this.comment);
        dest.writeString(this.imageName);
        dest.writeInt(this.isAuthorHidden ? 1 : 0);
        dest.writeInt(this.isItMyGift ? 1 : 0);
    }

    public Gift() {
    }

    private Gift(Parcel in) {
        this.user = in.readParcelable(GiftProfile.class.getClassLoader());
        this.id = in.readInt();
        this.comment = in.readString();
        this.imageName = in.readString();
        // Booleans travel as ints, and only the value 1 reads back as true.
        this.isAuthorHidden = in.readInt() == 1;
        this.isItMyGift = in.readInt() == 1;
    }

    public static final Parcelable.Creator<Gift> CREATOR = new Parcelable.Creator<Gift>() {
        public Gift createFromParcel(Parcel source) {
            return new Gift(source);
        }

        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };
}
