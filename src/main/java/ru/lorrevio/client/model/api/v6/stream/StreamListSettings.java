/*
 * Holds the stream list filters (gender, age range, sorting), filled by Gson or edited through
 * setters, and copyable via clone. Only the age range and sort type survive parcelling; gender is
 * not written.
 */
package ru.lorrevio.client.model.api.v6.stream;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ru.lorrevio.client.model.api.IStreamListSettings;

import com.google.gson.annotations.SerializedName;

public class StreamListSettings implements IStreamListSettings {

    /**
     * Фильтр по полу
     */
    @SerializedName("gender")
    private String mGender;

    /**
     * Фильтр возрастного диапазона
     */
    @SerializedName("ageRange")
    private int mAgeRange;

    /**
     * Сортировка
     */
    @SerializedName("sorting")
    private SortType mSortType;

    /**
     * Reads the age range, then the sort type string, matching writeToParcel; mGender stays null.
     */
    public StreamListSettings(Parcel in) {
        this.mAgeRange = in.readInt();
        // Turns the string produced by SortType.getType() back into a SortType.
        this.mSortType = SortType.getSortType(in.readString());
    }

    public static final Parcelable.Creator<StreamListSettings> CREATOR = new Parcelable.Creator<StreamListSettings>() {
        @Override
        public StreamListSettings createFromParcel(Parcel in) {
            return new StreamListSettings(in);
        }

        @Override
        public StreamListSettings[] newArray(int size) {
            return new StreamListSettings[size];
        }
    };

    @Override
    public int getAgeRange() {
        return mAgeRange;
    }

    @Override
    public String getGender() {
        return mGender;
    }

    @Override
    public SortType getSortType() {
        return mSortType;
    }

    @Override
    public void setAgeRange(int ageRange) {
        mAgeRange = ageRange;
    }

    @Override
    public void setGender(String gender) {
        mGender = gender;
    }

    @Override
    public void setSortType(SortType sortType) {
        mSortType = sortType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies through the copy constructor instead of Object.clone, so the declared
        // CloneNotSupportedException is never thrown here.
        return new StreamListSettings(this);
    }

    /**
     * Shallow copy: the new object shares the same gender string and sort type references.
     */
    public StreamListSettings(StreamListSettings source) {
        mSortType = source.mSortType;
        mAgeRange = source.mAgeRange;
        mGender = source.mGender;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mAgeRange);
        // mSortType must be non-null here, otherwise calling getType() throws
        // NullPointerException.
        dest.writeString(this.mSortType.getType());
    }
}
