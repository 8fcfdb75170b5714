/*
 * Binds an about-me dating field into its row using BaseFieldViewHolder's helpers for the icon,
 * title colour and text. It wires the whole row to the edit listener and the reject-reason text to
 * its own listener.
 */
package ru.lorrevio.client.v3.ui.account.adapter.holder.dating_fields

import android.widget.ImageView
import android.widget.TextView
import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.AboutMeField
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.FieldState
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.visible
import ru.lorrevio.client.databinding.ItemAccountDatingFieldAboutMeBinding

/**
 * The about-me row. A rejected text is shown with the reject-reason link, which opens the reason.
 */
class AboutMeFieldViewHolder(
    private val binding: ItemAccountDatingFieldAboutMeBinding,
    uiFactory: unnamed.DatingFieldUiFactory,
    private val editClickListener: (DatingField) -> Unit,
    private val rejectReasonClickListener: () -> Unit
) : BaseFieldViewHolder(binding.root, uiFactory) {

    /**
     * The views are looked up on every bind, and both click listeners are replaced each time, so a
     * recycled row always acts on the field bound last.
     */
    fun bind(field: AboutMeField) {
        val title = binding.root.findViewById<TextView>(R.id.field_title)
        val iconView = binding.root.findViewById<ImageView>(R.id.field_icon)
        val editBtn = binding.root.findViewById<ImageView>(R.id.edit_button)
        val rejectReason = binding.root.findViewById<TextView>(R.id.reject_reason)

        binding.root.setOnClickListener { editClickListener.invoke(field) }
        rejectReason.setOnClickListener { rejectReasonClickListener.invoke() }

        bindIcon(iconView, field)
        bindTitle(title, field.state)
        // An empty field shows its type's title and hides the edit button. Any other state shows
        // the field's value text with the edit button.
        if (field.state == FieldState.EMPTY) {
            bindEmpty(title, field)
            editBtn.gone()
        } else {
            bindFilled(title, field)
            editBtn.visible()
        }
        if (field.state == FieldState.REJECTED) rejectReason.visible() else rejectReason.gone()
    }
}
