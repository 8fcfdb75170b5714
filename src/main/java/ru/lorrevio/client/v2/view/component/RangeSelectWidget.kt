/*
 * Shows a range filter as a label and icon, and opens a range-picking fragment when tapped.
 * bindVariant stores the range and refreshes the label text, the text style and the icon from the
 * range's unit and default state. A tap goes through onWidgetClick to showSelectDialog, which
 * reads the stored variant. bindVariant therefore has to run first, or the tap does nothing.
 */
package ru.lorrevio.client.v2.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.mamba.lite.R
import ru.lorrevio.client.v3.ui.common.VariantRangeFragment
import ru.lorrevio.client.v3.ui.widgets.numbervalue.NumberUnit
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v3.mvp.common.model.VariantRange
import androidx.core.widget.TextViewCompat

class RangeSelectWidget(context: Context,
                        attributeSet: AttributeSet?) : BaseWidget(context, attributeSet) {

    override fun onWidgetClick() {
        showSelectDialog()
    }

    @JvmField
    var variant: VariantRange? = null

    fun bindVariant(selected: VariantRange) {
        this.variant = selected
        updateLabel(selected)
        updateIcon(selected)
    }

    fun updateLabel(selected: VariantRange) {
        val prefix = when (selected.unit) {
            NumberUnit.HEIGHT -> resources.getString(R.string.widget_settings_height)
            NumberUnit.AGE -> resources.getString(R.string.widget_settings_age)
            else -> ""
        }

        if (selected.hasDefaultValues) {
            label.text = prefix
            TextViewCompat.setTextAppearance(label, R.style.Universal_Text_Filter)
        } else {
            // With from 18 and to 30, the text is the prefix followed by ": 18-30". For units
            // other than HEIGHT and AGE the prefix is empty, so the label starts with ": ".
            label.text = "$prefix: ${String.format("%s-%s", selected.from, selected.to)}"
            TextViewCompat.setTextAppearance(label, R.style.Universal_Text_Filter_Filled)
        }
    }

    fun updateIcon(selected: VariantRange) {
        val resId = when (selected.unit) {
            NumberUnit.HEIGHT -> {
                if (selected.hasDefaultValues) R.drawable.ic_filter_height_disabled else R.drawable.ic_filter_height
            }
            NumberUnit.AGE -> {
                if (selected.hasDefaultValues) R.drawable.ic_filter_age_disabled else R.drawable.ic_filter_age
            }
            else -> R.drawable.ic_filter_weight
        }
        icon.setImageResource(resId)
    }

    fun showSelectDialog() {
        val variant = variant ?: return
        // The dialog can only be opened from a FragmentActivity context, and any other context
        // silently does nothing.
        val context = context as? FragmentActivity ?: return
        FragmentNavigator(context.supportFragmentManager, 2).run {
            // The fragment is placed over the activity's root content view under
            // VariantRangeFragment.TAG and is built with the bound variant.
            addNewFragment(VariantRangeFragment.TAG, android.R.id.content) {
                VariantRangeFragment.newInstance(variant)
            }
        }
    }
}
