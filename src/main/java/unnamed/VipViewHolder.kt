package unnamed

import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.VipService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.databinding.ItemAccountPremiumServiceBinding

/**
 * The VIP card: whether VIP is active and whether its subscription has a problem.
 */
class VipViewHolder(
    binding: ItemAccountPremiumServiceBinding,
    serviceActionClickListener: (service: PremiumService) -> Unit
) : PremiumServiceViewHolder(binding, serviceActionClickListener) {

    fun bind(service: VipService) {
        // A subscription with a problem (cancelled, on hold, paused) is named under the title.
        show(
            service, R.drawable.ic_service_vip, context.getString(R.string.account_service_vip),
            when {
                !service.hasVip -> context.getString(R.string.account_service_vip_buy)
                service.hasProblemSubscription -> context.getString(R.string.account_service_vip_problem)
                else -> context.getString(R.string.account_service_vip_active)
            }
        )
    }
}
