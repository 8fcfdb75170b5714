package unnamed

import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.ThisIsMeService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.databinding.ItemAccountPremiumServiceBinding

/**
 * The This-is-me card.
 */
class ThisIsMeViewHolder(
    binding: ItemAccountPremiumServiceBinding,
    serviceActionClickListener: (service: PremiumService) -> Unit
) : PremiumServiceViewHolder(binding, serviceActionClickListener) {

    fun bind(service: ThisIsMeService) {
        show(service, R.drawable.ic_service_this_is_me, context.getString(R.string.account_service_this_is_me), null)
    }
}
