/*
 * Carries one sticker's id, name, sort order and new flag. Gson fills it from the id, name, sort
 * and isNew keys, and it moves between components as a Parcelable whose write and read sides
 * handle the four fields in the same order.
 */
package ru.lorrevio.client.model.api.v5.chat;

import android.os.Parcel;
import android.os.Parcelable;

import ru.lorrevio.client.model.api.ISticker;

import com.google.gson.annotations.SerializedName;

public class Sticker implements ISticker, Parcelable {
    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    /**
     * Filled from the "sort" key and returned by getOrder.
     */
    @SerializedName("sort")
    private int mOrder;

    @SerializedName("isNew")
    private boolean mIsNew;

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int getOrder() {
        return mOrder;
    }

    @Override
    public boolean isNew() {
        return mIsNew;
    }

    public Sticker() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.mName);
        dest.writeInt(this.mOrder);
        // The flag goes out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.mIsNew ? (byte) 1 : (byte) 0);
    }

    public Sticker(Parcel in) {
        this.mId = in.readInt();
        this.mName = in.readString();
        this.mOrder = in.readInt();
        this.mIsNew = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Sticker> CREATOR = new Parcelable.Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel source) {
            return new Sticker(source);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };
}
