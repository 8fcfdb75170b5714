package ru.lorrevio.client.v3.ui.common

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.lorrevio.client.model.api.ISettingsField

/**
 * Builds the picker that a filter widget opens for one of its fields: the field's variants with
 * the current value marked. The picked variant comes back as VariantFragment's fragment result.
 */
object FilterFragments {

    @JvmStatic
    fun create(field: ISettingsField, selectedValue: String?): Fragment =
        VariantFragment().apply {
            arguments = bundleOf(
                VariantFragment.EXTRA_VARIANTS_KEY to field,
                VariantFragment.SELECTED_VARIANT_KEY to selectedValue
            )
        }
}
