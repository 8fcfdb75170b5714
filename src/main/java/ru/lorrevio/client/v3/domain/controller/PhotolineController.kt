/*
 * Implements Photolines by fetching photoline posts and the photoline id from Api6 in suspend
 * functions, so callers must run them inside a coroutine.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.model.api.ProfileStatusType
import ru.lorrevio.client.v2.network.api.data.IPhotolineId
import ru.lorrevio.client.v2.network.api.data.IPhotolinePosts
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6

import unnamed.Photolines
import ru.lorrevio.client.v3.domain.utils.Result
import unnamed.ResultMapper

class PhotolineController(private val api6: Api6) : BaseController(), Photolines {

    override suspend fun getPhotoline(limit: Int): Result<IPhotolinePosts> {
        // The two status keys are joined with the default ", " separator of joinToString, so keys
        // a and b would be sent as "a, b".
        val statuses = listOf(
                ProfileStatusType.ONLINE.key,
                ProfileStatusType.HAS_VERIFIED_PHOTOS.key
        ).joinToString()
        val result = api6.getPhotoline(statuses, limit)
        // The raw API result is wrapped into Result, so callers handle success and failure
        // through a single type.
        return ResultMapper.toResult(result)
    }

    suspend fun getPhotolineId(): Result<IPhotolineId> {
        val result = api6.getPhotolineId()
        return ResultMapper.toResult(result)
    }
}
