/*
 * Shows the gifts service on the shared premium service card, with the gifts icon and title, and
 * the gift total passed as text.
 */
package unnamed

import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.GiftsService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.databinding.ItemAccountPremiumServiceBinding

/**
 * The gifts card with the number of gifts received.
 */
class GiftsViewHolder(
    binding: ItemAccountPremiumServiceBinding,
    serviceActionClickListener: (service: PremiumService) -> Unit
) : PremiumServiceViewHolder(binding, serviceActionClickListener) {

    fun bind(service: GiftsService) {
        // The total is turned into plain digits, with no grouping or plural wording.
        show(service, R.drawable.ic_service_gifts, context.getString(R.string.account_service_gifts), service.total.toString())
    }
}
