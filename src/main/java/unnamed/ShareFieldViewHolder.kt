package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.databinding.ItemProfileShareBinding

/**
 * The share row under the account's dating fields; a click on it shares the profile.
 */
class ShareFieldViewHolder(
    binding: ItemProfileShareBinding,
    onShareClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onShareClick.invoke() }
    }
}
