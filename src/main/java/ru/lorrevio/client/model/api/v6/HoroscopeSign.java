/*
 * Holds a horoscope sign as a code and a display name, read by Gson from the "code" and "name"
 * keys. It is the sign type embedded in both horoscope person models.
 */
package ru.lorrevio.client.model.api.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IHoroscopeSign;

public class HoroscopeSign implements IHoroscopeSign {

    @SerializedName("code")
    private String mCode;

    @SerializedName("name")
    private String mName;

    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public String getName() {
        return mName;
    }

}
