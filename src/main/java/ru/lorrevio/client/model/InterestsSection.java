/*
 * Holds a titled group of interests. extract reads the count and the title and builds an Interest
 * for each element of "items". The Parcel methods copy count, list and title in that order.
 * Interests are only appended, so the list keeps earlier items across repeated extract calls.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class InterestsSection implements MambaModel {

    public int count;

    /**
     * The Gson annotation maps this field to the "items" key for Gson. extract reads the same key
     * by hand and does not use it.
     */
    @SerializedName("items")
    public List<Interest> interests = new ArrayList<Interest>();

    public String title;

    private void extractInterests(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("items")) {
            Object object = jsonObject.get("items");
            // A present "items" value that is not an array is skipped without an error, leaving
            // the list as it was.
            if (object instanceof JSONArray) {
                JSONArray photos = jsonObject.getJSONArray("items");
                int count = photos.length();
                for (int i = 0; i < count; i++) {
                    JSONObject jsonObjectItem = photos.getJSONObject(i);
                    Interest interest = new Interest();
                    interest.extract(jsonObjectItem);
                    interests.add(interest);
                }
            }
        }
    }

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        // Taken from the JSON and not from the list size, so a count of 5 may come with fewer
        // parsed items. A missing key gives 0.
        count = jsonObject.optInt("count");
        extractInterests(jsonObject);
        title = jsonObject.optString("title");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this section.
     */
    public List<Interest> getInterests() {
        return interests;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // Must stay in step with the reads in the Parcel constructor: int, then typed list, then
        // string.
        dest.writeTypedList(this.interests);
        dest.writeString(this.title);
    }

    public InterestsSection() {
    }

    private InterestsSection(Parcel in) {
        this.count = in.readInt();
        in.readTypedList(this.interests, Interest.CREATOR);
        this.title = in.readString();
    }

    public static final Parcelable.Creator<InterestsSection> CREATOR = new Parcelable.Creator<InterestsSection>() {
        public InterestsSection createFromParcel(Parcel source) {
            return new InterestsSection(source);
        }

        public InterestsSection[] newArray(int size) {
            return new InterestsSection[size];
        }
    };
}
