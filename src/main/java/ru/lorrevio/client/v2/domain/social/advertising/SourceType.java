/*
 * Identifies the ad network behind an ad. The SerializedName values are the strings Gson reads and
 * writes; UNDEFINED and ADFOX_BANNER use their constant names.
 */
package ru.lorrevio.client.v2.domain.social.advertising;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("DefaultFileTemplate")
public enum SourceType {
    UNDEFINED,
    @SerializedName("fbnative")
    FACEBOOK,
    @SerializedName("AdMob")
    ADMOB_NATIVE,
    @SerializedName("yandexnative")
    YANDEX,
    @SerializedName("AdFox")
    ADFOX,
    @SerializedName("admobbanners")
    ADMOB_BANNER,
    @SerializedName("yandexbanners")
    YANDEX_BANNER,
    ADFOX_BANNER;

    /**
     * Returns a new array of all eight constants in declaration order.
     */
    public static SourceType[] allValues() {
        return new SourceType[]{
                UNDEFINED,
                FACEBOOK,
                ADMOB_NATIVE,
                YANDEX,
                ADFOX,
                ADMOB_BANNER,
                YANDEX_BANNER,
                ADFOX_BANNER,
        };
    }
}
