package ru.lorrevio.client.v3.mvp.common.model

import androidx.lifecycle.MutableLiveData

/**
 * Безопасно устаняаливает значение из [value] в качестве нового в [MutableLiveData].
 * В данной реализации значение будет отправлено вниз по цепочке только в случае,
 * когда на уровне [equals] отличается от текущего значения.
 * @param value новое значение.
 */
fun <T> MutableLiveData<T>.setIfChanged(value: T?) {
    // Skipping equal values avoids notifying observers twice; comparison uses equals, and null
    // equals null.
    if (this.value != value) {
        this.value = value
    }
}
