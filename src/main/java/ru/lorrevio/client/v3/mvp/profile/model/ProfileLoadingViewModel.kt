/*
 * Loads a single profile screen's data from several controllers and puts each result into its own
 * observable holder. loadProfile starts six independent requests without waiting on any of them,
 * and each callback updates only its own holder, so results arrive in any order. loadingState is
 * shared by the loaders, and the profileDataLoaded flag links loadProfile, applyArguments,
 * loadProfileData and loadPromos. applyArguments sets the target id and place code from a Bundle
 * and then starts the load, so it must run before the data is read.
 */
package ru.lorrevio.client.v3.mvp.profile.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.ICompatibleHoroscopeTarget
import ru.lorrevio.client.model.api.IHoroscopeRecipient
import ru.lorrevio.client.model.api.IHoroscopeSign
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatus
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent
import ru.lorrevio.client.model.api.graphql.profile.IEnemyProfile
import ru.lorrevio.client.model.api.graphql.profile.IProfilePromos
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v2.network.api.data.IInterestsList
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList
import ru.lorrevio.client.v2.network.api.data.IProfileGift
import ru.lorrevio.client.v2.network.api.data.IProfileGifts
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.AccountQlController
import ru.lorrevio.client.v3.domain.controller.GiftController
import ru.lorrevio.client.v3.domain.controller.HoroscopeController
import ru.lorrevio.client.v3.domain.controller.InterestsController
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.AlbumCallback
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.BundleProperty
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.HoroscopeCallback
import unnamed.Logger
import unnamed.ProfileCallback
import ru.lorrevio.client.v3.domain.controller.ProfileQlController
import unnamed.ProfileRoute
import unnamed.PromosCallback
import unnamed.ResultCallback
import unnamed.StateFlowBool
import unnamed.VipPresentCallback

