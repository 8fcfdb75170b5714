package unnamed

import ru.lorrevio.client.core_module.LoadingState

/**
 * A loading state with the kind of error that ended it, when it ended in one.
 */
data class ResultState<E>(
    val state: LoadingState,
    val errorType: E? = null,
)
