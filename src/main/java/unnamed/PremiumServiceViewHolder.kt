package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.databinding.ItemAccountPremiumServiceBinding

/**
 * A card of the account's premium-services row: an icon, a title and a subtitle; a click on the
 * card reports the service it shows.
 */
abstract class PremiumServiceViewHolder(
    protected val binding: ItemAccountPremiumServiceBinding,
    private val serviceActionClickListener: (service: PremiumService) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    protected val context = binding.root.context

    protected fun show(service: PremiumService, @DrawableRes icon: Int, title: String, subtitle: String?) {
        binding.root.findViewById<ImageView>(R.id.service_icon).setImageResource(icon)
        binding.root.findViewById<TextView>(R.id.service_title).text = title
        binding.root.findViewById<TextView>(R.id.service_subtitle).text = subtitle.orEmpty()
        binding.root.setOnClickListener { serviceActionClickListener.invoke(service) }
    }
}
