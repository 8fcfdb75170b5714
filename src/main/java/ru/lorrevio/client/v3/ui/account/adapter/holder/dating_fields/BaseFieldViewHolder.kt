package ru.lorrevio.client.v3.ui.account.adapter.holder.dating_fields

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.FieldState
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.visible
import unnamed.DatingFieldUiFactory

/**
 * A dating-field row: binds the field's icon, its title colour by state and either its title (empty)
 * or its value (filled), as [uiFactory] describes them.
 */
abstract class BaseFieldViewHolder(
    containerView: View,
    protected val uiFactory: DatingFieldUiFactory
) : RecyclerView.ViewHolder(containerView) {

    /**
     * A field type without an icon hides the icon view.
     */
    protected fun bindIcon(iconView: ImageView, field: DatingField) {
        val icon = uiFactory.getIcon(field.type)
        if (icon != null) {
            iconView.setImageResource(icon)
            iconView.visible()
        } else {
            iconView.gone()
        }
    }

    protected fun bindTitle(title: TextView, state: FieldState) {
        title.setTextColor(uiFactory.getTitleColor(state))
    }

    protected fun bindEmpty(title: TextView, field: DatingField) {
        title.text = uiFactory.getTitle(field.type)
    }

    protected fun bindFilled(title: TextView, field: DatingField) {
        title.text = uiFactory.getValueText(field)
    }
}
