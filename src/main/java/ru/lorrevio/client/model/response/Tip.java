/*
 * Holds one tip that extract parses from a JSON object and that passes between components as a
 * Parcel. Both Parcel sides use the order id, message, url, urlLabel.
 */
package ru.lorrevio.client.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;

public class Tip implements MambaModel {

    public int id;
    public String message;
    public String urlLabel;
    public String url;

    public Tip() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one side without the
     * other shifts every value.
     */
    private Tip(Parcel source) {
        id = source.readInt();
        message = source.readString();
        url = source.readString();
        urlLabel = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void extract(JSONObject rpcResult) throws JSONException {
        this.id = rpcResult.optInt("id");
        this.message = rpcResult.optString("message");

        // optString gives an empty string for a missing key, so with no url the label read is
        // skipped and urlLabel stays null; for example "url": "" leaves urlLabel unset.
        this.url = rpcResult.optString("url");
        if (!TextUtils.isEmpty(this.url)) {
            this.urlLabel = rpcResult.optString("urlLabel");
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(message);
        dest.writeString(url);
        dest.writeString(urlLabel);
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel source) {
            return new Tip(source);
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
