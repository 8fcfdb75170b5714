/*
 * Holds a group's name and its MenuItem list, filled either by extract from a JSON object or by
 * the private Parcel constructor through CREATOR. In both paths the list starts as the empty list
 * made at field initialisation and entries are appended to it.
 */
package ru.lorrevio.client.v2.formbuilder.model.v5.menu;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.MambaModel;

/**
 * Named group of menu entries of a groups-list form, read from JSON and passed between components
 * as a Parcelable.
 */
public class Group implements MambaModel {
    private static final String ITEMS_KEY = "items";

    public String name;
    public List<MenuItem> items = new ArrayList<>();

    public Group() {}

    @Override
    public void extract(JSONObject json) throws JSONException {
        // org.json gives an empty string, not null, when "name" is absent.
        name = json.optString("name");
        // A group without an items array is an empty group.
        JSONArray array = json.optJSONArray(ITEMS_KEY);
        if (array == null) return;
        // Appends to items, so calling extract twice on one instance duplicates the entries.
        for (int i = 0; i < array.length(); i++) {
            MenuItem item = new MenuItem();
            // Throws JSONException if an entry is not an object, leaving the items read so far in
            // the list.
            item.extract(array.getJSONObject(i));
            items.add(item);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name then items; the Parcel constructor must read in this same order.
        dest.writeString(this.name);
        dest.writeTypedList(this.items);
    }

    private Group(Parcel in) {
        this.name = in.readString();
        // Fills the existing list, building each entry through MenuItem.CREATOR.
        in.readTypedList(this.items, MenuItem.CREATOR);
    }

    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
