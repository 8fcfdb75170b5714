/*
 * Serves photoline posts from a local database source and contacts the network source only in
 * refresh, which replaces the whole cache. Saves, edits, removals and reads go straight to the
 * database source. getAll exposes the database as a Flow, so readers see rows written by refresh
 * or by the edit methods. Whether the feature is on comes from a developer setting override, with
 * session settings as the fallback.
 */
package ru.lorrevio.client.repository_module.photoline

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core.Result2
import ru.lorrevio.client.core.logger.Logger
import ru.lorrevio.client.model.api.IPhotolinePost
import ru.lorrevio.client.model.settings.AccountGateway
import ru.lorrevio.client.model.settings.AppSettingsGateway
import ru.lorrevio.client.model.settings.SessionSettingsGateway
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSetting
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingVariant
import unnamed.Empty

internal class PhotolineRepositoryImpl(
        private val photolineDbSource: PhotolineDbSource,
        private val photolineNetworkSource: PhotolineNetworkSource,
        private val accountGateway: AccountGateway,
        private val sessionSettingsGateway: SessionSettingsGateway,
        private val appSettingsGateway: AppSettingsGateway
) : PhotolineRepository {


    override suspend fun changeMessage(postId: Int, newMessage: String) {
        photolineDbSource.changeMessage(postId, newMessage)
    }


    override suspend fun clear() {
        photolineDbSource.clear()
    }


    override suspend fun save(post: IPhotolinePost) {
        photolineDbSource.save(post)
    }


    override fun isPhotolineEnabled(): Boolean {
        // ENABLE or DISABLE forces the answer. Any other variant defers to the session settings
        // value, so the session flag applies unless an override is chosen.
        return when(appSettingsGateway.getDeveloperSettingVariant(DeveloperSetting.PHOTOLINE_ENABLED)) {
            DeveloperSettingVariant.ENABLE -> true
            DeveloperSettingVariant.DISABLE -> false
            else -> sessionSettingsGateway.isPhotolineAvailable()
        }
    }

    override suspend fun remove(postId: Int) {
        photolineDbSource.remove(postId)
    }


    override suspend fun hasCache(): Boolean {
        // True once at least one post is stored; an empty table gives false.
        return photolineDbSource.count() > 0
    }


    override suspend fun refresh(limit: Int): Result2<Empty> {
        // A network error is returned unchanged. A success with a null payload becomes a new
        // Result2.Error, so the database and the account are only written when data actually
        // arrived.
        return when(val result = photolineNetworkSource.fetchPhotolines(limit)) {
            is Result2.Error -> result
            is Result2.Success -> {
                val photolines = result.value
                if (photolines == null) {
                    Result2.Error()
                } else {
                    Logger.log(this, "Get photoline success")
                    // Posts missing from the response are dropped, because the cache is cleared
                    // and refilled in one call. The online users count from the same response is
                    // saved afterwards.
                    photolineDbSource.clearAndSaveAll(photolines.photolineItems.toMutableList())
                    accountGateway.saveOnlineUsersCount(photolines.onlineUsers.usersCount)
                    Result2.Success(Empty)
                }
            }
        }
    }


    override fun getAll(): Flow<List<IPhotolinePost>> {
        return photolineDbSource.getAll()
    }
}
