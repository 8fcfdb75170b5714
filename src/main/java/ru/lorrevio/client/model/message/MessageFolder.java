/*
 * Mail folder model that is filled either from a JSONObject through extract, by Gson through the
 * annotated keys, or from a Parcel. Folder identity is the pair of id and name, and equals and
 * hashCode both use only those two. The folder's kind comes from iconName: getFolderType maps it
 * case-sensitively onto FolderType, while isGeneralFolder compares it case-insensitively.
 * toFolderOptions reduces the folder to its id, name and icon name for passing around.
 */
package ru.lorrevio.client.model.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import ru.lorrevio.client.core_module.contacts.FolderType;
import ru.lorrevio.client.model.MambaModel;

import com.google.gson.annotations.SerializedName;
import unnamed.Folder;

public class MessageFolder implements MambaModel, Folder {

    /**
     * These trait strings are matched against iconName, not against the folder name; only four of
     * them appear in getFolderType, so an icon name equal to the "New" trait falls through to
     * UNKNOWN.
     */
    private static final String FOLDER_TRAIT_COMMON = "Income";
    private static final String FOLDER_TRAIT_NEW = "New";
    private static final String FOLDER_TRAIT_FAVORITE = "Favorite";
    private static final String FOLDER_TRAIT_IGNORED = "VipBlocked";
    private static final String FOLDER_TRAIT_CUSTOM = "User";

    private int id;
    private String name;

    @SerializedName("unread")
    private int unreadMessages;
    @SerializedName("count")
    private int totalMessages;
    @SerializedName("canClear")
    private boolean isCleanable;
    @SerializedName("canDelete")
    private boolean isDeletable;
    @SerializedName("canEdit")
    private boolean isEditable;
    @SerializedName("iconName")
    private String iconName;

    @Override
    public boolean equals(final Object o) {
        if (this == o)   return true;
        if (! (o instanceof MessageFolder)) return false;

        final MessageFolder that = (MessageFolder) o;
        // A null name never matches, so a folder with a null name equals only the same instance,
        // through the identity check above.
        return (id == that.id)
                && (name != null && name.equals(that.name));
    }

    @Override
    public void extract(JSONObject json) throws JSONException {
        // Parsing uses the same keys as the serialization annotations ("canClear", "canDelete" and
        // "canEdit").
        this.id = json.optInt("id");
        // The opt getters never throw for a missing key: absent ints become 0, booleans false and
        // strings empty, so a bare {} yields id 0 with an empty name.
        this.name = json.optString("name");
        this.unreadMessages = json.optInt("unread");
        this.totalMessages = json.optInt("count");
        this.isCleanable = json.optBoolean("canClear");
        this.isDeletable = json.optBoolean("canDelete");
        this.isEditable = json.optBoolean("canEdit");
        this.iconName = json.optString("iconName");
    }

    @Override
    public int getContactsCount() {
        // The folder's contact count is the total message count from the "count" key.
        return this.totalMessages;
    }

    @NotNull
    @Override
    public FolderType getFolderType() {
        // iconName must be non-null here, because switching on a null String throws
        // NullPointerException. Matching is exact: "Income" gives COMMON, while "income" gives
        // UNKNOWN.
        switch (iconName) {
            case FOLDER_TRAIT_COMMON:
                return FolderType.COMMON;
            case FOLDER_TRAIT_CUSTOM:
                return FolderType.CUSTOM;
            case FOLDER_TRAIT_FAVORITE:
                return FolderType.FAVORITE;
            case FOLDER_TRAIT_IGNORED:
                return FolderType.IGNORED;
            default:
                return FolderType.UNKNOWN;
        }
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getUnreadMessages() {
        return this.unreadMessages;
    }

    public boolean hasUnreadMessages() {
        return (this.unreadMessages > 0);
    }

    /**
     * Расчет хеш-кода производится с использованием полей модели, которые отвечают за её
     * уникальность.
     */
    @Override
    public int hashCode() {
        int result;
        // Example: id 5 and name "A" give 5 * 31 + "A".hashCode() = 155 + 65 = 220. A null name
        // contributes 0.
        result = (id * 31);
        // Uses the same two fields as equals, so folders that are equal always produce the same
        // hash.
        result = result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isCleanable() {
        return this.isCleanable;
    }

    @Override
    public boolean isDeletable() {
        return this.isDeletable;
    }

    @Override
    public boolean isEditable() {
        return this.isEditable;
    }

    public boolean isGeneralFolder() {
         // Lowercases before comparing, so "INCOME" counts as general here even though
         // getFolderType returns UNKNOWN for it; a null iconName throws on toLowerCase.
         return TextUtils.equals(this.iconName.toLowerCase(Locale.ROOT), "income");
    }

    public FolderOptions toFolderOptions() {
        // The copy keeps only id, name and icon name; the counts and the clean, delete and edit
        // permissions are dropped.
        final FolderOptions brief = new FolderOptions(this.id, this.name, this.iconName);
        return brief;
    }

    @Override
    public String toString() {
        return "MessageFolder{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", unreadMessages=" + unreadMessages +
                ", totalMessages=" + totalMessages +
                ", isCleanable=" + isCleanable +
                ", isDeletable=" + isDeletable +
                ", isEditable=" + isEditable +
                ", iconName='" + iconName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Booleans are stored as 1 or 0, and the field order must match the Parcel constructor
        // exactly.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeInt(this.unreadMessages);
        parcel.writeInt(this.totalMessages);
        parcel.writeInt(this.isCleanable ? 1 : 0);
        parcel.writeInt(this.isDeletable ? 1 : 0);
        parcel.writeInt(this.isEditable ? 1 : 0);
        parcel.writeString(this.iconName);
    }

    public static final Parcelable.Creator<MessageFolder> CREATOR = new Parcelable.Creator<MessageFolder>() {
        @Override
        public MessageFolder createFromParcel(Parcel parcel) {
            return new MessageFolder(parcel);
        }

        @Override
        public MessageFolder[] newArray(int i) {
            return new MessageFolder[i];
        }
    };

    public MessageFolder(int id, String name, int unreadMessages, int totalMessages,
                         boolean isCleanable, boolean isDeletable, boolean isEditable, String iconName) {
        this.id = id;
        this.name = name;
        this.unreadMessages = unreadMessages;
        this.totalMessages = totalMessages;
        this.isCleanable = isCleanable;
        this.isDeletable = isDeletable;
        this.isEditable = isEditable;
        this.iconName = iconName;
    }

    public MessageFolder(Parcel parcel) {
        this.id = parcel.readInt();
        this.name = parcel.readString();
        this.unreadMessages = parcel.readInt();
        this.totalMessages = parcel.readInt();
        // Only a stored value of exactly 1 reads back as true, matching the 1/0 encoding in
        // writeToParcel.
        this.isCleanable = parcel.readInt() == 1;
        this.isDeletable = parcel.readInt() == 1;
        this.isEditable = parcel.readInt() == 1;
        this.iconName = parcel.readString();
    }

    /**
     * Leaves every field at its default (0, false, null) until extract or Gson fills it.
     */
    public MessageFolder() {
    }
}
