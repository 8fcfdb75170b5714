/*
 * Describes a photo shown in encounters, as Gson reads it: its id, size URLs, extra photos, face
 * coordinates, a featured-liker flag, the owner and an attached contact request message. Identity
 * rests only on the photo id, which equals, hashCode and toString all use.
 */
package ru.lorrevio.client.model.api.v6;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.api.IContactRequestMessage;
import ru.lorrevio.client.model.api.IEncountersPhoto;
import ru.lorrevio.client.model.api.IFaceCoordinates;

import com.google.gson.annotations.SerializedName;

public class EncountersPhoto implements IEncountersPhoto {

    @SerializedName("extraPhotos")
    private List<PhotoUrls> mExtraPhotos;

    @SerializedName("faceCoordinates")
    private List<FaceCoordinates> mFaceCoordinates;

    @SerializedName("photoId")
    private Long mPhotoId;

    @SerializedName("urls")
    private PhotoUrls mUrls;

    @SerializedName("featuredLiker")
    private boolean mFeatureLiker;

    @SerializedName("owner")
    private EncountersPhotoOwner mPhotoOwner;

    @SerializedName("message")
    private ContactRequestMessage mContactRequestMessage;

    @Override
    public List<PhotoUrls> getExtraPhotos() {
        return mExtraPhotos;
    }

    @Override
    public List<IFaceCoordinates> getFaceCoordinates() {
        // Returns a new list on each call, widened to the interface type, so callers can change it
        // without touching the stored list. null stays null, which lets callers tell a missing key
        // from an empty array.
        if (mFaceCoordinates == null) {
            return null;
        }
        List<IFaceCoordinates> faceCoordinates = new ArrayList<>();
        faceCoordinates.addAll(mFaceCoordinates);
        return faceCoordinates;
    }

    @Override
    public long getMainPhotoId() {
        return mPhotoId;
    }

    @Override
    public IContactRequestMessage getMessage() {
        return mContactRequestMessage;
    }

    @Override
    public PhotoUrls getPhotoUrls() {
        return mUrls;
    }

    @Override
    public boolean isFeatureLiked() {
        return mFeatureLiker;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EncountersPhoto that = (EncountersPhoto) o;

        // Two photos are equal when their ids match or when both ids are null; all other fields
        // are ignored.
        if (mPhotoId == null ? that.mPhotoId != null : !mPhotoId.equals(that.mPhotoId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0.
        return mPhotoId != null ? mPhotoId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return String.format("%s", mPhotoId);
    }

    @Override
    public EncountersPhotoOwner getEncountersPhotoOwner() {
        return mPhotoOwner;
    }
}
