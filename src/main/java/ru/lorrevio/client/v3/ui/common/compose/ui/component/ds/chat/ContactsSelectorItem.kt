/*
 * Immutable data for one contact chip: a drawable resource id and its label.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
data class ContactsSelectorItem(
    @DrawableRes val headingIcon: Int,
    val text: String,
)
