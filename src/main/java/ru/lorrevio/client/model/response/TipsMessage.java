/*
 * Collects tips for one controller name. extract reads lastId and turns each object of the items
 * array into a Tip through Tip.extract, and the Parcel methods carry lastId, items and controller
 * name in that order.
 */
package ru.lorrevio.client.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;

public class TipsMessage implements MambaModel {

    public final List<Tip> items = new ArrayList<>();
    public String controllerName;
    public int lastId;

    public TipsMessage() {
    }

    public TipsMessage(String controllerName) {
        this.controllerName = controllerName;
    }

    private TipsMessage(Parcel source) {
        lastId = source.readInt();
        // Fills the final items list in place; Tip's class loader lets the parcel rebuild Tip
        // objects.
        source.readList(items, Tip.class.getClassLoader());
        controllerName = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void extract(JSONObject rpcResult) throws JSONException {
        // optInt yields 0 when lastId is missing.
        this.lastId = rpcResult.optInt("lastId");

        // Without items the list keeps its contents; with items, getJSONArray and getJSONObject
        // throw JSONException if the value is not an array or an element is not an object.
        if (rpcResult.has("items")) {
            JSONObject item;
            JSONArray itemsAsArray = rpcResult.getJSONArray("items");
            for (int i = 0, max = itemsAsArray.length(); i < max; i++) {
                item = itemsAsArray.getJSONObject(i);
                Tip tip = new Tip();
                tip.extract(item);
                // Appends without clearing, so calling extract twice on one instance keeps both
                // sets of tips.
                this.items.add(tip);
            }
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lastId);
        dest.writeList(items);
        dest.writeString(controllerName);
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    public static final Creator<TipsMessage> CREATOR = new Creator<TipsMessage>() {
        @Override
        public TipsMessage createFromParcel(Parcel source) {
            return new TipsMessage(source);
        }

        @Override
        public TipsMessage[] newArray(int size) {
            return new TipsMessage[size];
        }
    };
}
