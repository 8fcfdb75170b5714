/*
 * Carries the data an email sign-up screen needs and lets it be written to and read back from a
 * Serializer. serializeTo writes the fields in a fixed order, and CREATOR reads them back in that
 * same order. createFromException builds an instance from an EmailSignUpRequiredException and
 * fills in the ads acceptance through AdsAcceptanceResolver.
 */
package com.vk.auth.screendata

import com.vk.auth.main.AuthModel
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.exceptions.AuthException
import java.util.Locale
import unnamed.AdsAcceptanceResolver
import unnamed.AuthMetaInfo

data class VkEmailRequiredData(
    val accessToken: String,
    val domains: List<String>,
    val domain: String,
    val username: String?,
    val adsAcceptance: AdsAcceptance,
    val authMetaInfo: AuthMetaInfo
) : Serializer.StreamParcelable {

    /**
     * The write order must match the read order in CREATOR.create exactly, because fields are read
     * by position and not by name.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(accessToken)
        s.writeStringList(domains)
        s.writeString(domain)
        s.writeString(username)
        // The enum is stored by name, so renaming an AdsAcceptance constant makes data written
        // under the old name fail to read.
        s.writeString(adsAcceptance.name)
        s.writeParcelable(authMetaInfo)
    }

    enum class AdsAcceptance {
        HIDE,
        ACCEPTED,
        NOT_ACCEPTED
    }

    override fun toString(): String {
        return "VkEmailRequiredData(accessToken=$accessToken," +
                " domains=$domains, domain=$domain," +
                " username=$username, adsAcceptance=$adsAcceptance," +
                " authMetaInfo=$authMetaInfo)"
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkEmailRequiredData> =
            object : Serializer.Creator<VkEmailRequiredData> {
                // A null accessToken, domains list, domain or meta info throws at its !!, while
                // username may stay null.
                override fun create(s: Serializer) = VkEmailRequiredData(
                    accessToken = s.readString()!!,
                    domains = s.readArrayList<String>()!!.toList(),
                    domain = s.readString()!!,
                    username = s.readString(),
                    // an unknown or missing name is not tolerated
                    adsAcceptance = s.readString()?.let { name ->
                        try {
                            // Locale.US keeps the uppercasing the same on every device, so
                            // "accepted" always maps to ACCEPTED.
                            AdsAcceptance.valueOf(name.uppercase(Locale.US))
                        } catch (ignore: IllegalArgumentException) {
                            null
                        }
                    }!!,
                    authMetaInfo = s.readParcelable(AuthMetaInfo::class.java.classLoader)!! as AuthMetaInfo
                )

                override fun newArray(size: Int): Array<VkEmailRequiredData?> = arrayOfNulls(size)
            }

        fun createFromException(
            exception: AuthException.EmailSignUpRequiredException,
            localAcceptance: AuthModel.EmailAdsAcceptance,
            metaInfo: AuthMetaInfo
        ): VkEmailRequiredData {
            // The exception and the locally stored acceptance together decide the value; the other
            // fields are copied from the exception unchanged.
            val acceptance = AdsAcceptanceResolver.resolveAdsAcceptance(exception, localAcceptance)
            return VkEmailRequiredData(
                exception.accessToken,
                exception.domains,
                exception.domain,
                exception.username,
                acceptance,
                metaInfo
            )
        }
    }
}
