/*
 * Turns the verification status of a photo verification service into a subtitle string. It then
 * hands that subtitle, the verification icon and title to the shared card setup of
 * PremiumServiceViewHolder, which also makes a click on the card report the service.
 */
package unnamed

import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.PhotoVerificationService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.v3.ui.verification.PhotoVerification
import ru.lorrevio.client.databinding.ItemAccountPremiumServiceBinding

/**
 * The photo verification card: the subtitle says how far the verification has got.
 */
class PhotoVerificationViewHolder(
    binding: ItemAccountPremiumServiceBinding,
    serviceActionClickListener: (service: PremiumService) -> Unit
) : PremiumServiceViewHolder(binding, serviceActionClickListener) {

    fun bind(service: PhotoVerificationService) {
        // The when is used as a value and has no else branch, so it covers each of the six
        // statuses explicitly. A status without a branch here would stop this from compiling.
        val subtitle = when (service.photoVerificationStatus.status) {
            PhotoVerification.Status.NEED_VERIFICATION -> R.string.account_verification_needed
            PhotoVerification.Status.MODERATING -> R.string.account_verification_moderating
            PhotoVerification.Status.VERIFICATION_LOST -> R.string.account_verification_lost
            PhotoVerification.Status.REJECTED -> R.string.account_verification_rejected
            PhotoVerification.Status.NEED_PHOTO -> R.string.account_verification_need_photo
            PhotoVerification.Status.VERIFIED -> R.string.account_verification_verified
        }
        // Both strings are resolved with the card's own context. show() writes the icon, title and
        // subtitle and sets the click listener, so a rebind replaces all four.
        show(service, R.drawable.ic_service_verification, context.getString(R.string.account_service_verification), context.getString(subtitle))
    }
}
