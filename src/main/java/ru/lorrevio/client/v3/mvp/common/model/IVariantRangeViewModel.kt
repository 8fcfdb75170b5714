/*
 * Contract exposing a VariantRange as LiveData, set whole or one bound at a time.
 */
package ru.lorrevio.client.v3.mvp.common.model

import androidx.lifecycle.LiveData

interface IVariantRangeViewModel {

    val range: LiveData<VariantRange>

    /**
     * Устанавливает все параметры разом.
     */
    fun setRange(data: VariantRange)

    fun setFrom(value: Int)

    fun setTo(value: Int)
}
