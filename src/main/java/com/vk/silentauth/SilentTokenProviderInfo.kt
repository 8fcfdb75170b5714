package com.vk.silentauth

import android.os.Parcel
import android.os.Parcelable

import com.vk.dto.common.id.UserId

/**
 * Класс для хранения информации о провайдере [SilentAuthInfo]
 * или его обертки [SilentTokenProviderInfo]
 *
 * @property userId Идентификатор пользователя, к которому привязан аккаунт
 * @property uuid UUID аккаунта для обмена на токен
 * @property token Apptoken, принадлежащий данному аккаунту
 * @property expireTime Время жизни предоставленного apptoken
 * @property weight Преимущество данной учетной записи, чем больше, тем лучше
 * @property applicationProviderPackage Пакет приложения, в котором учетная запись VK была
 * авторизована
 */
data class SilentTokenProviderInfo(
    val userId: UserId,
    val uuid: String,
    val token: String,
    val expireTime: Long,
    val weight: Int,
    val applicationProviderPackage: String?
): Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them, so reordering either side
     * breaks decoding. userId, uuid and token must be non-null in the parcel or the !! throws.
     * Only applicationProviderPackage may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<UserId>(UserId::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * The flags argument is ignored, and userId is always written with flags 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userId, 0)
        parcel.writeString(uuid)
        parcel.writeString(token)
        parcel.writeLong(expireTime)
        parcel.writeInt(weight)
        parcel.writeString(applicationProviderPackage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SilentTokenProviderInfo> =
            object : Parcelable.Creator<SilentTokenProviderInfo> {
                override fun createFromParcel(parcel: Parcel): SilentTokenProviderInfo =
                    SilentTokenProviderInfo(parcel)

                // Slots stay null until the framework fills them.
                override fun newArray(size: Int): Array<SilentTokenProviderInfo?> = arrayOfNulls(size)
            }

        /**
         * Copies each field one to one from SilentAuthInfo without changing it.
         */
        fun fromSilentAuthInfo(silentAuthInfo: SilentAuthInfo) = SilentTokenProviderInfo(
            userId = silentAuthInfo.userId,
            uuid = silentAuthInfo.uuid,
            token = silentAuthInfo.token,
            expireTime = silentAuthInfo.expireTime,
            weight = silentAuthInfo.weight,
            applicationProviderPackage = silentAuthInfo.applicationProviderPackage
        )
    }
}
