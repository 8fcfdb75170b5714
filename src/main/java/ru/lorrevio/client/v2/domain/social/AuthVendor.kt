/*
 * Lists the social sign-in vendors. Each has a string that Gson reads and writes through
 * SerializedName, equal to stringRepresentation, and a numeric type that is exposed as id.
 * fromStringRepresentation turns a stored or received string back into a vendor.
 */
package ru.lorrevio.client.v2.domain.social

import com.google.gson.annotations.SerializedName

/**
 * The type numbers are not contiguous: 6 is never assigned.
 */
enum class AuthVendor(val stringRepresentation: String, private val type: Int) {

    @SerializedName("google")
    GOOGLE("google", 1),

    @SerializedName("instagram")
    INSTAGRAM("instagram", 2),

    @SerializedName("facebook")
    FACEBOOK("facebook", 3),

    @SerializedName("mailru_oauth2")
    MAILRU("mailru_oauth2", 4),

    @SerializedName("odnoklassniki")
    ODNOKLASSNIKI("odnoklassniki", 5),

    @SerializedName("yandex")
    YANDEX("yandex", 7),

    @SerializedName("telegram")
    TELEGRAM("telegram", 8),

    @SerializedName("viber")
    VIBER("viber", 9),

    @SerializedName("whatsapp")
    WHATSAPP("whatsapp", 10),

    @SerializedName("vkConnect")
    VK_CONNECT("vkConnect", 11),

    @SerializedName("vkid")
    VK_ID("vkid", 12);

    /**
     * The vendor's number, as the sign-in screens' method lists use it.
     */
    val id: Int
        get() = type

    companion object {

        /**
         * Scans every value for an exact, case-sensitive match. A null or unknown input returns
         * null. For example, "vkid" gives VK_ID, but "VKID" gives null.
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
