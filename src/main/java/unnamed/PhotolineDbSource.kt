/*
 * Suspending reads and writes over the cached photoline posts.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.model.api.IPhotolinePost

/**
 * The local cache of the photoline posts.
 */
interface PhotolineDbSource {
    /**
     * Replaces the whole cache in one call instead of clear() followed by save() per post.
     */
    suspend fun clearAndSaveAll(posts: List<IPhotolinePost>)
    suspend fun clear()
    suspend fun save(post: IPhotolinePost)
    suspend fun changeMessage(postId: Int, newMessage: String)
    suspend fun count(): Int
    /**
     * A Flow rather than a suspending read.
     */
    fun getAll(): Flow<List<IPhotolinePost>>
    suspend fun remove(postId: Int)
}
