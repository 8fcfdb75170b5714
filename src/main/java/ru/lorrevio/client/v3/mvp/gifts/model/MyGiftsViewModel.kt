package ru.lorrevio.client.v3.mvp.gifts.model

import javax.inject.Inject
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

/**
 * Kept only for compatibility; new code should use GiftsViewModel.
 */
@Deprecated("Только для совместимости",
    replaceWith = ReplaceWith("ru.lorrevio.client.v3.mvp.gifts.model.GiftsViewModel")
)
class MyGiftsViewModel @Inject constructor() : BaseViewModel() {
}
