/*
 * Drives a profile screen: it takes a profile id and place code from the screen's arguments, loads
 * that profile through the repository and publishes the outcome as a state flow. User actions
 * arrive through onEvent, which sends each event to a handler that changes the state, calls a
 * repository or interactor, or emits a one-shot side effect such as navigation, a dialog or
 * finishing the screen. initFromArguments should run before loadData so the request uses the right
 * id and place code. initFromArguments also registers forever observers on the complaint
 * interactor's events, and onCleared removes them.
 */
package ru.lorrevio.client.v3.mvp.profile

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.SearchController
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Int
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.ui.chat.ComplaintInteractor
import ru.lorrevio.client.v3.ui.chat.ContactInteractor

class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val accountGateway: AccountGateway,
    private val profileMapper: ProfileMapper,
    private val complaintInteractor: ComplaintInteractor,
    private val encountersRepository: EncountersRepository,
    private val canBlockInteractor: CanBlockInteractor,
    private val contactInteractor: ContactInteractor,
    private val noticeRepository: UniNoticeRepository,
    private val searchController: SearchController
) : BaseViewModel() {

    /**
     * Bundle extension properties for the profile id and place code, backed by BundleExtra
     * delegates. They are in scope only inside with(BundleOptions), as in initFromArguments, where
     * the elvis defaults apply if the bundle or a value is null.
     */
    object BundleOptions {
        var Bundle.anketaId by BundleExtra.Long()
        var Bundle.placeCode by BundleExtra.Int()
    }

    private val _state = MutableStateFlow<ProfileViewState>(ProfileViewState.Loading)
    val state: StateFlow<ProfileViewState> = _state.asStateFlow()

    /**
     * No replay and no extra buffer, so an effect emitted while nothing collects is dropped, and
     * emit suspends until the current collectors take it.
     */
    private val _sideEffectFlow = MutableSharedFlow<ProfileSideEffect>()
    val sideEffectFlow: SharedFlow<ProfileSideEffect> = _sideEffectFlow.asSharedFlow()

    /**
     * Starts as accountGateway.userId and keeps that value unless initFromArguments finds an id in
     * the bundle; only this class can set it.
     */
    var anketaId: Long = accountGateway.userId
        private set
    var placeCode: Int = PlaceCode.DIRECT.getPlaceCode()
        private set

    /**
     * The causes list itself is ignored; this always asks for the complaint dialog with -1L and
     * false, unlike onComplaintClick, which passes anketaId and the canBlock result.
     */
    private val complaintCausesObserver = Observer<IComplaintCausesList> {
        viewModelScope.launch {
            _sideEffectFlow.emit(ProfileSideEffect.ShowComplaintDialog(-1L, false))
        }
    }

    /**
     * When the interactor reports its ignored event, the screen is told to finish.
     */
    private val complaintReadyObserver = Observer<Unit> { viewModelScope.launch { _sideEffectFlow.emit(ProfileSideEffect.Finish) } }

    fun initFromArguments(arguments: Bundle?) {
        with(BundleOptions) {
            anketaId = arguments?.anketaId ?: accountGateway.userId
            placeCode = arguments?.placeCode ?: PlaceCode.DIRECT.getPlaceCode()
        }
        // observeForever is not bound to a lifecycle, so these observers stay registered until
        // onCleared removes them.
        complaintInteractor.getComplaintCausesEvent().observeForever(complaintCausesObserver)
        complaintInteractor.getIgnoredEvent().observeForever(complaintReadyObserver)
    }

    fun loadData() {
        viewModelScope.launch {
            // Loading goes out before the request, so a refresh or resume hides the current
            // content, including an inline notice, until the result arrives.
            _state.update { ProfileViewState.Loading }
            val result = profileRepository.getProfile(anketaId.toString(), placeCode)
            // A success with null data and a success with a deleted profile both become
            // DeletedOrNotFound; a failed or null result becomes Error.
            _state.update {
                when (result) {
                    is ApiResult.Success -> {
                        val profile = result.data
                        if (profile != null && !profile.publicProfile.deleted)
                            ProfileViewState.Data(profileMapper.mapProfile(profile))
                        else
                            ProfileViewState.DeletedOrNotFound
                    }
                    is ApiResult.Error, null -> ProfileViewState.Error
                }
            }
        }
    }

    /**
     * Every event goes to exactly one handler; SuperLike has an empty branch and changes nothing.
     */
    fun onEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.OpenChat -> onChatClick()
            is ProfileEvent.MoreClick -> onMoreClick()
            is ProfileEvent.SuperLike -> {
            }
            is ProfileEvent.PhotoClick -> onPhotoClick(event.photoId, event.userId)
            is ProfileEvent.ComplaintClick -> onComplaintClick()
            is ProfileEvent.ShareClick -> onShareClick()
            is ProfileEvent.ComplaintSelected -> onComplaintSelected(event.reason)
            is ProfileEvent.OpenSearchClick -> onOpenSearchClick()
            is ProfileEvent.Like -> onLike(event.photoId)
            is ProfileEvent.GiftBought -> onGiftBought()
            is ProfileEvent.CompatibilityClick -> onCompatibilityClick(event.userId, event.compatibilityPercent)
            is ProfileEvent.InlineNoticeReceived -> showNotice(event.inlineNotice)
            is ProfileEvent.BlockClick -> blockRecipient()
            is ProfileEvent.InlineNoticeButtonClicked -> onInlineNoticeButtonClicked(event.inlineNotice)
            is ProfileEvent.PendingSuperLike -> onPendingSuperLike(event.paymentUrl)
            is ProfileEvent.OnResume -> onResume()
            is ProfileEvent.SuccessfulSuperLike -> onSuccessfulSuperLike()
            is ProfileEvent.RefreshClick -> onRefreshClick()
            is ProfileEvent.TagClick -> onTagClick(event.id)
        }
    }

    fun onLike(photoId: Long) {
        val currentDataState = (_state.value as? ProfileViewState.Data)
        // Skips the request unless a profile is shown and its main photo is not yet liked, so a
        // second tap sends no second like.
        if (currentDataState == null || currentDataState.item.mainPhotoLiked) {
            return
        }

        viewModelScope.launch {
            val result = encountersRepository.likeProfilePhoto(photoId)
            when (result.type) {
                EncountersRepository.ResultType.SUCCESS -> {
                    // Writes a copy of the item captured before the request, with only
                    // mainPhotoLiked changed to true.
                    _state.update { ProfileViewState.Data(currentDataState.item.copy(mainPhotoLiked = true)) }
                }
                // Either limit error asks for a notice carrying result.voteLimit. The non-VIP
                // error maps to RATING_VOTING_LIMIT_EXCEEDED, and the reached-limit error maps to
                // the VIP notice. Any other result type is only logged.
                EncountersRepository.ResultType.ERROR_EXCEED_BY_NON_VIP -> {
                    showNoticeWithLimit(noticeId = NoticeId.RATING_VOTING_LIMIT_EXCEEDED, limit = result.voteLimit)
                }
                EncountersRepository.ResultType.ERROR_LIMIT_REACHED -> {
                    showNoticeWithLimit(noticeId = NoticeId.RATING_VOTING_VIP_LIMIT_EXCEEDED, limit = result.voteLimit)
                }
                else -> {
                    logDebug("Error while liking photo $photoId")
                }
            }
        }
    }

    /**
     * The canBlock answer for this profile decides what the more-actions sheet offers.
     */
    fun onMoreClick() {
        viewModelScope.launch {
            val result = canBlockInteractor.canBlock(anketaId)
            _sideEffectFlow.emit(ProfileSideEffect.OpenMoreActions(result))
        }
    }

    private fun onCompatibilityClick(userId: Long, compatibilityPercent: Int) {
        viewModelScope.launch {
            _sideEffectFlow.emit(ProfileSideEffect.OpenCompatibilityDialog(userId, compatibilityPercent))
        }
    }

    private fun onComplaintClick() {
        viewModelScope.launch {
            val result = canBlockInteractor.canBlock(anketaId)
            _sideEffectFlow.emit(ProfileSideEffect.ShowComplaintDialog(anketaId, result))
        }
    }

    fun onChatClick() {
        viewModelScope.launch {
            _sideEffectFlow.emit(ProfileSideEffect.OpenChat(anketaId))
        }
    }

    private fun onShareClick() {
        viewModelScope.launch {
            _sideEffectFlow.emit(ProfileSideEffect.OpenShareScreen(SharingContent.forProfile(anketaId, "")))
        }
    }

    @Deprecated("Does nothing")
    fun onComplaintSelected(type: Int) {
    }

    private fun onOpenSearchClick() {
        viewModelScope.launch {
            _sideEffectFlow.emit(ProfileSideEffect.OpenSearch)
        }
    }

    private fun onPhotoClick(photoId: Long, userId: Long) {
        viewModelScope.launch {
            _sideEffectFlow.emit(ProfileSideEffect.OpenPhotoViewer(photoId, userId))
        }
    }

    /**
     * After a gift purchase the screen opens the chat with this profile.
     */
    fun onGiftBought() {
        viewModelScope.launch {
            _sideEffectFlow.emit(ProfileSideEffect.OpenChat(anketaId))
        }
    }

    /**
     * Adds the tag as an interest to the search filter; no state change or side effect follows.
     */
    private fun onTagClick(tagId: Long) {
        viewModelScope.launch {
            searchController.addInterestToSearchFilter(tagId)
        }
    }

    /**
     * Replaces the whole state, so the profile data is gone from state until the next loadData.
     */
    fun showNotice(inlineNotice: NoticeFormInfo) {
        _state.update { ProfileViewState.InlineNotice(inlineNotice) }
    }

    private fun showNoticeWithLimit(noticeId: NoticeId, limit: Int?) {
        val id = noticeId.id
        // A notice is fetched only when both the notice id and the limit are present. For example,
        // a limit of 50 is sent as "data[limit]" to "50".
        if (id != null && limit != null) {
            noticeRepository.fetchNoticeIfNoTimeout(id, mapOf("data[limit]" to limit.toString()))
        }
    }

    /**
     * Updates the contact for this profile, then asks for the USER_ADDED_TO_IGNORE notice. The
     * callback emits Finish whatever Boolean it receives.
     */
    private fun blockRecipient() = viewModelScope.launch {
        contactInteractor.updateProfileContact(anketaId)
        noticeRepository.apply {
            val finish: suspend (Boolean) -> Unit = { _sideEffectFlow.emit(ProfileSideEffect.Finish) }
            fetchNoticeIfNoTimeout(NoticeId.USER_ADDED_TO_IGNORE, onResult = finish)
        }
    }

    fun onInlineNoticeButtonClicked(inlineNotice: NoticeFormInfo) {
        viewModelScope.launch {
            // Only these three notice ids close the screen; buttons on any other inline notice are
            // ignored here.
            if (
                inlineNotice.noticeId == NoticeId.PROFILE_IGNORED_YOU_NOTICE_ID.id ||
                inlineNotice.noticeId == NoticeId.PROFILE_BLOCKED_OR_DELETED_NOTICE_ID.id ||
                inlineNotice.noticeId == NoticeId.HIT_LIST_FIRST_LIMIT_EXCEEDED.id
            ) {
                _sideEffectFlow.emit(ProfileSideEffect.Finish)
            }
        }
    }

    private fun onPendingSuperLike(url: String) {
        // The OpenChat coroutine is launched before the OpenUrl one, so both the chat and the
        // payment URL are requested.
        onSuccessfulSuperLike()
        viewModelScope.launch {
            _sideEffectFlow.emit(ProfileSideEffect.OpenUrl(url))
        }
    }

    private fun onSuccessfulSuperLike() {
        viewModelScope.launch {
            _sideEffectFlow.emit(ProfileSideEffect.OpenChat(anketaId))
        }
    }

    /**
     * Reloads through loadData, so the screen shows Loading again before fresh data or an error.
     */
    fun onRefreshClick() {
        loadData()
    }

    /**
     * Every resume fetches the profile again.
     */
    private fun onResume() {
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the forever observers added in initFromArguments; while registered, they keep
        // this view model reachable from the interactor's events after it is cleared.
        complaintInteractor.getComplaintCausesEvent().removeObserver(complaintCausesObserver)
        complaintInteractor.getIgnoredEvent().removeObserver(complaintReadyObserver)
    }
}
