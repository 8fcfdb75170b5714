package unnamed

import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.PromoService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.databinding.ItemAccountPremiumServiceBinding

/**
 * The Viber promo card.
 */
class ViberPromoViewHolder(
    binding: ItemAccountPremiumServiceBinding,
    serviceActionClickListener: (service: PremiumService) -> Unit
) : PremiumServiceViewHolder(binding, serviceActionClickListener) {

    fun bind(service: PromoService) {
        show(service, R.drawable.ic_promo_viber, context.getString(R.string.account_promo_viber), null)
    }
}
