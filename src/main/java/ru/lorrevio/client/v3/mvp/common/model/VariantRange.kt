package ru.lorrevio.client.v3.mvp.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.v3.ui.widgets.numbervalue.NumberUnit

/**
 * Контейнер для данных диапазона варианта: выбранные границы,
 * допустимые пределы и единица измерения.
 */
@Parcelize
data class VariantRange(
    val from: Int,
    val to: Int,
    val min: Int,
    val max: Int,
    val unit: NumberUnit,
    val hasDefaultValues: Boolean
) : Parcelable
