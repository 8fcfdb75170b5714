// Stand-in for VK's price formatter of the superapp browser (no registry serves it; the files name it
// unnamed.PriceFormatter): a price in votes, VK's mini app currency, as text.
package unnamed

import android.content.Context
import com.vk.core.extensions.getPluralString

object PriceFormatter {

    /**
     * [price] votes as "N votes", as the order sheet writes it; with [hideCurrency] only the number,
     * thousands written "NK" when [compact].
     */
    fun format(context: Context, price: Int, compact: Boolean, hideCurrency: Boolean): String = when {
        !hideCurrency -> context.getPluralString(R.plurals.vk_votes_plural, price)
        compact && price >= 1000 -> "${price / 1000}K"
        else -> price.toString()
    }
}
