/*
 * Builds option models from domain variants and reads a neighbour's checked flag by index.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment

import ru.lorrevio.client.v3.domain.model.Variant

/**
 * This reads checked, not enabled, of the following item; past the end, getOrNull gives null, so
 * the result is false.
 */
fun List<ListVariantVO>.isNextEnabled(index: Int): Boolean {
    return getOrNull(index + 1)?.checked ?: false
}

fun List<ListVariantVO>.isPreviousEnabled(index: Int): Boolean {
    return getOrNull(index - 1)?.checked ?: false
}

/**
 * With checkedValues ["b"] and variants a, b, c: a gets nextChecked, b gets checked, and c gets
 * prevChecked. A null value matches no checked value.
 */
fun List<Variant>.toListVariants(checkedValues: List<String>): List<ListVariantVO> {
    return filterNotNull().mapIndexed { index, variant ->
        ListVariantVO(
            name = variant.name,
            value = variant.value,
            enabled = variant.enabled,
            checked = checkedValues.any { it == variant.value },
            prevChecked = checkedValues.any { it == getOrNull(index - 1)?.value },
            nextChecked = checkedValues.any { it == getOrNull(index + 1)?.value },
            isNew = variant.isNew,
            requiredAction = variant.requiredAction
        )
    }
}
