/*
 * Describes verification info from the API as one nullable method per channel.
 */
package ru.lorrevio.client.v2.network.api.data.verification

import ru.lorrevio.client.v2.network.api.data.IApiData

interface IVerificationInfo : IApiData {
    /**
     * Only vkIdVerification and vkConnectVerification use IVkVerificationMethod, which adds a
     * profile; every other channel uses the plain IVerificationMethod.
     */
    val phoneVerification: IVerificationMethod?
    val photoVerification: IVerificationMethod?
    val livenessVerification: IVerificationMethod?
    val emailVerification: IVerificationMethod?
    val vkVerification: IVerificationMethod?
    val vkIdVerification: IVkVerificationMethod?
    val facebookVerification: IVerificationMethod?
    val yandexVerification: IVerificationMethod?
    val telegramVerification: IVerificationMethod?
    val whatsAppVerification: IVerificationMethod?
    val viberVerification: IVerificationMethod?
    val appleVerification: IVerificationMethod?
    val vkConnectVerification: IVkVerificationMethod?
}
