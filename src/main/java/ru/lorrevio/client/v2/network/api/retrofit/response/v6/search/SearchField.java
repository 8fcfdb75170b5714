/*
 * Carries the search-form field descriptors, each a FieldDtoV6 that Gson binds from its own JSON
 * key, and lets the whole set pass between Android components as a Parcelable. Callers read the
 * descriptors through getters. The only one that can be replaced after construction is the period
 * type, through its setter. Parcel packing is positional: writeToParcel writes the 41 fields in
 * one fixed order and the Parcel constructor reads them back in exactly that order, so the two
 * lists must stay in step. The CREATOR lets Parcel rebuild an instance, for example when
 * SearchFilterSettings unpacks its nested fields.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.formbuilder.model.v6.FieldDtoV6;

public class SearchField implements Parcelable {

    /**
     * Every field is a FieldDtoV6 keyed by the JSON name in its annotation. Gson leaves a field
     * null when its key is missing from the response, and nothing in this class fills in a
     * default.
     */
    @SerializedName("whoIsLooking")
    private FieldDtoV6 mWhoIsLooking;

    @SerializedName("lookFor")
    private FieldDtoV6 mLookFor;

    /**
     * Unlike the other fields, this one has no m prefix, and its getter is getWithPhoto rather
     * than a name matching the JSON key "withPhotoExtended".
     */
    @SerializedName("withPhotoExtended")
    private FieldDtoV6 withPhotoExtended;

    @SerializedName("ageFrom")
    private FieldDtoV6 mAgeFrom;

    @SerializedName("ageTo")
    private FieldDtoV6 mAgeTo;

    @SerializedName("target")
    private FieldDtoV6 mTarget;

    @SerializedName("sign")
    private FieldDtoV6 mSign;

    @SerializedName("signCompatible")
    private FieldDtoV6 mSignCompatible;

    @SerializedName("whoAreNear")
    private FieldDtoV6 mWhoAreNear;

    @SerializedName("periodType")
    private FieldDtoV6 mPeriodType;

    @SerializedName("period")
    private FieldDtoV6 mPeriod;

    @SerializedName("replyRate")
    private FieldDtoV6 mReplyRate;

    /**
     * Height and weight each come as separate From and To descriptors per unit, plus a unit
     * descriptor. This class keeps them as independent fields and never relates or converts them.
     */
    @SerializedName("heightFromSm")
    private FieldDtoV6 mHeightFromSm;

    @SerializedName("heightToSm")
    private FieldDtoV6 mHeightToSm;

    @SerializedName("heightFromInch")
    private FieldDtoV6 mHeightFromInch;

    @SerializedName("heightToInch")
    private FieldDtoV6 mHeightToInch;

    @SerializedName("heightUnit")
    private FieldDtoV6 mHeightUnit;

    @SerializedName("weightFromKg")
    private FieldDtoV6 mWeightFromKg;

    @SerializedName("weightToKg")
    private FieldDtoV6 mWeightToKg;

    @SerializedName("weightFromLb")
    private FieldDtoV6 mWeightFromLb;

    @SerializedName("weightToLb")
    private FieldDtoV6 mWeightToLb;

    @SerializedName("weightUnit")
    private FieldDtoV6 mWeightUnit;

    @SerializedName("lang")
    private FieldDtoV6 mLang;

    @SerializedName("signExtended")
    private FieldDtoV6 mSignExtended;

    @SerializedName("children")
    private FieldDtoV6 mChildren;

    @SerializedName("education")
    private FieldDtoV6 mEducation;

    @SerializedName("constitution")
    private FieldDtoV6 mConstitution;

    @SerializedName("race")
    private FieldDtoV6 mRace;

    @SerializedName("smoke")
    private FieldDtoV6 mSmoke;

    @SerializedName("drink")
    private FieldDtoV6 mDrink;

    @SerializedName("orientation")
    private FieldDtoV6 mOrientation;

    @SerializedName("circumstance")
    private FieldDtoV6 mCircumstance;

    @SerializedName("home")
    private FieldDtoV6 mHome;

    @SerializedName("sexoften")
    private FieldDtoV6 mSexOften;

    @SerializedName("sexrole")
    private FieldDtoV6 mSexRole;

    @SerializedName("sexpenis")
    private FieldDtoV6 mSexPenis;

    @SerializedName("sexbreast")
    private FieldDtoV6 mSexBreast;

    @SerializedName("sponsor")
    private FieldDtoV6 mSponsor;

    /**
     * The field and getter spell the name as SexExitation while the JSON key is "sexexcitation".
     * Only the annotation matters for parsing, so renaming the Java field would not change what
     * Gson reads.
     */
    @SerializedName("sexexcitation")
    private FieldDtoV6 mSexExitation;

    @SerializedName("sexpriority")
    private FieldDtoV6 mSexPriority;

    @SerializedName("location")
    private FieldDtoV6 mLocation;

    /**
     * Rebuilds the object from a Parcel by reading 41 entries in the same order writeToParcel
     * wrote them. The order is the only link between slots and fields. If, for example, mTarget
     * were dropped from writeToParcel but kept here, mTarget would receive the sign data, every
     * later field would shift by one, and the final read would run past the written data.
     */
    public SearchField(Parcel in) {
        // Passing FieldDtoV6's class loader lets Parcel resolve the concrete class name stored
        // before each entry. A null written by writeParcelable comes back as null, so absent
        // descriptors survive the round trip.
        mWhoIsLooking = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mLookFor = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        withPhotoExtended = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mAgeFrom = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mAgeTo = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mTarget = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mSign = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mSignCompatible = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mWhoAreNear = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mPeriodType = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mPeriod = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mReplyRate = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mHeightFromSm = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mHeightToSm = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mHeightFromInch = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mHeightToInch = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mHeightUnit = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mWeightFromKg = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mWeightToKg = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mWeightFromLb = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mWeightToLb = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mWeightUnit = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mLang = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mSignExtended = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mChildren = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mEducation = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mConstitution = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mRace = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mSmoke = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mDrink = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mOrientation = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mCircumstance = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mHome = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mSexOften = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mSexRole = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mSexPenis = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mSexBreast = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mSponsor = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mSexExitation = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        mSexPriority = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
        // This is the 41st and last read, matching the last write of mLocation in writeToParcel; a
        // new field must be added at the same position in both methods.
        mLocation = (FieldDtoV6) in.readParcelable(FieldDtoV6.class.getClassLoader());
    }

    /**
     * Each getter returns the stored reference itself, with no copy, so a caller that changes the
     * returned FieldDtoV6 changes this object. The result is null when the JSON or the parcel
     * carried none.
     */
    public FieldDtoV6 getAgeFrom() {
        return mAgeFrom;
    }

    public FieldDtoV6 getAgeTo() {
        return mAgeTo;
    }

    public FieldDtoV6 getChildren() {
        return mChildren;
    }

    public FieldDtoV6 getCircumstance() {
        return mCircumstance;
    }

    public FieldDtoV6 getConstitution() {
        return mConstitution;
    }

    public FieldDtoV6 getDrink() {
        return mDrink;
    }

    public FieldDtoV6 getEducation() {
        return mEducation;
    }

    public FieldDtoV6 getHeightFromInch() {
        return mHeightFromInch;
    }

    public FieldDtoV6 getHeightFromSm() {
        return mHeightFromSm;
    }

    public FieldDtoV6 getHeightToInch() {
        return mHeightToInch;
    }

    public FieldDtoV6 getHeightToSm() {
        return mHeightToSm;
    }

    public FieldDtoV6 getHeightUnit() {
        return mHeightUnit;
    }

    public FieldDtoV6 getHome() {
        return mHome;
    }

    public FieldDtoV6 getLang() {
        return mLang;
    }

    public FieldDtoV6 getLocation() {
        return mLocation;
    }

    public FieldDtoV6 getLookFor() {
        return mLookFor;
    }

    public FieldDtoV6 getOrientation() {
        return mOrientation;
    }

    public FieldDtoV6 getPeriod() {
        return mPeriod;
    }

    public FieldDtoV6 getPeriodType() {
        return mPeriodType;
    }

    public FieldDtoV6 getRace() {
        return mRace;
    }

    public FieldDtoV6 getReplyRate() {
        return mReplyRate;
    }

    public FieldDtoV6 getSexBreast() {
        return mSexBreast;
    }

    public FieldDtoV6 getSexExitation() {
        return mSexExitation;
    }

    public FieldDtoV6 getSexOften() {
        return mSexOften;
    }

    public FieldDtoV6 getSexPenis() {
        return mSexPenis;
    }

    public FieldDtoV6 getSexPriority() {
        return mSexPriority;
    }

    public FieldDtoV6 getSexRole() {
        return mSexRole;
    }

    public FieldDtoV6 getSign() {
        return mSign;
    }

    public FieldDtoV6 getSignCompatible() {
        return mSignCompatible;
    }

    public FieldDtoV6 getSignExtended() {
        return mSignExtended;
    }

    public FieldDtoV6 getSmoke() {
        return mSmoke;
    }

    public FieldDtoV6 getSponsor() {
        return mSponsor;
    }

    public FieldDtoV6 getTarget() {
        return mTarget;
    }

    public FieldDtoV6 getWeightFromKg() {
        return mWeightFromKg;
    }

    public FieldDtoV6 getWeightFromLb() {
        return mWeightFromLb;
    }

    public FieldDtoV6 getWeightToKg() {
        return mWeightToKg;
    }

    public FieldDtoV6 getWeightToLb() {
        return mWeightToLb;
    }

    public FieldDtoV6 getWeightUnit() {
        return mWeightUnit;
    }

    public FieldDtoV6 getWhoAreNear() {
        return mWhoAreNear;
    }

    public FieldDtoV6 getWhoIsLooking() {
        return mWhoIsLooking;
    }

    /**
     * Returns the descriptor bound to the "withPhotoExtended" key.
     */
    public FieldDtoV6 getWithPhoto() {
        return withPhotoExtended;
    }

    /**
     * This is the only mutator. The replacement is what writeToParcel will send in the tenth slot,
     * so a value set before parceling is the one the receiver sees.
     */
    public void setPeriodType(FieldDtoV6 mPeriodType) {
        this.mPeriodType = mPeriodType;
    }

    /**
     * Returns zero, meaning this object reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 41 descriptors with writeParcelable, which stores each object's class name
     * followed by its body, or a null marker. The flags are passed down unchanged to every nested
     * write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first slot must line up with the first read in the constructor, and each later line
        // pairs with the read at the same position there.
        dest.writeParcelable(mWhoIsLooking, flags);
        dest.writeParcelable(mLookFor, flags);
        dest.writeParcelable(withPhotoExtended, flags);
        dest.writeParcelable(mAgeFrom, flags);
        dest.writeParcelable(mAgeTo, flags);
        dest.writeParcelable(mTarget, flags);
        dest.writeParcelable(mSign, flags);
        dest.writeParcelable(mSignCompatible, flags);
        dest.writeParcelable(mWhoAreNear, flags);
        // mPeriodType sits in the tenth slot whether it came from JSON or from setPeriodType.
        dest.writeParcelable(mPeriodType, flags);
        dest.writeParcelable(mPeriod, flags);
        dest.writeParcelable(mReplyRate, flags);
        dest.writeParcelable(mHeightFromSm, flags);
        dest.writeParcelable(mHeightToSm, flags);
        dest.writeParcelable(mHeightFromInch, flags);
        dest.writeParcelable(mHeightToInch, flags);
        dest.writeParcelable(mHeightUnit, flags);
        dest.writeParcelable(mWeightFromKg, flags);
        dest.writeParcelable(mWeightToKg, flags);
        dest.writeParcelable(mWeightFromLb, flags);
        dest.writeParcelable(mWeightToLb, flags);
        dest.writeParcelable(mWeightUnit, flags);
        dest.writeParcelable(mLang, flags);
        dest.writeParcelable(mSignExtended, flags);
        dest.writeParcelable(mChildren, flags);
        dest.writeParcelable(mEducation, flags);
        dest.writeParcelable(mConstitution, flags);
        dest.writeParcelable(mRace, flags);
        dest.writeParcelable(mSmoke, flags);
        dest.writeParcelable(mDrink, flags);
        dest.writeParcelable(mOrientation, flags);
        dest.writeParcelable(mCircumstance, flags);
        dest.writeParcelable(mHome, flags);
        dest.writeParcelable(mSexOften, flags);
        dest.writeParcelable(mSexRole, flags);
        dest.writeParcelable(mSexPenis, flags);
        dest.writeParcelable(mSexBreast, flags);
        dest.writeParcelable(mSponsor, flags);
        dest.writeParcelable(mSexExitation, flags);
        dest.writeParcelable(mSexPriority, flags);
        // Closes the write sequence; the constructor's last read expects mLocation here.
        dest.writeParcelable(mLocation, flags);
    }

    /**
     * Parcel looks up this public static field named CREATOR by reflection when readParcelable
     * finds SearchField as the stored class name. Without it, unpacking fails.
     */
    public static final Creator<SearchField> CREATOR = new Creator<SearchField>() {
        @Override
        public SearchField createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so all field order rules live in that one
            // place.
            return new SearchField(in);
        }

        @Override
        public SearchField[] newArray(int size) {
            // Supplies a typed array of the requested size, with every slot null, for Parcel's
            // array reads.
            return new SearchField[size];
        }
    };
}
