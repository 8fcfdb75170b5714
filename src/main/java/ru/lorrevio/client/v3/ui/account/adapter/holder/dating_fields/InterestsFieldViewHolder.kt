/*
 * Binds an interests dating field into its row with BaseFieldViewHolder's helpers and adds the
 * interests counter. The whole row opens the edit listener for the field bound last.
 */
package ru.lorrevio.client.v3.ui.account.adapter.holder.dating_fields

import android.widget.ImageView
import android.widget.TextView
import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.FieldState
import ru.lorrevio.client.model.api.graphql.account.InterestsField
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.visible
import ru.lorrevio.client.databinding.ItemAccountDatingFieldInterestsBinding

/**
 * The interests row: the chosen interests and their total.
 */
class InterestsFieldViewHolder(
    private val binding: ItemAccountDatingFieldInterestsBinding,
    uiFactory: unnamed.DatingFieldUiFactory,
    private val editClickListener: (DatingField) -> Unit
) : BaseFieldViewHolder(binding.root, uiFactory) {

    fun bind(field: InterestsField) {
        val title = binding.root.findViewById<TextView>(R.id.field_title)
        val iconView = binding.root.findViewById<ImageView>(R.id.field_icon)
        val counter = binding.root.findViewById<TextView>(R.id.interests_count)

        // The listener is set again on each bind, so a recycled row edits the field now bound
        // rather than an earlier one.
        binding.root.setOnClickListener { editClickListener.invoke(field) }

        bindIcon(iconView, field)
        bindTitle(title, field.state)
        // An empty field shows its type's title and hides the counter. Otherwise the value text is
        // shown and the counter displays field.total; for example, a total of 7 shows "7".
        if (field.state == FieldState.EMPTY) {
            bindEmpty(title, field)
            counter.gone()
        } else {
            bindFilled(title, field)
            counter.text = field.total.toString()
            counter.visible()
        }
    }
}
