/*
 * Supplies the string and drawable resources the popup uses for one popup type; the fragment skips
 * the title and image when their nullable getters return null.
 */
package ru.lorrevio.client.v3.ui.popup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface IPopupUIFactory {

    @StringRes
    fun getFallbackTitleRes(): Int

    @StringRes
    fun getDescriptionRes(): Int

    @StringRes
    fun getButtonText(): Int

    @DrawableRes
    fun getButtonBackgroundRes(): Int

    @DrawableRes
    fun getImageRes(): Int?

    @StringRes
    fun getTitleRes(): Int?

    @StringRes
    fun getSubtitleRes(): Int?

    @StringRes
    fun getIconRes(): Int?

    fun isCoinRateVisible(): Boolean

}
