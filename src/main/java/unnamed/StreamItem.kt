package unnamed

import ru.lorrevio.client.model.api.StreamAccessType

/**
 * One stream of the stream viewer's list: its id, whether it is public or private, and the
 * background photo shown for it (absent for a stream added by id alone).
 */
data class StreamItem(
    val accessType: StreamAccessType,
    val streamId: Int,
    val photoUrl: String? = null
)
