/*
 * Shows an MtsFinancialStatusService in the shared premium service card; the click listener goes
 * unchanged to PremiumServiceViewHolder.
 */
package unnamed

import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatusService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.databinding.ItemAccountPremiumServiceBinding

/**
 * The MTS financial test card.
 */
class MtsFinancialStatusViewHolder(
    binding: ItemAccountPremiumServiceBinding,
    serviceActionClickListener: (service: PremiumService) -> Unit
) : PremiumServiceViewHolder(binding, serviceActionClickListener) {

    /**
     * Fills the card through the base show call with a fixed icon and a label from resources,
     * leaving the last argument null.
     */
    fun bind(service: MtsFinancialStatusService) {
        show(service, R.drawable.ic_service_mts_test, context.getString(R.string.account_service_mts_test), null)
    }
}
