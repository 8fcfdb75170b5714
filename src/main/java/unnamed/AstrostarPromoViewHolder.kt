/*
 * Shows a promo service on the premium-service card layout with a fixed icon and title string. The
 * click listener for the service's action is handed on to PremiumServiceViewHolder.
 */
package unnamed

import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.PromoService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.databinding.ItemAccountPremiumServiceBinding

/**
 * The Astrostar promo card.
 */
class AstrostarPromoViewHolder(
    binding: ItemAccountPremiumServiceBinding,
    serviceActionClickListener: (service: PremiumService) -> Unit
) : PremiumServiceViewHolder(binding, serviceActionClickListener) {

    fun bind(service: PromoService) {
        show(service, R.drawable.ic_promo_astrostar, context.getString(R.string.account_promo_astrostar), null)
    }
}
