package unnamed

import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.TravelService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.databinding.ItemAccountPremiumServiceBinding

/**
 * The travel card with the number of visited countries.
 */
class TravelViewHolder(
    binding: ItemAccountPremiumServiceBinding,
    serviceActionClickListener: (service: PremiumService) -> Unit
) : PremiumServiceViewHolder(binding, serviceActionClickListener) {

    fun bind(service: TravelService) {
        show(service, R.drawable.ic_service_travel, context.getString(R.string.account_service_travel), service.visitedCountriesCount.toString())
    }
}
