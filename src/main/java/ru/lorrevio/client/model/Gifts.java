/*
 * Holds a list of gifts, a list of URL formats and a total count. extract fills them from one JSON
 * object through the two private helpers, and the Parcel methods copy all three in one fixed
 * order. Both lists start empty, and extract only appends to them, so calling it twice on one
 * instance adds the same items again.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;

public class Gifts implements MambaModel {

    private static final String TAG = "Gifts";

    public int totalCount;
    /**
     * Never null: the Parcel constructor and extract both add to this list and do not replace it.
     */
    public List<Gift> gifts = new ArrayList<Gift>();
    public List<UrlFormats> urlFormats = new ArrayList<UrlFormats>();

    private void extractGifts(JSONObject jsonObject) throws JSONException {
        // A missing key leaves the list untouched. A "gifts" value that is not an array, or an
        // element that is not an object, throws JSONException.
        if (jsonObject.has("gifts")) {
            JSONArray items = jsonObject.getJSONArray("gifts");
            int count = items.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = items.getJSONObject(i);
                Gift profile = new Gift();
                // Each element becomes a new Gift that parses its own fields, including its nested
                // user.
                profile.extract(item);
                gifts.add(profile);
            }
        }
    }

    private void extractUrlFormats(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("urlFormats")) {
            JSONArray items = jsonObject.getJSONArray("urlFormats");
            int count = items.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = items.getJSONObject(i);
                UrlFormats urlFormats = new UrlFormats();
                urlFormats.extract(item);
                this.urlFormats.add(urlFormats);
            }
        }

    }

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        // A null input is logged and leaves the gifts empty.
        if (jsonObject == null) {
            Logger.log(TAG);
            return;
        }

        // Read straight from the JSON and not counted from the list, so it may differ from
        // gifts.size(). A missing key gives 0.
        totalCount = jsonObject.optInt("totalCount");

        extractGifts(jsonObject);
        extractUrlFormats(jsonObject);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        // Written in the order totalCount, gifts, urlFormats, and the Parcel constructor reads
        // them back in that same order.
        dest.writeTypedList(this.gifts);
        dest.writeTypedList(this.urlFormats);
    }

    public Gifts() {
    }

    private Gifts(Parcel in) {
        this.totalCount = in.readInt();
        // readTypedList appends into the lists created at the field declarations, using each
        // element type's CREATOR.
        in.readTypedList(this.gifts, Gift.CREATOR);
        in.readTypedList(this.urlFormats, UrlFormats.CREATOR);
    }

    public static final Parcelable.Creator<Gifts> CREATOR = new Parcelable.Creator<Gifts>() {
        public Gifts createFromParcel(Parcel source) {
            return new Gifts(source);
        }

        public Gifts[] newArray(int size) {
            return new Gifts[size];
        }
    };
}
