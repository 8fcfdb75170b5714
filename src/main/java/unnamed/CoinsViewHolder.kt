/*
 * Shows the coins service on the shared premium service card, leaving the layout and the action
 * click to PremiumServiceViewHolder.
 */
package unnamed

import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.CoinsService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.databinding.ItemAccountPremiumServiceBinding

/**
 * The coins card with the coin balance.
 */
class CoinsViewHolder(
    binding: ItemAccountPremiumServiceBinding,
    serviceActionClickListener: (service: PremiumService) -> Unit
) : PremiumServiceViewHolder(binding, serviceActionClickListener) {

    fun bind(service: CoinsService) {
        // The balance goes through toInt() and then toString(), so it shows as bare digits with no
        // grouping and no unit.
        show(service, R.drawable.ic_service_coins, context.getString(R.string.account_service_coins), service.balance.toInt().toString())
    }
}
