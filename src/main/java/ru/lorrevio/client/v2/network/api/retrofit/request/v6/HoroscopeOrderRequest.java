/*
 * Body that orders a horoscope, either personal or compatibility. The two static factories choose
 * the type string, and the private constructor turns the birth date into yyyy-MM-dd text.
 * compatibleId is set only by the compatibility factory and stays null for personal orders, so
 * Gson's default settings leave it out of those bodies.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HoroscopeOrderRequest extends RetrofitRequestApi6 {

    private static final String HOROSCOPE_TYPE_COMPATIBILITY = "compatibility";
    private static final String HOROSCOPE_TYPE_PERSONAL = "personal";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Source-only marker that lists no values. It documents which strings go in the type field,
     * but nothing checks them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HoroscopeType { }

    @HoroscopeType
    @SerializedName("horoscopeType")
    public String mHoroscopeType;

    @SerializedName("email")
    public String mEmail;

    @SerializedName("name")
    public String mName;

    @SerializedName("birthDate")
    public String mBirthDate;

    /**
     * Null unless the request was built by createCompatibilityOrder with an id.
     */
    @SerializedName("compatibleId")
    private Long mCompatibleId = null;

    public static HoroscopeOrderRequest createCompatibilityOrder(String email, String name,
                                                                 Date birthDate, Long compatibleId) {
        return new HoroscopeOrderRequest(HOROSCOPE_TYPE_COMPATIBILITY, email, name, birthDate, compatibleId);
    }

    public static HoroscopeOrderRequest createPersonalOrder(String email, String name,
                                                            Date birthDate) {
        return new HoroscopeOrderRequest(HOROSCOPE_TYPE_PERSONAL, email, name, birthDate, null);
    }

    private HoroscopeOrderRequest(@HoroscopeType String horoscopeType, String email, String name,
                                  Date birthDate, Long compatibleId) {
        // Formats to a date such as 2000-01-31 with ASCII digits, whatever the device
        // locale.
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT, Locale.US);

        mHoroscopeType = horoscopeType;
        mEmail = email;
        mName = name;
        // birthDate must not be null, because formatting reads it. For example, 31 January 2000
        // becomes 2000-01-31.
        mBirthDate = df.format(birthDate);
        mCompatibleId = compatibleId;
    }

    public String getBirthDate() {
        return mBirthDate;
    }

    /**
     * Use only on compatibility orders. The stored Long is unboxed to a primitive, so a null id
     * throws NullPointerException.
     */
    public long getCompatibleId() {
        return mCompatibleId;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getName() {
        return mName;
    }
}
