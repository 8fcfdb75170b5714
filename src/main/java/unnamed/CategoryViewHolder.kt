package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.ItemCategoryBinding
import ru.lorrevio.client.v3.ui.settings.adapter.SettingCategory

/**
 * A category row of the settings list: title and state icon; a tap reports the row's category.
 */
class CategoryViewHolder(
    private val binding: ItemCategoryBinding,
    private val settingSelected: (SettingCategory) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingItemModel) {
        binding.root.findViewById<TextView>(R.id.title)?.setText(item.titleResId)
        binding.root.findViewById<ImageView>(R.id.icon)?.setImageResource(item.getIconResId())
        itemView.setOnClickListener { settingSelected(item.category) }
    }
}
