/*
 * Shows one checkbox-style setting row and explains why a disabled row can't be used. bind sets
 * the title, the icon and the click handling from the item. For items with a known disable reason,
 * bind also queues a one-shot layout listener that pops the reason tooltip once the row has been
 * laid out. Clicks first pass a 500 ms guard kept in lastClickTime. They then go to onItemClicked
 * for enabled items, or to the same tooltip for disabled ones.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import ru.lorrevio.client.v3.ui.settings.model.SettingDisableReason
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.v3.ui.widgets.TooltipPopupWindow
import ru.lorrevio.client.databinding.ChoiceItemBinding
import unnamed.SettingItem

class MultiChoiceViewHolder(
    val binding: ChoiceItemBinding,
    private val onItemClicked: (SettingItem, Int) -> Unit,
    private val onTooltipActionClicked: (SettingDisableReason) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        const val SPAN_COUNT = 8
    }

    /**
     * Set at construction and on each accepted click, so the 500 ms guard counts from the later of
     * the two.
     */
    private var lastClickTime = System.currentTimeMillis()

    fun bind(item: SettingItem, position: Int) {
        binding.title.text = item.title
        binding.title.isEnabled = item.isEnabled

        // Enabled rows get the plain checkbox and disabled rows with UNKNOWN get the greyed
        // checkbox. Any other disabled row gets the warning icon whatever isChecked is, for
        // example a disabled row with NEED_PHOTO_VERIFICATION.
        val imageId = when {
            item.isEnabled -> {
                if (item.isChecked) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off
            }
            item.disableReason == SettingDisableReason.UNKNOWN -> {
                if (item.isChecked) R.drawable.ic_checkbox_disabled_on else R.drawable.ic_checkbox_disabled_off
            }
            else -> R.drawable.ic_warning_blue
        }
        binding.checkbox.setImageResource(imageId)

        // Only the reason is checked, not isEnabled, so an enabled item with a reason also shows
        // the tooltip after layout. Each bind adds a fresh listener.
        if (item.disableReason != SettingDisableReason.UNKNOWN) {
            binding.root.viewTreeObserver.let { viewTreeObserver ->
                viewTreeObserver.addOnGlobalLayoutListener(
                    TooltipLayoutListener(viewTreeObserver, binding.root, this@MultiChoiceViewHolder, item)
                )
            }
        }

        itemView.setOnClickListener {
            // Clicks within 500 ms of the holder's creation or the last accepted click are ignored
            if (System.currentTimeMillis() - lastClickTime < 500L) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            if (item.isEnabled) {
                onItemClicked(item, position)
            } else {
                showDisableReasonTooltip(binding.tooltipAnchor, item.disableReason)
            }
        }
    }

    /**
     * Only NEED_PHOTO_VERIFICATION gets text; any other reason passes an empty title and
     * description to the popup.
     */
    private fun showDisableReasonTooltip(view: View, reason: SettingDisableReason) {
        val title = when (reason) {
            SettingDisableReason.NEED_PHOTO_VERIFICATION -> itemView.context.getString(R.string.setting_message_filter_tooltip_title)
            else -> ""
        }

        val description = when (reason) {
            SettingDisableReason.NEED_PHOTO_VERIFICATION -> itemView.context.getString(R.string.verification_accept)
            else -> ""
        }

        TooltipPopupWindow.show(
            view,
            title,
            description,
            { onTooltipActionClicked(reason) }
        )
    }


    private class TooltipLayoutListener(
        private val observer: ViewTreeObserver,
        private val view: View,
        private val holder: MultiChoiceViewHolder,
        private val item: SettingItem
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Detaches before showing, so the tooltip appears once per registered listener. If the
         * captured observer is no longer alive, removal goes through the view's current observer
         * instead.
         */
        override fun onGlobalLayout() {
            if (observer.isAlive) {
                observer.removeOnGlobalLayoutListener(this)
            } else {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

            holder.showDisableReasonTooltip(holder.binding.tooltipAnchor, item.disableReason)
        }

    }

}
