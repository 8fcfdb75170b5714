/*
 * Small Parcelable holder of a folder's id, name and icon name, kept in public mutable fields. The
 * convenience constructors fill any omitted text with an empty string, and the private parcel
 * constructor rebuilds an instance by reading the fields in the order writeToParcel writes them.
 */
package ru.lorrevio.client.model.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Небольшая пачка информации о папке складированных писем.
 */
public class FolderOptions implements Parcelable {

    public int id;
    public String name;
    public String iconName;

    /**
     * Gives id 0 with an empty name and an empty icon name, so neither string starts out null.
     */
    public FolderOptions() {
        this(0, "");
    }

    public FolderOptions(int id, String name) {
        this(id, name, "");
    }

    public FolderOptions(int id, String name, String iconName) {
        this.id = id;
        this.name = name;
        this.iconName = iconName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(iconName);
    }

    public static final Parcelable.Creator<FolderOptions> CREATOR = new Parcelable.Creator<FolderOptions>() {
        @Override
        public FolderOptions createFromParcel(Parcel parcel) {
            return new FolderOptions(parcel);
        }

        @Override
        public FolderOptions[] newArray(int i) {
            return new FolderOptions[i];
        }
    };

    /**
     * Must read int, name, then icon name, mirroring writeToParcel; changing the order on one side
     * alone would shift the strings into the wrong fields.
     */
    private FolderOptions(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        iconName = parcel.readString();
    }

}
