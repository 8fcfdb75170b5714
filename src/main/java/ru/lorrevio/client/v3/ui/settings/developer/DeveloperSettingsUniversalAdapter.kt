/*
 * Shows one row per DeveloperSetting constant, in enum order. Each bind reads the row's current
 * variant from the settings gateway and displays its title. A click hands the setting and that
 * variant to the caller's callback; after changing a value, the caller should call
 * notifySettingChanged so the row rebinds and reads the gateway again.
 */
package ru.lorrevio.client.v3.ui.settings.developer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.databinding.ItemDeveloperSettingBinding
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway

/**
 * Adapter of universal developer settings.
 */
class DeveloperSettingsUniversalAdapter(
    private val appSettingsGateway: IAppSettingsGateway,
    private val onSettingClick: (DeveloperSetting, DeveloperSettingVariant) -> Unit
) : RecyclerView.Adapter<DeveloperSettingsUniversalAdapter.ViewHolder>() {

    /**
     * Position equals enum ordinal: row 0 is the first declared constant.
     */
    private val settings = DeveloperSetting.values()

    /**
     * Every constant is in the array, so indexOf always finds the setting, and only that row is
     * rebound.
     */
    fun notifySettingChanged(setting: DeveloperSetting) = notifyItemChanged(settings.indexOf(setting))

    override fun getItemCount(): Int = settings.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(settings[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDeveloperSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(onSettingClick, appSettingsGateway, binding)
    }

    class ViewHolder(
        private val onSettingClick: (DeveloperSetting, DeveloperSettingVariant) -> Unit,
        private val appSettingsGateway: IAppSettingsGateway,
        private val binding: ItemDeveloperSettingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(setting: DeveloperSetting) = with(binding) {

            // The variant is read once per bind. The click below reports the variant captured at
            // bind time, which can go stale until notifySettingChanged rebinds the row.
            val currentVariant = appSettingsGateway.getDeveloperSettingVariant(setting)

            // Set title texts
            value.setText(currentVariant.title)
            title.setText(setting.title)

            // Set callbacks
            root.setOnClickListener { onSettingClick(setting, currentVariant) }
            // A long press shows the setting's description. Returning true consumes the event, so
            // the normal click does not also fire.
            root.setOnLongClickListener {
                Toast.makeText(root.context, setting.description, Toast.LENGTH_SHORT).show()
                true
            }
        }
    }

}
