package ru.lorrevio.client.v2.domain.social

import com.google.gson.annotations.SerializedName as JsonName

/**
 * type is a private per-vendor number; 6 is unused, so the numbers are not ordinal positions.
 */
enum class AuthVendor(val stringRepresentation: String, private val type: Int) {

    @JsonName("google")
    GOOGLE("google", 1),

    @JsonName("instagram")
    INSTAGRAM("instagram", 2),

    @JsonName("facebook")
    FACEBOOK("facebook", 3),

    @JsonName("mailru_oauth2")
    MAILRU("mailru_oauth2", 4),

    @JsonName("odnoklassniki")
    ODNOKLASSNIKI("odnoklassniki", 5),

    @JsonName("yandex")
    YANDEX("yandex", 7),

    @JsonName("telegram")
    TELEGRAM("telegram", 8),

    @JsonName("viber")
    VIBER("viber", 9),

    @JsonName("whatsapp")
    WHATSAPP("whatsapp", 10),

    @JsonName("vkConnect")
    VK_CONNECT("vkConnect", 11),

    @JsonName("vkid")
    VK_ID("vkid", 12);

    /**
     * The vendor's number, as the sign-in screens' method lists use it.
     */
    val id: Int
        get() = type

    companion object {

        /**
         * Matches case-sensitively against stringRepresentation; null or an unknown string returns
         * null.
         */
        fun fromStringRepresentation(stringRepresentation: String?): AuthVendor? {
            for (vendor in AuthVendor.values()) {
                if (vendor.stringRepresentation == stringRepresentation) {
                    return vendor
                }
            }
            return null
        }
    }
}
