/*
 * Describes one stream list settings field: a label, a name and its selectable variants, filled by
 * Gson and Parcelable. Variants are stored as the concrete type for parcelling and handed out as
 * the interface type through a lazily built list.
 */
package ru.lorrevio.client.model.api.v6.stream;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.api.ISettingsField;
import ru.lorrevio.client.model.api.ISettingsVariant;

import com.google.gson.annotations.SerializedName;

public class StreamListSettingsField implements ISettingsField {
    @SerializedName("label")
    private String mLabel;

    @SerializedName("name")
    private String mName;

    @SerializedName("variants")
    private List<StreamListSettingsVariant> mVariants;

    /**
     * Cache built on the first getVariants call and returned on every later call.
     */
    private List<ISettingsVariant> mVariantsReadOnly;

    public StreamListSettingsField(Parcel in) {
        this.mLabel = in.readString();
        this.mName = in.readString();
        // Reads the list written by writeTypedList, rebuilding each item with the variant's
        // CREATOR.
        this.mVariants = in.createTypedArrayList(StreamListSettingsVariant.CREATOR);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public List<ISettingsVariant> getVariants() {
        // Copies mVariants once into a list of the interface type. Later changes to mVariants are
        // not reflected, a null mVariants yields an empty list, and the same mutable list goes to
        // every caller.
        if (mVariantsReadOnly == null) {
            mVariantsReadOnly = new ArrayList<>();
            if (mVariants != null) {
                mVariantsReadOnly.addAll(mVariants);
            }
        }
        return mVariantsReadOnly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mLabel);
        dest.writeString(this.mName);
        dest.writeTypedList(this.mVariants);
    }

    public static final Parcelable.Creator<StreamListSettingsField> CREATOR = new Parcelable.Creator<StreamListSettingsField>() {
        @Override
        public StreamListSettingsField createFromParcel(Parcel source) {
            return new StreamListSettingsField(source);
        }

        @Override
        public StreamListSettingsField[] newArray(int size) {
            return new StreamListSettingsField[size];
        }
    };
}
