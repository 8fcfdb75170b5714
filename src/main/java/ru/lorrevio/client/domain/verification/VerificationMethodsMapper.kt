/*
 * Turns the verification entries that the social-authorization factory returns for an
 * IVerificationInfo into the list of VerificationMethod objects to show. It keeps the factory's
 * order and drops entries that are absent or not allowed. Each entry is a pair of an integer code
 * and an optional method. Codes 11 and 2 are combined into photo-verification state through
 * PhotoVerificationStateInteractor, and codes 3, 10 and 12 filter each other by confirmation
 * status. Code 10 or 12 entries that implement IVkVerificationMethod carry their profile into the
 * result.
 */
package ru.lorrevio.client.domain.verification

import javax.inject.Inject
import ru.lorrevio.client.core_module.liveness.LivenessRepository
import ru.lorrevio.client.core_module.verification.PhotoVerificationMethod
import ru.lorrevio.client.core_module.verification.VerificationMethod
import ru.lorrevio.client.core_module.verification.VkConnectVerificationMethod
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForVerificationFactory
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationInfo
import ru.lorrevio.client.v2.network.api.data.verification.IVkVerificationMethod
import ru.lorrevio.client.v2.network.api.data.verification.VerificationStatus
import ru.lorrevio.client.v3.ui.verification.PhotoVerification
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationData
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor

class VerificationMethodsMapper @Inject constructor(
    private val socialAuthorizePresenterForVerificationFactory: SocialAuthorizePresenterForVerificationFactory,
    private val photoVerificationStateInteractor: PhotoVerificationStateInteractor,
    private val livenessRepository: LivenessRepository,
) {

    /**
     * Walks the factory's pairs once and appends at most one result per pair, so the result never
     * has more items than the factory returned and is empty when nothing is allowed.
     */
    fun mapVerificationMethods(
        info: IVerificationInfo
    ): List<VerificationMethod> {
        val methods = socialAuthorizePresenterForVerificationFactory.getVerificationMethods(info)
        val mappedMethods = mutableListOf<VerificationMethod>()
        // Both photo companions are looked up among all pairs before any filtering, so a code 11
        // or code 2 entry reaches PhotoVerificationData even when that entry itself is not
        // allowed; either is null when its code is absent.
        val photoVerification = methods.firstOrNull { it.first == 11 }?.second
        val offline = methods.firstOrNull { it.first == 2 }?.second

        methods.forEach { (type, method) ->
            if (method?.isAllowed != true) {
                return@forEach
            }

            // Generic status used by every branch except 11 and 2: CONFIRMED gives 1,
            // PREVIOUSLY_CONFIRMED gives 2, and any other status, such as NOT_CONFIRMED, gives 0.
            val status = when (method.status) {
                VerificationStatus.CONFIRMED -> 1
                VerificationStatus.PREVIOUSLY_CONFIRMED -> 2
                else -> 0
            }

            when (type) {
                // Code 11 and code 2 build the same data from both companion entries, so when both
                // are allowed the list gets two PhotoVerificationMethod items with equal state and
                // differing codes.
                11 -> {
                    val photoVerificationData = PhotoVerificationData.fromVerificationMethods(portrait = offline, liveness = photoVerification)
                    val verification = photoVerificationStateInteractor.toPhotoVerification(
                        photoVerificationData
                    )
                    val verificationStatus = verification.status
                    // This status shadows the generic one and comes from the interactor's result:
                    // VERIFIED gives 1, VERIFICATION_LOST or NEED_PHOTO gives 2, MODERATING 3,
                    // REJECTED 4 and NEED_VERIFICATION 0. The when must be exhaustive, so a new
                    // PhotoVerification.Status value has to be added here and in the code 2
                    // branch.
                    val status = when (verificationStatus) {
                        PhotoVerification.Status.VERIFIED -> 1
                        PhotoVerification.Status.VERIFICATION_LOST, PhotoVerification.Status.NEED_PHOTO -> 2
                        PhotoVerification.Status.MODERATING -> 3
                        PhotoVerification.Status.REJECTED -> 4
                        PhotoVerification.Status.NEED_VERIFICATION -> 0
                    }

                    mappedMethods += PhotoVerificationMethod(
                        photoVerificationState = verification,
                        code = type,
                        status = status,
                    )
                }

                // Mirrors the code 11 branch; only the code field differs.
                2 -> {
                    val photoVerificationData = PhotoVerificationData.fromVerificationMethods(portrait = offline, liveness = photoVerification)
                    val verification = photoVerificationStateInteractor.toPhotoVerification(
                        photoVerificationData
                    )
                    val verificationStatus = verification.status
                    val status = when (verificationStatus) {
                        PhotoVerification.Status.VERIFIED -> 1
                        PhotoVerification.Status.VERIFICATION_LOST, PhotoVerification.Status.NEED_PHOTO -> 2
                        PhotoVerification.Status.MODERATING -> 3
                        PhotoVerification.Status.REJECTED -> 4
                        PhotoVerification.Status.NEED_VERIFICATION -> 0
                    }

                    mappedMethods += PhotoVerificationMethod(
                        photoVerificationState = verification,
                        code = type,
                        status = status,
                    )
                }
                3 -> {
                    // The code 10 entry is looked up whether or not it is allowed.
                    val vkMethod = methods.firstOrNull { it.first == 10 }?.second
                    // Without a code 10 entry, code 3 is added unconditionally with the generic
                    // status.
                    if (vkMethod == null) {
                        mappedMethods += VerificationMethod(
                            code = type,
                            status = status,
                        )
                        return@forEach
                    }

                    // Added only when method 10 is not confirmed and this one is confirmed now or before
                    if (vkMethod.status == VerificationStatus.NOT_CONFIRMED
                        && (method.status == VerificationStatus.CONFIRMED
                            || method.status == VerificationStatus.PREVIOUSLY_CONFIRMED)
                    ) {
                        mappedMethods += VerificationMethod(
                            code = type,
                            status = status,
                        )
                    }
                }

                10, 12 -> {
                    // Worked case: code 3 CONFIRMED and code 10 NOT_CONFIRMED means code 10 is
                    // skipped here while code 3 is kept by its own branch, so only one of the two
                    // appears. When both are NOT_CONFIRMED, code 10 is kept and code 3 is dropped.
                    val talkMethod = methods.firstOrNull { it.first == 3 }?.second

                    // A not confirmed method is skipped while method 3 is in another state
                    if (talkMethod != null
                        && method.status == VerificationStatus.NOT_CONFIRMED
                        && talkMethod.status != VerificationStatus.NOT_CONFIRMED
                    ) {
                        return@forEach
                    }

                    // Only methods implementing IVkVerificationMethod carry a profile; a code 10
                    // or 12 entry without it becomes a plain VerificationMethod.
                    if (method is IVkVerificationMethod) {
                        mappedMethods += VkConnectVerificationMethod(
                            vkProfile = method.profile,
                            status = status,
                            code = type,
                        )
                    } else {
                        mappedMethods += VerificationMethod(
                            code = type,
                            status = status,
                        )
                    }
                }
                else -> {
                    // Any other code passes through with the generic status.
                    mappedMethods += VerificationMethod(
                        code = type,
                        status = status,
                    )
                }
            }
        }
        return mappedMethods
    }
}
