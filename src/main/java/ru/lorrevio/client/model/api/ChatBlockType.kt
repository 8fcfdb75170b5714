/*
 * Lists chat block types as they arrive from the API. Gson maps JSON strings to constants through
 * @SerializedName. getByKey maps a raw string by checking each constant's type without regard to
 * case. Keys that match nothing resolve to UNKNOWN instead of failing.
 */
package ru.lorrevio.client.model.api

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

enum class ChatBlockType(val type: String) {

    @SerializedName("not_in_filter")
    NOT_IN_FILTER("not_in_filter"),

    @SerializedName("age")
    AGE("age"),

    @SerializedName("liked_only_filter")
    LIKED_ONLY_FILTER("liked_only_filter"),

    @SerializedName("vip")
    VIP("vip"),

    @SerializedName("realuser")
    REAL_USER("realuser"),

    @SerializedName("UnreadMessagesLimit")
    UNREAD_MESSAGES_LIMIT("UnreadMessagesLimit"),//unread message limit

    @SerializedName("geo_realuser")
    GEO_REAL_USER("geo_realuser"),

    @SerializedName("geo_vip")
    GEO_VIP("geo_vip"),

    @SerializedName("new_contact")
    NEW_CONTACT("new_contact"),

    @SerializedName("photo_or_vip")
    PHOTO_OR_VIP("photo_or_vip"),

    @SerializedName("VipForIndian")
    VIP_FOR_INDIAN("VipForIndian"),

    @SerializedName("reverse_deleted")
    REVERSE_DELETED("reverse_deleted"),

    @SerializedName("RestrictedLimitNew")
    RESTRICTED_LIMIT_NEW("RestrictedLimitNew"),

    /**
     * The wire value contact_limit0 differs from the constant name, so search by the string, not
     * by the enum name.
     */
    @SerializedName("contact_limit0")
    RESTRICTED_LIMIT_DENIED("contact_limit0"),

    @SerializedName("new_contact")
    RESTRICTED_LIMIT("new_contact"),

    @SerializedName("new_contact_vip")
    RESTRICTED_FINAL("new_contact_vip"),

    @SerializedName("UnapprovedName")
    UNAPPROVED_NAME("UnapprovedName"),

    @SerializedName("other_countries")
    OTHER_COUNTRIES("other_countries"),

    @SerializedName("ticket_opening_required")
    TICKET_OPENING_REQUIRED("ticket_opening_required"),

    @SerializedName("ticket_rating_required")
    TICKET_RATE_REQUIRED("ticket_rating_required"),

    /**
     * Wire strings mix snake_case, kebab-case and CamelCase. Gson matches them exactly, but
     * getByKey also accepts "Universal-Stop-Chat".
     */
    @SerializedName("universal-stop-chat")
    UNIVERSAL_STOP_CHAT("universal-stop-chat"),

    @SerializedName("stop-chat-photo-verification-required")
    PHOTO_VERIFICATION_REQUIRED("stop-chat-photo-verification-required"),

    @SerializedName("you-are-ignored")
    YOU_ARE_IGNORED("you-are-ignored"),

    // fallback when no type matches the key
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun getByKey(key: String): ChatBlockType {
            // Scans in declaration order and returns the first match found when case is ignored.
            ChatBlockType.values().forEach {
                if (it.type.equals(key, true)) {
                    return it
                }
            }
            // A key such as "vip2" that matches no type ends up here instead of throwing the way
            // valueOf does.
            return UNKNOWN
        }
    }

}
