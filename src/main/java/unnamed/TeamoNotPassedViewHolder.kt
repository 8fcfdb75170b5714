package unnamed

import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.PromoService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.databinding.ItemAccountPremiumServiceBinding

/**
 * The Teamo test card for a user who has not passed the test.
 */
class TeamoNotPassedViewHolder(
    binding: ItemAccountPremiumServiceBinding,
    serviceActionClickListener: (service: PremiumService) -> Unit
) : PremiumServiceViewHolder(binding, serviceActionClickListener) {

    fun bind(service: PromoService) {
        show(service, R.drawable.ic_promo_teamo, context.getString(R.string.account_promo_teamo_not_passed), null)
    }
}
