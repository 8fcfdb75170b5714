package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.model.api.ISettingsField
import ru.lorrevio.client.model.api.IStreamListSettings

/**
 * One row per stream list settings field: its label and the name of the variant now picked in
 * [pickedItems]; a tap on a row goes to the field click listener.
 */
class StreamListSettingsFieldsAdapter(
    context: Context,
    private val fields: List<ISettingsField>,
    private val pickedItems: IStreamListSettings,
) : RecyclerView.Adapter<StreamListSettingsFieldsAdapter.FieldViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var onFieldClick: ((ISettingsField) -> Unit)? = null

    fun setOnFieldClickListener(listener: (ISettingsField) -> Unit) {
        onFieldClick = listener
    }

    override fun getItemCount(): Int = fields.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder =
        FieldViewHolder(inflater.inflate(R.layout.stream_list_settings_field_item, parent, false))

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val field = fields[position]
        val value = StreamListSettingsViewModel.valueOf(pickedItems, field.name)
        holder.label.text = field.label
        // The variant's own name is shown; a value that no variant has is shown as it is.
        holder.value.text = field.variants.firstOrNull { it.value == value }?.name ?: value.orEmpty()
        holder.itemView.setOnClickListener { onFieldClick?.invoke(field) }
    }

    class FieldViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.field_label)
        val value: TextView = view.findViewById(R.id.field_value)
    }
}
