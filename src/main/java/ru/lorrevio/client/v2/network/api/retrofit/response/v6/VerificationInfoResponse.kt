/*
 * Maps the verification-info response to IVerificationInfo, with one nullable VerificationMethod
 * per JSON key and VkVerificationMethod for the "vkConnect" and "vkid" keys. A key missing from
 * the JSON leaves its property null. Each VerificationMethod keeps its values in vars with private
 * setters and defaults, which Gson fills from matching keys. A key that is absent keeps false for
 * allowed and null for the rest. VkVerificationMethod inherits all of these and adds an optional
 * profile.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.domain.verificatoin.PhotoModerationStatus
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationInfo
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationMethod
import ru.lorrevio.client.v2.network.api.data.verification.IVkConnectVerificationProfile
import ru.lorrevio.client.v2.network.api.data.verification.IVkVerificationMethod
import ru.lorrevio.client.v2.network.api.data.verification.VerificationState
import ru.lorrevio.client.v2.network.api.data.verification.VerificationStatus

/**
 * Response information about verify service
 */
class VerificationInfoResponse(
    @SerializedName(value = "phone")
    override val phoneVerification: VerificationMethod?,
    @SerializedName(value = "facebook")
    override val facebookVerification: VerificationMethod?,
    @SerializedName(value = "telegram")
    override val telegramVerification: VerificationMethod?,
    @SerializedName(value = "viber")
    override val viberVerification: VerificationMethod?,
    @SerializedName(value = "photosNew")
    override val photoVerification: VerificationMethod?,
    @SerializedName(value = "vkontakte")
    override val vkVerification: VerificationMethod?,
    @SerializedName(value = "vkConnect")
    override val vkConnectVerification: VkVerificationMethod?,
    @SerializedName(value = "vkid")
    override val vkIdVerification: VkVerificationMethod?,
    @SerializedName(value = "email")
    override val emailVerification: VerificationMethod?,
    @SerializedName(value = "whatsApp")
    override val whatsAppVerification: VerificationMethod?,
    @SerializedName(value = "apple")
    override val appleVerification: VerificationMethod?,
    @SerializedName(value = "yandex")
    override val yandexVerification: VerificationMethod?,
    @SerializedName(value = "liveness")
    override val livenessVerification: VerificationMethod?,

    ) : RetrofitResponseApi6(), IVerificationInfo {

    /**
     * Appends one entry for each non-null method among the eleven checked below, in this fixed
     * order, with no separator between entries. vkConnectVerification and yandexVerification are
     * never printed. Example: if only phone is present, with allowed true and a null status, the
     * result is "VerificationInfo. Phone: allowed=true, status=null".
     */
    override fun toString(): String {
        val builder = StringBuilder("VerificationInfo. ")

        if (facebookVerification != null) {
            builder.append("Facebook: $facebookVerification")
        }
        if (phoneVerification != null) {
            builder.append("Phone: $phoneVerification")
        }
        if (photoVerification != null) {
            builder.append("Photo: $photoVerification")
        }
        if (telegramVerification != null) {
            builder.append("Telegram: $telegramVerification")
        }
        if (vkVerification != null) {
            builder.append("Vkontakte: $vkVerification")
        }
        if (viberVerification != null) {
            builder.append("Viber: $viberVerification")
        }
        if (emailVerification != null) {
            builder.append("Email: $emailVerification")
        }
        if (whatsAppVerification != null) {
            builder.append("WhatsApp: $whatsAppVerification")
        }
        if (appleVerification != null) {
            builder.append("Apple: $appleVerification")
        }
        if (livenessVerification != null) {
            builder.append("Liveness: $livenessVerification")
        }
        if (vkIdVerification != null) {
            builder.append("VK ID: $vkIdVerification")
        }

        return builder.toString()
    }

    /**
     * Information about one of the verification method
     */
    open class VerificationMethod : IVerificationMethod {

        /**
         * The JSON flag "allowed" defaults to false when the key is absent. These properties are
         * final, so VkVerificationMethod cannot change how they are read.
         */
        @SerializedName("allowed")
        final override var isAllowed: Boolean = false
            private set

        @SerializedName("verificationStatus")
        final override var state: VerificationState? = null
            private set

        @SerializedName("status")
        final override var status: VerificationStatus? = null
            private set

        /**
         * This flag and the photo flags below are nullable Booleans, so a missing key (null) can
         * be told apart from an explicit false.
         */
        @SerializedName("isFirstPhotoUploaded")
        final override var isFirstPhotoUploaded: Boolean? = null
            private set

        @SerializedName("hasPendingPhoto")
        final override var hasPendingPhoto: Boolean? = null
            private set

        @SerializedName("hasVerifiedPortraitPhoto")
        final override var hasVerifiedPortraitPhoto: Boolean? = null
            private set

        @SerializedName("hasPortraitPhoto")
        final override var hasPortraitPhoto: Boolean? = null
            private set

        @SerializedName("verifiedPhotosExists")
        final override var isVerifiedPhotosExists: Boolean? = null
            private set

        /**
         * Holds the nested "photoVerification" object. Only its status is read, through
         * photoModerationStatus.
         */
        @SerializedName("photoVerification")
        private var photoModerationData: PhotoVerificationData? = null

        /**
         * This is null when the nested object is absent or has no status.
         */
        override val photoModerationStatus: PhotoModerationStatus?
            get() = photoModerationData?.status

        /**
         * Prints only allowed and status. The photo flags and the moderation status are left out.
         */
        override fun toString(): String {
            return "allowed=${isAllowed}, status=${status}"
        }

        inner class PhotoVerificationData {
            var status: PhotoModerationStatus? = null
        }
    }

    /**
     * Used for the VK Connect and VK ID entries. It adds the "profile" object to the inherited
     * fields and keeps the property read-only for callers.
     */
    class VkVerificationMethod : VerificationMethod(), IVkVerificationMethod {
        @SerializedName("profile")
        private var mProfile: VkConnectVerificationProfile? = null

        override val profile: IVkConnectVerificationProfile?
            get() = mProfile
    }

    /**
     * Every field is nullable and defaults to null, so a profile with no keys is still valid.
     */
    class VkConnectVerificationProfile(
        @SerializedName("maskedPhone")
        override val phone: String? = null,
        @SerializedName("picture")
        override val avatar: String? = null,
        @SerializedName("url")
        override val url: String? = null
    ) : IVkConnectVerificationProfile
}
