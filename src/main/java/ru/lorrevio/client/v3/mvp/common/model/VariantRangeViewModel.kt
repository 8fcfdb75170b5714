/*
 * Keeps the current VariantRange in MutableLiveData, replacing it whole or copying it with one
 * changed bound.
 */
package ru.lorrevio.client.v3.mvp.common.model

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class VariantRangeViewModel @Inject constructor() : BaseViewModel(), IVariantRangeViewModel {

    override val range = MutableLiveData<VariantRange>()

    override fun setRange(data: VariantRange) {
        range.value = data
    }

    override fun setFrom(value: Int) {
        // Until setRange has run, the value is null, so this sets null again.
        range.value = range.value?.copy(from = value)
    }

    override fun setTo(value: Int) {
        range.value = range.value?.copy(to = value)
    }
}
