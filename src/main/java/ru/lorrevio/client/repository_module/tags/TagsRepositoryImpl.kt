/*
 * Wraps the Api6 tag endpoints into domain Result values for the tags screens. Reads turn a
 * missing response body into an empty list. Writes send one request per tag at the same time on
 * the IO dispatcher and merge the outcomes into a single Success or Failure.
 */
package ru.lorrevio.client.repository_module.tags

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.v6.Interest
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.InterestRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.RemoveInterestRequest
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.ui.tags.compose.TagItem

@Singleton
class TagsRepositoryImpl @Inject constructor(
    private val api6: Api6,
    private val scopes: Scopes
) {
    suspend fun searchTags(searchString: String): Result<List<Interest>> {
        return api6.searchTags(searchString).toResultMapped { it?.interests ?: emptyList() }
    }

    /**
     * All requests run together and are awaited. One ApiResult.Error makes the whole call a
     * Failure, though tags that did succeed stay added. An empty list sends nothing and yields
     * Success.
     */
    suspend fun addSelfTags(addedTags: List<TagItem>) = withContext(scopes.ioDispatcher) {
        val results = addedTags.map { tagItem ->
            async { api6.addInterestsSus(InterestRequest(tagItem.text)) }
        }.awaitAll()
        if (results.any { it is ApiResult.Error }) {
            Result.Failure()
        } else {
            Result.Success()
        }
    }

    /**
     * Same shape as addSelfTags, but each request is keyed by tag id rather than text.
     */
    suspend fun removeSelfTags(removedTags: List<TagItem>) = withContext(scopes.ioDispatcher) {
        val results = removedTags.map { tagItem ->
            async { api6.removeInterestsSus(RemoveInterestRequest(tagItem.id)) }
        }.awaitAll()
        if (results.any { it is ApiResult.Error }) {
            Result.Failure()
        } else {
            Result.Success()
        }
    }

    suspend fun getSelfTags(): Result<List<IInterest>> {
        return api6.getMyTags().toResultMapped { it?.interests ?: emptyList() }
    }

    suspend fun getPopularTags(): Result<List<IInterest>> {
        return api6.getPopularTags().toResultMapped { it?.interests ?: emptyList() }
    }

    // Falls back to popular tags when the user has no tags of their own
   suspend fun getSuggestedTagsForSearchFilter(): Result<List<IInterest>> {
        // If the user's tags fail to load, that Failure is returned and popular tags are never
        // requested. A success with an empty list returns whatever getPopularTags gives, including
        // its own Failure.
        return getSelfTags().let {
            when(it) {
                is Result.Failure -> it
                is Result.Success -> if (it.getDataOrNull().isNullOrEmpty()) getPopularTags() else it
            }
        }
    }
}
