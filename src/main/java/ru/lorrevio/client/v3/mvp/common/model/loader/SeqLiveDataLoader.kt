package ru.lorrevio.client.v3.mvp.common.model.loader

/**
 * Обертка для множества загрузчиков. Обновляет данные, запуская загрузку данных каждого загрузчика по очереди.
 * Следующий загрузчик запускается в [dispatchIfReady], пока не будут готовы все загрузчики.
 */
class SeqLiveDataLoader<T> protected constructor(
    supplier: (() -> T),
    vararg loaders: LiveDataLoader<*>,
) : AsyncLiveDataLoader<T>(supplier, *loaders) {

    override fun dispatchIfReady(data: Any?) {
        if (isReady()) {
            super.dispatchIfReady(data)
        } else {
            // Each emission starts the next loader, so the loaders run one at a time in
            // declaration order.
            load()
        }
    }

    override fun load() {
        // first throws NoSuchElementException if no loader is both not ready and autoload.
        loaders.first { !it.isReady() && it.isAutoload() }.load()
    }
}
