/*
 * Adapts the stream DAO to StreamListDbSource. Incoming IStreamInfo items are mapped to StreamImpl
 * entities before saving, while reads, counts and clears go straight to the DAO. The author
 * profile is turned into a StreamUserImpl during the mapping.
 */
package ru.lorrevio.client.db_module.stream

import javax.inject.Inject
import androidx.lifecycle.LiveData

import ru.lorrevio.client.model.api.IStream
import ru.lorrevio.client.model.api.IStreamInfo

import unnamed.StreamListDbSource

class StreamListDbSourceImpl @Inject constructor(
    private val streamListDao: StreamListDao
) : StreamListDbSource {


    /**
     * Copies fields one to one, except that streamDuration becomes duration and the author passes
     * through StreamUserImpl's profile constructor, which fills in defaults when the author is
     * null.
     */
    private fun convert(entity: IStreamInfo): StreamImpl {
        return entity.run {
            StreamImpl(
                id = id,
                viewersCount = viewersCount,
                commentsCount = commentsCount,
                createdAt = createdAt,
                profileAuthor = StreamUserImpl(author),
                backgroundUrl = backgroundUrl,
                duration = streamDuration
            )
        }
    }

    override suspend fun clearAndSaveAll(posts: List<IStreamInfo>) {
        streamListDao.clearAndSave(posts.map { convert(it) })
    }

    /**
     * Unlike clearAndSaveAll, this keeps existing rows, and items whose id is already stored
     * replace those rows.
     */
    suspend fun saveAll(streams: List<IStreamInfo>) {
        streamListDao.save(streams.map { convert(it) })
    }

    override fun getAll(): LiveData<List<IStream>> {
        return streamListDao.getStreams() as LiveData<List<IStream>>
    }

    override suspend fun count(): Int {
        return streamListDao.count()
    }

    override suspend fun clear() {
        streamListDao.deleteAll()
    }

}
