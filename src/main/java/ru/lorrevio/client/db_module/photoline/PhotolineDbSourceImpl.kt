/*
 * Adapts PhotolineDbSource to PhotolineDao. Each incoming IPhotolinePost is copied into a
 * PhotolinePostImpl before it is written, while reads hand back the DAO entities directly as
 * IPhotolinePost.
 */
package ru.lorrevio.client.db_module.photoline

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.model.api.IPhotolinePost
import unnamed.PhotolineDbSource

class PhotolineDbSourceImpl(
        private val photolineDao: PhotolineDao
): PhotolineDbSource {

    /**
     * User and URLs go through their copying constructors, so a null user or photoUrls is stored
     * as default values instead of failing.
     */
    private fun convert(post: IPhotolinePost) =
            PhotolinePostImpl(post.id, post.photolineMessage, post.number, PhotolineUserImpl(post.user), PhotoUrlsImpl(post.photoUrls))

    override suspend fun clearAndSaveAll(posts: List<IPhotolinePost>) {
        photolineDao.clearAndSave(posts.map{convert(it)})
    }

    override suspend fun clear() {
        photolineDao.deleteAll()
    }

    override suspend fun save(post: IPhotolinePost) {
        photolineDao.save(convert(post))
    }

    /**
     * Unlike clearAndSaveAll, this keeps existing rows and replaces only posts with matching ids.
     */
    suspend fun saveAll(posts: List<IPhotolinePost>) {
        photolineDao.save(posts.map{convert(it)})
    }

    override suspend fun changeMessage(postId: Int, newMessage: String) {
        photolineDao.updatePostMessage(postId, newMessage)
    }

    override suspend fun count() = photolineDao.count()

    override fun getAll(): Flow<List<IPhotolinePost>> = photolineDao.getPosts()

    override suspend fun remove(postId: Int) {
        photolineDao.remove(postId)
    }
}
