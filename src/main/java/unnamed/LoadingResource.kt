package unnamed

import ru.lorrevio.client.core_module.LoadingState

/**
 * Data that is loaded once: its loading state and, on success, the data.
 */
class LoadingResource<T>(
    val state: LoadingState,
    val data: T?,
) {
    companion object {
        fun <T> loading(): LoadingResource<T> = LoadingResource(LoadingState.LOADING, null)

        fun <T> error(): LoadingResource<T> = LoadingResource(LoadingState.ERROR, null)
    }
}
