/*
 * Holds the person a horoscope compatibility is matched against, as Gson reads it from JSON: age,
 * gender, masked birth date, name, photo URL, a known-user flag and a sign. Every getter returns
 * its field unchanged, except isMale, which is derived from gender.
 */
package ru.lorrevio.client.model.api.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.ICompatibleHoroscopeTarget;
import ru.lorrevio.client.model.api.IHoroscopeSign;

public class CompatibleHoroscopeTarget implements ICompatibleHoroscopeTarget {

    @SerializedName("age")
    private int mAge = 0;

    @SerializedName("gender")
    private String mGender;

    @SerializedName("maskedBirthDate")
    private String mMaskedBirthDate;

    @SerializedName("name")
    private String mName;

    @SerializedName("photoUrl")
    private String mPhotoUrl;

    /**
     * Defaults to false when the key is absent. An explicit JSON null makes this Boolean null, and
     * unboxing it in isKnownUser then throws NullPointerException.
     */
    @SerializedName("knownUser")
    private Boolean mKnownUser = false;

    @SerializedName("sign")
    private HoroscopeSign mSign;

    @Override
    public int getAge() {
        return mAge;
    }

    @Override
    public String getGender() {
        return mGender;
    }

    @Override
    public String getMaskedBirthDate() {
        return mMaskedBirthDate;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    @Override
    public IHoroscopeSign getSign() {
        return mSign;
    }

    @Override
    public boolean isKnownUser() {
        return mKnownUser;
    }

    @Override
    public boolean isMale() {
        // Puts the literal "M" first, so a null gender gives false instead of throwing. Any other
        // value, including lowercase "m", also gives false.
        return "M".equals(mGender);
    }

}
