/*
 * Adapts a hit-list visitor, read by Gson, to the IHitProfile interface. Raw wire values are
 * turned into interface values on each call: age is parsed from a string, gender from a letter
 * code, and the online, VIP, real and verified-photo flags come from the nested ProfileStatuses
 * object. Members the interface asks for that this data does not carry are answered with fixed
 * defaults.
 */
package ru.lorrevio.client.model.api.v6;

import android.text.TextUtils;

import ru.lorrevio.client.model.Gender;
import ru.lorrevio.client.model.api.IHitProfile;
import ru.lorrevio.client.model.api.IPhoto;
import ru.lorrevio.client.model.api.IUserLocation;

import com.google.gson.annotations.SerializedName;

public class HitListUser implements IHitProfile {
    /**
     * Age arrives as a string and is parsed by getAge.
     */
    @SerializedName("age")
    private String mAge;

    @SerializedName("anketaId")
    private int mAnketaId;

    @SerializedName("gender")
    private String mGender;

    @SerializedName("hasDefaultPhoto")
    private boolean mHasDefaultPhoto;

    @SerializedName("hiddenId")
    private String mHiddenId;

    @SerializedName("isDeleted")
    private boolean mIsDeleted;

    @SerializedName("isInFavorite")
    private boolean mIsInFavorite;

    @SerializedName("isIntim")
    private int mIsIntim;

    @SerializedName("isInvisible")
    private boolean mIsInvisible;

    @SerializedName("locationName")
    private String mLocationName;

    @SerializedName("login")
    private String mLogin;

    @SerializedName("name")
    private String mName;

    @SerializedName("photoUrl")
    private String mPhotoUrl;

    @SerializedName("photoUrls")
    private Photo mPhotoUrls;

    @SerializedName("photosCount")
    private int mPhotosCount;

    @SerializedName("profileUrl")
    private String mProfileUrl;

    @SerializedName("isMyContact")
    private boolean mIsMyContact;

    @SerializedName("verifiedPhotos")
    private boolean mIsPhotosVerified;

    /**
     * Backs getIsOnlineString, getSpaceTimeLocation and the online, VIP, real and verified-photo
     * flags; when it is absent, all of them fall back to an empty string, null or false.
     */
    @SerializedName("statuses")
    private ProfileStatuses mProfileStatuses;

    @SerializedName("location")
    private UserLocation mUserLocation;



    @Override
    public int getAge() {
        // null or empty gives 0; otherwise the text is parsed, so "27" gives 27.
        return (mAge != null && !mAge.isEmpty()) ? Integer.valueOf(mAge) : 0;
    }

    @Override
    public Gender getGender() {
        // Only the exact letters "M" and "F" map to MALE and FEMALE; null, empty, lowercase or any
        // other code gives UNKNOWN.
        return !TextUtils.isEmpty(mGender)
                ? (mGender.equals("M") ? Gender.MALE : (mGender.equals("F") ? Gender.FEMALE : Gender.UNKNOWN))
                : Gender.UNKNOWN;
    }

    @Override
    public String getHiddenId() {
        return mHiddenId;
    }

    @Override
    public int getId() {
        // getId and getUserId both return the anketaId value.
        return mAnketaId;
    }

    @Override
    public String getIsOnlineString() {
        // A missing statuses object or online status gives an empty string here, whereas
        // getSpaceTimeLocation gives null in the same case.
        return (mProfileStatuses != null && mProfileStatuses.getOnline() != null)
                ? mProfileStatuses.getOnline().getText()
                : "";
    }

    @Override
    public String getLocationName() {
        return mLocationName;
    }

    @Override
    public String getLogin() {
        return mLogin;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public IPhoto getPhoto() {
        return mPhotoUrls;
    }

    @Override
    public int getPhotosCount() {
        return mPhotosCount;
    }

    @Override
    public String getSquarePhotoUrl() {
        // Returns null when no photoUrls object was read, and otherwise its square small URL.
        return (mPhotoUrls == null) ? null : mPhotoUrls.getSquareSmall();
    }

    @Override
    public ProfileStatuses getStatuses() {
        return mProfileStatuses;
    }

    @Override
    public int getUserId() {
        return mAnketaId;
    }

    @Override
    public IUserLocation getUserLocation() {
        return mUserLocation;
    }

    @Override
    public String getSpaceTimeLocation() {
        // Returns the space-time location status text, or null when the statuses or that status
        // are missing.
        return ((mProfileStatuses != null) && (mProfileStatuses.getSpaceTimeLocation() != null))
                ? mProfileStatuses.getSpaceTimeLocation().getText()
                : null;
    }

    @Override
    public boolean isDeleted() {
        return mIsDeleted;
    }

    @Override
    public boolean isInFavorite() {
        return mIsInFavorite;
    }

    @Override
    public boolean isInvisible() {
        return mIsInvisible;
    }

    @Override
    public boolean isMyContact() {
        return mIsMyContact;
    }

    @Override
    public boolean isOnline() {
        // Each status flag is false when the statuses or that specific status is missing, and
        // otherwise follows that status's isOn.
        return ((mProfileStatuses != null) && (mProfileStatuses.getOnline() != null))
                ? mProfileStatuses.getOnline().isOn()
                : false;
    }

    @Override
    public boolean isPhotosVerified() {
        ProfileStatus status = (mProfileStatuses != null) ? mProfileStatuses.getHasVerifiedPhoto() : null;
        return (status == null) ? false : status.isOn();
    }

    @Override
    public boolean isReal() {
        return ((mProfileStatuses != null) && (mProfileStatuses.getReal() != null))
                ? mProfileStatuses.getReal().isOn()
                : false;
    }

    @Override
    public boolean isVip() {
        return ((mProfileStatuses != null) && (mProfileStatuses.getVip() != null))
                ? mProfileStatuses.getVip().isOn()
                : false;
    }

    /**
     * This getter and the ones below it return fixed values (0, an empty string or false) whatever
     * the JSON held.
     */
    @Override
    public float getAccountBalance() {
        return 0;
    }

    @Override
    public String getLastVisit() {
        return "";
    }

    @Override
    public int getNewVisits() {
        return 0;
    }

    @Override
    public int getUnreadMessages() {
        return 0;
    }

    @Override
    public boolean hasDefaultPhoto() {
        return false;
    }

    @Override
    public boolean hasLastVisit() {
        return false;
    }

    @Override
    public boolean isAnketaIgnored() {
        return false;
    }

    @Override
    public boolean isInIgnored() {
        return false;
    }

    @Override
    public boolean isIncognitoIsOn() {
        return false;
    }
}
