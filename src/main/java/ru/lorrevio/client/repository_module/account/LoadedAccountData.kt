/*
 * Adapts a VerificationInfoResponse and the ThisIsMe flag to AccountData. The response is not
 * stored as a field; its two verification methods are read once at construction.
 */
package ru.lorrevio.client.repository_module.account

import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.VerificationInfoResponse

/**
 * Хранит загруженные данные аккаунта, но реализует интерфей AccountData, который отдаётся наружу.
 */
class LoadedAccountData(
    infoResponse: VerificationInfoResponse,
    override val thisIsMeAvailable: Boolean
) : AccountRepository.AccountData {
    /**
     * Both values are nullable and stay null when the response lacks them.
     */
    override val photoVerification: VerificationInfoResponse.VerificationMethod? = infoResponse.photoVerification
    override val livenessVerification: VerificationInfoResponse.VerificationMethod? = infoResponse.livenessVerification
}
