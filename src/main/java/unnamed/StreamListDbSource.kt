package unnamed

import androidx.lifecycle.LiveData
import ru.lorrevio.client.model.api.IStream
import ru.lorrevio.client.model.api.IStreamInfo

/**
 * The local cache of the stream list.
 */
interface StreamListDbSource {
    suspend fun clearAndSaveAll(posts: List<IStreamInfo>)
    fun getAll(): LiveData<List<IStream>>
    suspend fun count(): Int
    suspend fun clear()
}
