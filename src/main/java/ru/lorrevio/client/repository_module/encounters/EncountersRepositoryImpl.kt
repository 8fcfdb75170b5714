/*
 * Serves the encounters queue by combining a local cache reached through EncountersDbSource with
 * REST calls on Api6 and GraphQL queries. Loading picks a coordinate or location-name query, turns
 * the answer or error code into a ResultType, and then appends to the cache or replaces it. Voting
 * marks the photo in the cache, posts a like or dislike, and for most error codes flags the cached
 * photo with setVotedWithError. castVote feeds two shared flows: one fires on every tenth like,
 * the other on a like of the photo that getVoteStatus last restored from a dislike. The counters
 * behind these flows are fields of this singleton.
 */
package ru.lorrevio.client.repository_module.encounters

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.core_module.encounters.EncountersDbSource
import ru.lorrevio.client.core_module.encounters.EncountersItem
import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.core_module.encounters.VoteStatus
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.IEncounters
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.data.IEncountersPrefs
import ru.lorrevio.client.v2.network.api.data.IVote
import ru.lorrevio.client.v2.network.api.error.data.VipLimitErrorData
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.EncountersPrefsRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.VoteRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitErrorResponse
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.utils.Result

@Singleton
class EncountersRepositoryImpl @Inject constructor(
    private val dbSource: EncountersDbSource,
    private val api: Api6,
    private val scopes: Scopes,
    private val appSettings: IAppSettingsGateway,
    private val graphQl: GraphQl,
) : EncountersRepository {
    /**
     * Both requests are built once and reused. castVote sends encountersVoteRequest and
     * likeProfilePhoto sends profileVoteRequest, so the two voting paths pass different source
     * values to the server.
     */
    companion object {
        private val encountersVoteRequest = VoteRequest.createBySource(1)
        private val profileVoteRequest = VoteRequest.createBySource(2)
    }

    /**
     * These flows are built with default arguments, so they have no replay and no buffer. emit
     * suspends until every current subscriber has taken the value, and the value is lost if nobody
     * is collecting. castVote waits on this before it posts the vote.
     */
    private val likeAfterDislikeFlow = MutableSharedFlow<Long>()
    private val everyTenLikesFlow = MutableSharedFlow<Long>()

    /**
     * The flow is read from dbSource once, at construction. getEncountersFlow and hasCache hand
     * out this same instance.
     */
    private val encountersFlow = dbSource.encounters
    /**
     * Holds 0 until getVoteStatus restores a disliked photo. castVote only compares against it and
     * never clears it, so every later like of that id emits again.
     */
    private var lastUndislikedPhotoId: Long = 0L
    /**
     * Counts only likes made through castVote, so likeProfilePhoto and fakeVote do not touch it.
     * Starting at 0, the 10th, 20th and later likes trigger everyTenLikesFlow.
     */
    private var likesCount = 0

    /**
     * vote is filled only on success. voteLimit is filled only for codes 301 and 302, and only
     * when the error response carries VipLimitErrorData.
     */
    data class ApiVoteResult(
        val type: EncountersRepository.ResultType,
        val vote: IVote? = null,
        val voteLimit: Int? = null,
    )

    /**
     * encounters is non-null only together with SUCCESS, since every other branch of
     * getEncountersInternal leaves it at its default.
     */
    data class EncountersResult(
        val type: EncountersRepository.ResultType,
        val encounters: IEncounters? = null,
    )

    /**
     *  Проверить наличие загруженных избранных фотографий у пользователя
     */
    override suspend fun hasFeaturePhotos(): Boolean {
        /**
         * A Success with null data counts as no photos, because `null?.isEmpty() == false`
         * evaluates to false.
         */
        return api.featuredPhotos().let {
            when (it) {
                is ApiResult.Success -> it.data?.isEmpty() == false
                is ApiResult.Error -> false
            }
        }
    }

    /**
     *  Получение наблюдаемой очереди анкет
     */
    override fun getEncountersFlow(): Flow<List<EncountersItem>> = encountersFlow

    /**
     *  Получение расширенного списка настроек алгоритма раздела встречи
     */
    override suspend fun getPrefs(): Result<IEncountersPrefs> {
        return api.encountersPrefs().toResult(true)
    }

    /**
     * Похлопать фотографию и связанную с ней анкету
     */
    override suspend fun likePhoto(photoId: Long): EncountersRepository.VoteResult = castVote(photoId, true)


    /**
     * Истина, если есть данные из кэша для отображения приложении
     */
    override suspend fun hasCache() = getEncountersFlow().map { it.isNotEmpty() }.firstOrNull() == true

    /**
     * Получить список анкет, соответствующий списку заданных фильтров приложения
     */
    suspend fun getEncountersByLocationName(
        locationStr: String,
        ageFrom: Int,
        ageTo: Int,
        gender: String,
        limit: Int,
        offset: Long?,
        heightFrom: Int?,
        heightTo: Int?,
    ): ApiResult<IEncounters?> {
        // Arguments are passed by position, with locationStr placed after offset. Keep this order
        // in step with the parameter order of graphQl.getEncountersByLocation if either side
        // changes.
        return graphQl.getEncountersByLocation(
            ageFrom,
            ageTo,
            gender,
            limit,
            offset,
            locationStr,
            heightFrom,
            heightTo,
        )
    }

    /**
     * *Быстрая симуляция голосования (без обращения к апи)
     */
    override suspend fun fakeVote(userId: Long): EncountersRepository.VoteResult {
        // Marks the cached photos by user id and makes no API call, so the server never records
        // this vote. unvotedRemaining is read from the cache afterwards, with null counted as 0.
        dbSource.setPhotoStatusByUser(userId, VoteStatus.LIKED)
        return EncountersRepository.VoteResult(
            EncountersRepository.ResultType.SUCCESS,
            unvotedRemaining = dbSource.getUnvotedCount() ?: 0,
            vote = null,
            voteLimit = null,
        )
    }

    /**
     * Получить настройки анкеты пользователя
     */
    override suspend fun getSavedPreferences(): Result<EncountersRepository.Preferences> {
        // Works out the exception handed to toResult: error code 32 becomes UserBannedException,
        // and any other outcome gives null.
        val exception = api.encountersPrefs().let {
            if (it is ApiResult.Error && it.apiError?.getErrorCode() == 32) {
                EncountersRepository.UserBannedException()
            } else {
                null
            }
        }
        val result = api.encountersPrefs().toResult(exception = exception)
        // A Failure is returned unchanged. Every other result is treated as Success by the cast on
        // the next line.
        if (result is Result.Failure) return result
        result as Result.Success

        // Null data yields an empty Failure. Otherwise the fields are copied into Preferences, and
        // both height bounds are null when heightRange is absent.
        return if (result.data != null) {
            return Result.Success(
                EncountersRepository.Preferences(
                    result.data!!.location.location,
                    result.data!!.ageRange.from,
                    result.data!!.ageRange.to,
                    result.data!!.gender,
                    result.data!!.isNearMe,
                    result.data!!.heightRange?.from,
                    result.data!!.heightRange?.to,
                )
            )
        } else {
            Result.Failure()
        }
    }

    /**
     * Получить список анкет по координатам пользователя либо по заданному местоположению
     */
    suspend fun getEncountersInternal(
        preferences: EncountersRepository.Preferences,
        offset: Long?,
        location: EncountersRepository.Location?,
    ): EncountersResult {
        // Coordinates take priority whenever a location is given; otherwise the saved location
        // name is used. Both paths ask for a fixed page of 10.
        val result = if (location != null) {
            fetchEncountersByCoordinates(
                ageFrom = preferences.ageFrom,
                ageTo = preferences.ageTo,
                gender = preferences.gender,
                limit = 10,
                offset = offset,
                latitude = location.latitude,
                longitude = location.longitude,
                heightFrom = preferences.heightFrom,
                heightTo = preferences.heightTo,
            )
        } else {
            getEncountersByLocationName(
                locationStr = preferences.locationName,
                ageFrom = preferences.ageFrom,
                ageTo = preferences.ageTo,
                gender = preferences.gender,
                limit = 10,
                offset = offset,
                heightFrom = preferences.heightFrom,
                heightTo = preferences.heightTo,
            )
        }
        // On Success, null data gives COMMON_ERROR, and a null or empty photo list gives
        // ERROR_EMPTY_RESULTS. For example, data with encountersPhotos = [] gives
        // ERROR_EMPTY_RESULTS, the same type that error code 303 maps to.
        return when (result) {
            is ApiResult.Success -> {
                val data = result.data
                if (data != null) {
                    val photos = data.encountersPhotos
                    if (photos?.isNotEmpty() == true) {
                        EncountersResult(EncountersRepository.ResultType.SUCCESS, data)
                    } else {
                        EncountersResult(EncountersRepository.ResultType.ERROR_EMPTY_RESULTS)
                    }
                } else {
                    EncountersResult(EncountersRepository.ResultType.COMMON_ERROR)
                }
            }

            is ApiResult.Error -> {
                val error = result.apiError
                val errorCode = error?.getErrorCode()
                // A missing apiError makes errorCode null, which falls through to COMMON_ERROR
                // just like any code not listed here.
                when (errorCode) {
                    301 -> {
                        EncountersResult(EncountersRepository.ResultType.ERROR_EXCEED_BY_NON_VIP)
                    }

                    302 -> {
                        EncountersResult(EncountersRepository.ResultType.ERROR_LIMIT_REACHED)
                    }

                    303 -> {
                        EncountersResult(EncountersRepository.ResultType.ERROR_EMPTY_RESULTS)
                    }

                    1675751 -> {
                        EncountersResult(EncountersRepository.ResultType.ERROR_ADVANCED_FILTERS_RESTRICTED)
                    }

                    else -> {
                        EncountersResult(EncountersRepository.ResultType.COMMON_ERROR)
                    }
                }
            }
        }
    }

    override suspend fun clear() {
        dbSource.clear()
    }

    /**
     * Получить список анкет по координатам пользователя
     */
    suspend fun fetchEncountersByCoordinates(
        ageFrom: Int,
        ageTo: Int,
        gender: String,
        limit: Int,
        offset: Long?,
        latitude: Double,
        longitude: Double,
        heightFrom: Int?,
        heightTo: Int?,
    ): ApiResult<IEncounters?> {
        // Arguments are positional, with latitude and longitude following offset. Keep them
        // aligned with the parameter order of graphQl.getEncounters.
        return graphQl.getEncounters(
            ageFrom,
            ageTo,
            gender,
            limit,
            offset,
            latitude,
            longitude,
            heightFrom,
            heightTo,
        )
    }

    /**
     * Поставить реакцию на главное фото анкеты
     */
    override suspend fun likeProfilePhoto(photoId: Long): EncountersRepository.VoteResult {
        // Unlike castVote, this path does not set the cache status before the request, does not
        // count likes and emits on no flow. Cache changes come only from voteForPhoto's error
        // handling.
        val voteResult = voteForPhoto(photoId, true, profileVoteRequest)
        return EncountersRepository.VoteResult(
            type = voteResult.type,
            unvotedRemaining = dbSource.getUnvotedCount() ?: 0,
            vote = voteResult.vote,
            voteLimit = voteResult.voteLimit,
        )
    }

    /**
     * The names cross over: the votes-count flow is the every-tenth-like flow, and the new-count
     * flow is the like-after-dislike flow.
     */
    override fun getVotesCountFlow(): Flow<Long> = everyTenLikesFlow
    override fun getNewCountFlow(): Flow<Long> = likeAfterDislikeFlow

    /**
     * Истина, если в кэше есть непроголосованные анкеты
     */
    override suspend fun canVote(): Boolean = (dbSource.getUnvotedCount() ?: 0) > 0

    /**
     * Удаление проголосованных анкет в кэше
     */
    override fun resetEncounters() {
        // The work is launched and not awaited, so the method returns before the cache changes.
        // rollForwardVoted runs before normalizeCache within the coroutine.
        scopes.ioScope.launch {
            dbSource.rollForwardVoted()
            dbSource.normalizeCache()
        }
    }

    /**
     * Установить статус голосования за фото в кэше
     */
    private suspend fun setPhotoStatus(photoId: Long, isLike: Boolean) {
        if (isLike) {
            dbSource.setPhotoStatus(photoId, VoteStatus.LIKED)
        } else {
            dbSource.setPhotoStatus(photoId, VoteStatus.DISLIKED)
        }
    }

    /**
     * Отправка реакции на сервер
     */
    suspend fun castVote(photoId: Long, isLike: Boolean): EncountersRepository.VoteResult {
        // The order is: emit to the flows, update the cache status, then call the API. Both emits
        // suspend until subscribers receive the value, so a slow collector delays the network
        // vote.
        logTrace("vote, photoId=$photoId, isLike=$isLike, lastUndislikedPhotoId=$lastUndislikedPhotoId")
        // Example: getVoteStatus restores photo 55, which had been DISLIKED, and sets
        // lastUndislikedPhotoId to 55. A following castVote(55, true) then emits 55 here.
        if (photoId == lastUndislikedPhotoId && isLike) {
            logTrace("vote: like after dilike, subsCount=${likeAfterDislikeFlow.subscriptionCount.value}")
            likeAfterDislikeFlow.emit(photoId)
        }
        if (isLike) {
            // Example: likesCount moves from 9 to 10, 10 % 10 == 0, and the photo id is emitted.
            // The count rises before the server answers, so rejected likes are counted too.
            likesCount++
            if (likesCount % 10 == 0) {
                everyTenLikesFlow.emit(photoId)
            }
        }
        // The photo is marked LIKED or DISLIKED before the request, so observers of the cache see
        // it as voted while the request is in flight.
        setPhotoStatus(photoId, isLike)
        val voteResult = voteForPhoto(photoId, isLike, encountersVoteRequest)
        return EncountersRepository.VoteResult(
            type = voteResult.type,
            unvotedRemaining = dbSource.getUnvotedCount() ?: 0,
            vote = voteResult.vote,
            voteLimit = voteResult.voteLimit,
        )
    }

    /**
     * Поставить реакцию (avatar/encounters)
     */
    suspend fun voteForPhoto(photoId: Long, isLike: Boolean, request: VoteRequest): ApiVoteResult =
        (if (isLike) {
            api.postVoteLike(photoId, request)
        } else {
            api.postVoteDislike(photoId, request)
        }).let {
            when (it) {
                is ApiResult.Success -> ApiVoteResult(EncountersRepository.ResultType.SUCCESS, it.data)
                is ApiResult.Error -> {
                    val error = it.apiError
                    // Each safe cast yields null when the response or data has another type, so
                    // voteLimit stays null unless the error carries VipLimitErrorData.
                    val voteLimit = ((error?.getResponse() as? RetrofitErrorResponse)?.getData() as? VipLimitErrorData)?.getLimit()
                        // Codes 304 and 404 leave the cached photo as it is. Codes 301, 302 and
                        // 303, and every unlisted code, call setVotedWithError before returning.
                        when (error?.getErrorCode()) {
                        301 -> {
                            dbSource.setVotedWithError(photoId)
                            ApiVoteResult(EncountersRepository.ResultType.ERROR_EXCEED_BY_NON_VIP, voteLimit = voteLimit)
                        }
                        302 -> {
                            dbSource.setVotedWithError(photoId)
                            ApiVoteResult(EncountersRepository.ResultType.ERROR_LIMIT_REACHED, voteLimit = voteLimit)
                        }
                        303 -> {
                            dbSource.setVotedWithError(photoId)
                            ApiVoteResult(EncountersRepository.ResultType.ERROR_EMPTY_RESULTS)
                        }
                        304 -> {
                            ApiVoteResult(EncountersRepository.ResultType.ERROR_DOUBLE_VOTE)
                        }
                        404 -> {
                            ApiVoteResult(EncountersRepository.ResultType.ERROR_PHOTO_NOT_FOUND)
                        }
                        else -> {
                            dbSource.setVotedWithError(photoId)
                            ApiVoteResult(EncountersRepository.ResultType.COMMON_ERROR)
                        }
                    }
                }
            }
        }

    /**
     * Нормализация алгоритма раздела встречи
     */
    override fun normalizePreferences(callback: (Boolean) -> Unit) {
        // The API call runs on ioScope, and the callback runs on the main dispatcher. It receives
        // true only for ApiResult.Success.
        scopes.ioScope.launch {
            val result = api.normalizeRatingSettings()
            withContext(scopes.mainDispatcher) {
                callback(result is ApiResult.Success)
            }
        }
    }

    override fun queryNearMeSupport(callback: (support: Boolean) -> Unit) {
        // Like normalizePreferences: the request runs on IO and the answer comes on main.
        scopes.ioScope.launch {
            val result = api.encountersPrefs()
            withContext(scopes.mainDispatcher) {
                // The result is true only when the request succeeded and isNearMe is true; a
                // Success with null data gives false.
                callback(result is ApiResult.Success && result.data?.isNearMe == true)
            }
        }
    }

    /**
     * Установить последнюю просмотренную анкету как еще не оцененную
     */
    override suspend fun getVoteStatus(): VoteStatus {
        // When nothing has been voted on, the method returns UNVOTED and changes no state.
        val lastPhoto = dbSource.getLastVotedPhoto() ?: return VoteStatus.UNVOTED

        logTrace("setLastPhotoUnvoted, last photo status = ${lastPhoto.status}, photoId=${lastPhoto.mainPhotoId}")

        // The photo is reset to UNVOTED whatever its status was, and the previous status is
        // returned. Only a DISLIKED photo is remembered, so that a later like of it fires
        // likeAfterDislikeFlow.
        dbSource.setPhotoStatus(lastPhoto.mainPhotoId, VoteStatus.UNVOTED)
        if (lastPhoto.status == VoteStatus.DISLIKED) {
            lastUndislikedPhotoId = lastPhoto.mainPhotoId
        }
        return lastPhoto.status
    }

    /**
     * Загрузить анкеты
     */
    override suspend fun loadEncounters(
        preferences: EncountersRepository.Preferences,
        isRefresh: Boolean,
        location: EncountersRepository.Location?,
    ): EncountersRepository.ResultType {
        // A refresh sends no offset. Otherwise the last cached photo id becomes the paging offset.
        val offset = if (isRefresh) null else dbSource.getLastPhotoId()
        val result = getEncountersInternal(preferences, offset, location)
        val encountersList = result.encounters?.encountersPhotos ?: listOf()
        val offsetPhotoId = result.encounters?.offsetPhotoId
        // On a refresh, voted entries are rolled forward after the fetch, whatever the fetch
        // returned.
        if (isRefresh) dbSource.rollForwardVoted()
        // Empty page on a refresh: the cache is cleared. Empty page on paging: the cache is left
        // as it is. Non-empty page: it is appended only when paging and the server returned an
        // offsetPhotoId; otherwise clearAndSave replaces the cache, even while paging.
        if (encountersList.isNullOrEmpty()) {
            if (isRefresh) {
                dbSource.clear()
            }
        } else {
            if (offsetPhotoId != null && !isRefresh) {
                dbSource.save(encountersList)
            } else {
                dbSource.clearAndSave(encountersList)
            }
        }
        // The type reports the fetch outcome only; the cache writes above happen for every result
        // type.
        return result.type
    }

    /**
     * Оценить фото
     */
    override suspend fun dislikePhoto(photoId: Long): EncountersRepository.VoteResult = castVote(photoId, false)

    /**
     * Сохранить настройки анкеты
     */
    override suspend fun savePreferences(preferences: EncountersRepository.Preferences): LoadingState {
        val dataPrefs = EncountersPrefsRequest(
            preferences.locationName,
            preferences.ageFrom,
            preferences.ageTo,
            preferences.gender,
            preferences.isNearMe,
            preferences.heightFrom,
            preferences.heightTo,
        )
        // Any result other than ApiResult.Success maps to LoadingState.ERROR, and the response
        // data is not read.
        return if (api.saveEncountersPrefs(dataPrefs) is ApiResult.Success) LoadingState.SUCCESS else LoadingState.ERROR
    }
}
