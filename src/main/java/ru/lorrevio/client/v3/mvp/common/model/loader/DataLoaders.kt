package ru.lorrevio.client.v3.mvp.common.model.loader

class DataLoaders {

    companion object {

        /**
         * Создает обертку над загрузчиками, которая возвращает данные только после готовности всех загрузчиков.
         */
        @JvmStatic
        fun <T> createAsyncLoader(vararg loaders: LiveDataLoader<*>, onDataReady: () -> T): LiveDataLoader<T> {
            return AsyncLiveDataLoader(onDataReady, *loaders)
        }

        /**
         * Создает обертку над загрузчиком, которая возвращает данные по готовности загрузчика.
         */
        @JvmStatic
        fun <T> createLoader(loader: Loader<T>, autoload: Boolean = true): LiveDataLoader<T> {
            // Autoload defaults to true, so a wrapping async loader will start this loader unless
            // false is passed.
            return LiveDataLoaderImpl(loader, autoload)
        }

    }
}
