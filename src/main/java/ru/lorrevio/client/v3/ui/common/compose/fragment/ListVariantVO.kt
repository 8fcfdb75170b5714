/*
 * Immutable UI model of one selectable option; prevChecked and nextChecked hold the neighbours'
 * checked state, so a row needs no list access.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v2.formbuilder.model.v6.RequiredAction

@Immutable
data class ListVariantVO(
    val name: String?,
    val value: String?,
    val enabled: Boolean,
    val checked: Boolean,
    val prevChecked: Boolean,
    val nextChecked: Boolean,
    val isNew: Boolean = false,
    val requiredAction: RequiredAction? = null
)