class ProfileLoadingViewModel(
    private val profileQlController: ProfileQlController,
    private val accountQlController: AccountQlController,
    private val giftController: GiftController,
    private val interestsController: InterestsController,
    private val photoAlbumController: PhotoAlbumController,
    private val horoscopeController: HoroscopeController,
    private val noticeController: NoticeController,
    private val accountGateway: AccountGateway,
    private val accountRepository: AccountRepository
) : BaseViewModel(), ProfileLoadingContract {

    /**
     * Only a successful profile-data load sets SUCCESS, while an error from gifts, horoscope,
     * interests, photos or profile data sets FAIL. The final value therefore depends on which
     * callback arrives last.
     */
    enum class LoadingState {
        LOADING,
        SUCCESS,
        FAIL
    }

    companion object {
        private val TAG = ProfileLoadingViewModel::class.java.simpleName
    }

    /**
     * Starts as the current user's id. Every loader reads it when it is called, so it must be
     * changed before a load starts, as applyArguments does.
     */
    override var anketaId: Int = accountGateway.userId

    /**
     * Passed only to the profile-data request.
     */
    var placeCode: Int = PlaceCode.DIRECT.placeCode

    /**
     * Rebuilt from the current anketaId on every read, with an empty second argument.
     */
    val profileRoute: ProfileRoute
        get() = ProfileRoute.create(anketaId, "")

    val loadingState: StateFlowBool<LoadingState> = StateFlowBool()
    val giftsScrollTrigger: EventLiveData<Int> = EventLiveData()
    val notice: StateFlowBool<INotice> = StateFlowBool()
    override val enemyProfile: StateFlowBool<IEnemyProfile> = StateFlowBool()
    val profileGifts: StateFlowBool<List<IProfileGift>> = StateFlowBool()
    val vipPresent: StateFlowBool<IVipPresent> = StateFlowBool()
    val photoAlbums: StateFlowBool<IOmniAlbumList> = StateFlowBool()
    val interests: StateFlowBool<List<IInterest>> = StateFlowBool()
    val horoscopeSign: StateFlowBool<IHoroscopeSign> = StateFlowBool()
    override val coubstatFromEvent: CoubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.PROFILE)
    val visitedCountries: StateFlowBool<IVisitedCountries> = StateFlowBool()
    val profileLoaded: EventLiveData<Boolean> = EventLiveData()
    val promos: StateFlowBool<List<PromoType>> = StateFlowBool()
    /**
     * Dispatched with 0 only when gifts are reloaded through onRefreshRequested.
     */
    val giftsScrollPosition: EventLiveData<Int> = EventLiveData()
    /**
     * Dispatched with no payload by clearDisposables.
     */
    val disposables: NoDataEventLiveData = NoDataEventLiveData()

    /**
     * Set to true only by a successful profile-data load and reset to false by applyArguments. It
     * decides whether loadProfile shows LOADING and whether loadPromos makes a request.
     */
    private var profileDataLoaded: Boolean = false

    /**
     * True for every financial status other than UNAVAILABLE. It changes when the repository flow
     * emits, for example after refreshMtsTestAvailability.
     */
    val mtsTestAvailable: LiveData<Boolean> =
        accountRepository.mtsFinancialStatus
            .map { it != MtsFinancialStatus.UNAVAILABLE }
            .asLiveData()

    /**
     * LOADING is set only before the first successful profile-data load. A later reload leaves the
     * current state until a callback replaces it.
     */
    override fun loadProfile() {
        Logger.d(this, "Load profile with id: $anketaId.")
        if (!profileDataLoaded) {
            loadingState.update(LoadingState.LOADING)
        }
        loadProfileData()
        loadTravels()
        loadGifts()
        loadInterests()
        loadPhotos()
        loadHoroscope()
    }

    /**
     * Reloads only the core profile. Gifts, photos, interests, travels and the horoscope keep
     * their previous values.
     */
    override fun refreshProfile() {
        loadProfileData()
    }

    /**
     * Refreshes only gifts, with a scroll reset, and the VIP present. The core profile is not
     * reloaded.
     */
    override fun onRefreshRequested() {
        loadGifts(getScrollAfterRefresh = true)
        updateVipPresent()
    }

    /**
     * The request always uses the fixed arguments 100 and 0 for the current anketaId.
     */
    fun loadGifts(getScrollAfterRefresh: Boolean = false) {
        giftController.getGifts(anketaId, 100, 0,
            object : ResultCallback<IProfileGifts?> {
                override fun onSuccess(gifts: IProfileGifts?) {
                    Logger.d(TAG, "Gifts loaded")
                    // A null response or a null gifts list is passed through as null.
                    profileGifts.update(gifts?.gifts)
                    if (getScrollAfterRefresh) {
                        giftsScrollPosition.dispatch(0)
                    }
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    Logger.e(TAG, "Failed to load gifts")
                    loadingState.update(LoadingState.FAIL)
                }
            })
    }

    fun loadHoroscope() {
        horoscopeController.getHoroscope(anketaId, object : HoroscopeCallback {
            // Only the sign of the compatible horoscope is kept. The recipient and preview text
            // are ignored.
            override fun onSuccess(
                horoscopeRecipient: IHoroscopeRecipient?,
                horoscope: ICompatibleHoroscopeTarget?,
                previewText: String?
            ) {
                Logger.d(this, "Horoscope loaded")
                horoscopeSign.update(horoscope?.sign)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                Logger.d(this, "Failed to load horoscope")
                loadingState.update(LoadingState.FAIL)
            }
        })
    }

    fun loadInterests() {
        interestsController.loadUserInterests(anketaId, object : ResultCallback<IInterestsList?> {
            override fun onSuccess(response: IInterestsList?) {
                Logger.d(this, "Interests loaded")
                interests.update(response?.interests)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                Logger.d(this, "Failed to load interests")
                loadingState.update(LoadingState.FAIL)
            }
        })
    }

    /**
     * There are three outcomes: error sets FAIL, success publishes the data, and
     * blocked-or-deleted requests a notice. Every outcome dispatches profileLoaded.
     */
    fun loadProfileData() {
        profileQlController.getProfile(anketaId.toString(), placeCode, object : ProfileCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                loadingState.update(LoadingState.FAIL)
                profileLoaded.dispatch(false)
            }

            override fun onSuccess(profile: IEnemyProfile) {
                // The VIP present, profile and filtered promos are published before SUCCESS and
                // the profileLoaded event. The flag is set last.
                vipPresent.update(profile.vipPresent)
                enemyProfile.update(profile)
                promos.update(filterPromosByGender(profile.promos, profile.gender))
                loadingState.update(LoadingState.SUCCESS)
                profileLoaded.dispatch(true)
                profileDataLoaded = true
            }

            // loadingState is not changed here, so on a first load it stays LOADING. The notice is
            // fetched with a callback that discards its result, so the notice holder is not
            // updated by this path.
            override fun onBlockedOrDeleted() {
                loadBlockedOrDeletedNotice()
                profileLoaded.dispatch(false)
            }
        })
    }

    fun updateVipPresent() {
        Logger.d(this, "Update vip present...")
        profileQlController.getVipPresent(anketaId.toString(), object : VipPresentCallback {
            override fun onSuccess(present: IVipPresent?) {
                Logger.d(this, "On Vip Present Updated: $present")
                // Unlike the other loaders, this one publishes through postUpdate rather than
                // update.
                vipPresent.postUpdate(present)
            }

            // An empty result is only logged, and vipPresent keeps its previous value.
            override fun onSuccessEmpty() {
                Logger.e(this, "Failed to update Profile VIP Present")
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                Logger.e(this, "Failed to update Profile VIP Present: $processErrorInfo")
            }

        })
    }

    fun clearDisposables() {
        disposables.dispatch()
    }

    /**
     * If the Bundle or either key is missing, the values fall back to the current user's id and
     * DIRECT. The flag is reset, so the new load starts in LOADING.
     */
    fun applyArguments(arguments: Bundle?) {
        anketaId = with(BundleArguments) { arguments?.anketaId } ?: accountGateway.userId
        placeCode = with(BundleArguments) { arguments?.placeCode } ?: PlaceCode.DIRECT.placeCode
        profileDataLoaded = false
        loadProfile()
    }

    /**
     * anketaId is not passed, so the visited countries come from the account controller whatever
     * profile is shown. Errors are only logged and do not change loadingState.
     */
    fun loadTravels() {
        Logger.d(this, "Load my travels.")
        accountQlController.getVisitedCountries(object : ResultCallback<IVisitedCountries> {
            override fun onSuccess(data: IVisitedCountries) {
                Logger.d(this, "Travels successfully loaded.")
                visitedCountries.update(data)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                Logger.d(this, "Failed to load travels.")
            }
        })
    }

    // Astrostar and Teamo promos are dropped when the profile has the current user's gender
    private fun filterPromosByGender(promosList: List<PromoType>?, gender: Gender?): List<PromoType> {
        // Filtering applies only when the viewer's gender equals the profile's gender. For
        // example, [ASTROSTAR, TEAMO_PASSED, X] with equal genders becomes [X], and with different
        // genders it stays unchanged. ArrayList.remove drops only the first occurrence, so a
        // duplicated entry keeps its later copies. A null list gives an empty list in both
        // branches.
        val promos = if (accountGateway.gender == gender) {
            val tempList = ArrayList(promosList ?: emptyList())
            tempList.remove(PromoType.ASTROSTAR)
            tempList.remove(PromoType.TEAMO_COMPATIBILITY)
            tempList.remove(PromoType.TEAMO_NOT_PASSED)
            tempList.remove(PromoType.TEAMO_PASSED)
            tempList
        } else {
            promosList ?: emptyList()
        }
        return promos
    }


    /**
     * Requests albums with the fixed arguments 0 and 12. An empty result leaves photoAlbums
     * unchanged.
     */
    fun loadPhotos() {
        photoAlbumController.loadAlbums(anketaId, 0, 12, object : AlbumCallback {
            override fun onSuccessEmpty() {}

            override fun onSuccess(album: IOmniAlbumList) {
                Logger.d(this, "Photos loaded")
                photoAlbums.update(album)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                Logger.d(this, "Failed to load photos")
                loadingState.update(LoadingState.FAIL)
            }
        })
    }

    /**
     * Does nothing until the profile data has loaded once. The gender used for filtering comes
     * from the promos response itself, and errors are ignored.
     */
    override fun loadPromos() {
        if (profileDataLoaded) {
            profileQlController.getPromos(anketaId.toString(), object : PromosCallback {
                override fun onSuccess(profilePromos: IProfilePromos?) {
                    promos.update(filterPromosByGender(profilePromos?.promos, profilePromos?.gender))
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {

                }
            })
        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the view model is cleared. The result
     * reaches mtsTestAvailable only through the repository's status flow.
     */
    override fun refreshMtsTestAvailability() {
        viewModelScope.launch {
            accountRepository.refreshMtsFinancialStatus()
        }
    }

    /**
     * The loaded notice goes to a NoticeCallback whose handlers are empty.
     */
    private fun loadBlockedOrDeletedNotice() {
        noticeController.loadNotice(
            NoticeId.PROFILE_BLOCKED_OR_DELETED_NOTICE_ID.id,
            true,
            NoticeCallback()
        )
    }

    /**
     * Adds nullable Bundle extension properties backed by BundleProperty with null defaults. They
     * are read inside with(BundleArguments) in applyArguments.
     */
    object BundleArguments {
        var Bundle.anketaId: Int?
                by BundleProperty<Int?>(null, null)

        var Bundle.placeCode: Int?
                by BundleProperty<Int?>(null, null)
    }

    /**
     * Both outcomes are ignored.
     */
    private class NoticeCallback : ResultCallback<INotice> {
        override fun onSuccess(data: INotice) {
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
        }
    }
}
