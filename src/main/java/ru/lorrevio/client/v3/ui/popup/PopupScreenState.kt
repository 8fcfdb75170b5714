/*
 * Holds the resource ids for one popup; a null title, description or image leaves that element
 * out.
 */
package ru.lorrevio.client.v3.ui.popup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PopupScreenState(
    @StringRes val titleRes: Int?,
    @StringRes val descriptionRes: Int?,
    @DrawableRes val imageRes: Int?,
    @StringRes val mainBtnTextRes: Int
)
