package ru.lorrevio.client.core_module.profile.edit

import ru.lorrevio.client.v3.domain.model.Variant

/**
 * Order follows values; entries with no matching variant are dropped, so the result may be
 * shorter.
 */
data class MultipleChoiceValue(val values: List<String>) : Value {

    /**
     * Ищем имена, у которых поле value соответствует item в списке values
     *
     * Свойство value в айтеме, свойство name - само имя
     */
    fun toVariantNames(variants: List<Variant>?) =
        values.mapNotNull { variants?.find { variant -> variant.value == it }?.name }
}
