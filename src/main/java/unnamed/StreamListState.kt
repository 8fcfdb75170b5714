package unnamed

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.IStream

/**
 * The stored stream list with the status of the latest load and the server's total count.
 */
data class StreamListState(
    val state: LoadingState,
    val streams: List<IStream>,
    val totalCount: Int
)
