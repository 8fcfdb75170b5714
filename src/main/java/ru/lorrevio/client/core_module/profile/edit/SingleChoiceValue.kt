package ru.lorrevio.client.core_module.profile.edit

import ru.lorrevio.client.v3.domain.model.Variant

data class SingleChoiceValue(val value: String?) : Value {

    /**
     * Ищем имя по значению
     * параметр value в SingleChoiceValue совпадает с полем value в Variant, метод возвращает поле name
     */
    fun findVariantName(variants: List<Variant>?) =
        if (value != null && variants != null)
            /**
             * Takes the first variant with an equal value, so on duplicates later names are
             * ignored.
             */
            variants.find { it.value == value }?.name
        else null
}
