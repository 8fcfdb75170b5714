/*
 * Holds the recipient of a horoscope as Gson reads it: age, birth date text, email, gender, name,
 * photo URL, a known-user flag and a sign. Only getBirthDate does more than return a field; on
 * each call it parses the stored "yyyy-MM-dd" text into a Date.
 */
package ru.lorrevio.client.model.api.v6;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.lorrevio.client.model.api.IHoroscopeRecipient;
import ru.lorrevio.client.model.api.IHoroscopeSign;

public class HoroscopeRecipient implements IHoroscopeRecipient {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    @SerializedName("age")
    private int mAge = 0;

    @SerializedName("birthDate")
    private String mBirthDate;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("gender")
    private String mGender;

    @SerializedName("name")
    private String mName;

    @SerializedName("photoUrl")
    private String mPhotoUrl;

    /**
     * The JSON key here is "isKnownUser", not "knownUser". An explicit null in the JSON makes
     * isKnownUser throw NullPointerException when it unboxes the value.
     */
    @SerializedName("isKnownUser")
    private Boolean mKnownUser = false;

    @SerializedName("sign")
    private HoroscopeSign mSign;

    @Override
    public int getAge() {
        return mAge;
    }

    @Override
    @Nullable
    public Date getBirthDate() {
        Date date = null;
        try {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between calls or threads.
            SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
            // A null string gives null without parsing. "1990-05-17" gives midnight of that day in
            // the default time zone. The formatter is lenient by default and parse reads only a
            // leading date, so any trailing text is ignored.
            date = mBirthDate == null ? null : formatter.parse(mBirthDate);
        } catch (ParseException e) {
            // Text that does not begin with a parseable date comes back as null instead of an
            // exception.
            return null;
        }
        return date;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    @Override
    public String getGender() {
        return mGender;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    @Nullable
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
        return "M".equals(mGender);
    }

}
