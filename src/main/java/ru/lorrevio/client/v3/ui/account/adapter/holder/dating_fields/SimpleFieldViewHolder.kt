/*
 * Binds one dating-profile field into a list row. bind records the field type, wires the whole row
 * to the edit callback, and switches the row between an empty and a filled look. Title and icon
 * drawing are left to the base holder. showGoalsTooltip can then pop a hint anchored to the same
 * row.
 */
package ru.lorrevio.client.v3.ui.account.adapter.holder.dating_fields

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mamba.lite.R
import java.util.Locale
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.DatingFieldType
import ru.lorrevio.client.model.api.graphql.account.FieldState
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.visible
import ru.lorrevio.client.v3.ui.widgets.TooltipPopupWindow
import unnamed.DatingFieldUiFactory

class SimpleFieldViewHolder(
        private val containerView: View,
        uiFactory: DatingFieldUiFactory,
        private val editClickListener: (DatingField) -> Unit
) : BaseFieldViewHolder(containerView, uiFactory) {

    /**
     * Set on every bind, so code outside can tell which field type this recycled row currently
     * shows.
     */
    var fieldType: DatingFieldType? = null
        private set

    fun bind(field: DatingField) {
        fieldType = field.type

        val title = containerView.findViewById<TextView>(R.id.field_title)
        val iconView = containerView.findViewById<ImageView>(R.id.field_icon)
        val editBtn = containerView.findViewById<ImageView>(R.id.edit_button)

        // The direction follows the default locale's layout direction rather than the characters
        // of the text itself.
        title.textDirection = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
            View.TEXT_DIRECTION_LTR
        } else {
            View.TEXT_DIRECTION_RTL
        }

        containerView.setOnClickListener {
            editClickListener.invoke(field)
        }

        // findViewById returns null when the row layout has no icon view, and the icon step is
        // then skipped.
        if (iconView != null) {
            bindIcon(iconView, field)
        }

        bindTitle(title, field.state)

        // Any other state leaves the edit button as an earlier bind of this recycled view set it.
        when (field.state) {
            FieldState.EMPTY -> {
                bindEmpty(title, field)
                editBtn.gone()
            }
            FieldState.FILLED -> {
                bindFilled(title, field)
                editBtn.visible()
            }
            else -> {
            }
        }
    }

    fun showGoalsTooltip(): TooltipPopupWindow? =
            TooltipPopupWindow.show(
                    containerView,
                    itemView.context.getString(R.string.account_dating_goals_tooltip),
                    null,
                    {},
                    TooltipPopupWindow.ArrowLocation.MIDDLE
            )
}
