/*
 * Holds the profile data returned by a login: identity, VIP flag, balance, place settings, photo
 * URL, unread counters, confirmation type, location, gender and age. extract fills it from JSON
 * and builds a nested MambaProfileLocation when the response contains one. The Parcel constructor
 * and writeToParcel move all sixteen fields in one shared order.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data of login request
 */
public class OauthProfileLogin implements MambaModel {
    public int id;
    public String name;
    public String login;
    public boolean isVip;
    public float accountBalance;
    public int place;
    public boolean placeOn;
    public String placeHint;
    public String squarePhotoUrl;
    public int unreadMessages;
    public int unreadNotifications;
    public int newVisits;
    public String confirmType;
    public MambaProfileLocation location;
    public String gender;
    public int age;

    public OauthProfileLogin() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must follow writeToParcel field by field. Inserting or reordering a field on only one
     * side shifts every later read.
     */
    private OauthProfileLogin(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.login = in.readString();
        this.isVip = in.readInt() == 1;
        this.accountBalance = in.readFloat();
        this.place = in.readInt();
        this.placeOn = in.readInt() == 1;
        this.placeHint = in.readString();
        this.squarePhotoUrl = in.readString();
        this.unreadMessages = in.readInt();
        this.unreadNotifications = in.readInt();
        this.newVisits = in.readInt();
        this.confirmType = in.readString();
        // The nested location is read with its own class's loader so that its CREATOR can be
        // found. A null location written by writeParcelable comes back as null.
        this.location = in.readParcelable(MambaProfileLocation.class.getClassLoader());
        this.gender = in.readString();
        this.age = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.login);
        // Booleans travel as ints, with 1 for true and 0 for false.
        dest.writeInt(this.isVip ? 1 : 0);
        dest.writeFloat(this.accountBalance);
        dest.writeInt(this.place);
        dest.writeInt(this.placeOn ? 1 : 0);
        dest.writeString(this.placeHint);
        dest.writeString(this.squarePhotoUrl);
        dest.writeInt(this.unreadMessages);
        dest.writeInt(this.unreadNotifications);
        dest.writeInt(this.newVisits);
        dest.writeString(this.confirmType);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.gender);
        dest.writeInt(this.age);
    }

    public static final Creator<OauthProfileLogin> CREATOR = new Creator<OauthProfileLogin>() {
        public OauthProfileLogin createFromParcel(Parcel source) {
            return new OauthProfileLogin(source);
        }

        public OauthProfileLogin[] newArray(int size) {
            return new OauthProfileLogin[size];
        }
    };

    @Override
    public void extract(JSONObject json) throws JSONException {
        // Absent keys default to 0, false or an empty string, depending on the field's type.
        this.id = json.optInt("id");
        this.name = json.optString("name");
        this.login = json.optString("login");
        this.isVip = json.optBoolean("isVip");
        // optDouble returns NaN when the key is absent, so a missing balance becomes Float.NaN
        // rather than 0.
        this.accountBalance = (float) json.optDouble("accountBalance");
        this.place = json.optInt("place");
        this.placeOn = json.optBoolean("placeOn");
        this.placeHint = json.optString("placeHint");
        this.squarePhotoUrl = json.optString("squarePhotoUrl");
        this.unreadMessages = json.optInt("unreadMessages");
        this.unreadNotifications = json.optInt("unreadNotifications");
        this.newVisits = json.optInt("newVisits");
        this.confirmType = json.optString("confirmType");

        // Without a location key, the field keeps whatever it held before. With one, getJSONObject
        // throws JSONException if the value is not an object.
        if (json.has("location")) {
            JSONObject object = json.getJSONObject("location");
            this.location = new MambaProfileLocation();
            this.location.extract(object);
        }

        this.gender = json.optString("gender");
        this.age = json.optInt("age");
    }

}
