/*
 * Declares the own-account screen model as pairs of actions and observable sources: the load and
 * refresh calls sit beside getters that return LiveData or StateFlowBool, and the two update calls
 * take a balance or a VIP flag from the caller. initialize takes a nullable Bundle, so callers may
 * pass no arguments at all.
 */
package ru.lorrevio.client.v3.mvp.account.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatus
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.account.AccountFragment
import unnamed.StateFlowBool
import unnamed.UserIdentity

/**
 * The own-account screen's model as the account screen and its presenter see it; AccountViewModel
 * implements it.
 */
interface AccountContract {

    fun initialize(arguments: Bundle?)

    fun onDatingFieldsUpdated(fields: List<DatingField>)

    fun loadAccount()

    fun loadPhotos()

    fun loadTravels()

    fun refreshPromos()

    /**
     * Notice, redirection and loading state come as StateFlowBool, while most other getters here
     * return LiveData, so observers of these three use a different source type.
     */
    fun getNoticeLive(): StateFlowBool<INotice>

    fun loadNotice(noticeId: String, showInApp: Boolean)

    fun getBalanceLive(): LiveData<Float>

    fun updateAccountBalance(balance: Float)

    fun getHasVipLive(): LiveData<Boolean>

    fun updateAccountVipStatus(hasVip: Boolean)

    fun getAccountPhotosLive(): LiveData<IAccountPhotos?>

    fun getPremiumServicesLive(): LiveData<List<PremiumService>>

    /**
     * Returns a plain value rather than an observable source, so callers get the status as it is
     * at the moment of the call.
     */
    fun getMtsFinancialStatus(): MtsFinancialStatus

    fun refreshMtsFinancialStatus()

    fun getDatingFieldsLive(): LiveData<List<DatingField>>

    fun getPromosLive(): LiveData<List<PromoType>>

    fun getVisitedCountriesLive(): LiveData<IVisitedCountries?>

    fun getRedirectionEssenceLive(): StateFlowBool<AccountFragment.RedirectionEssence?>

    fun getRedirectionPhotoId(): Long?

    fun clearRedirection()

    fun getLoadingStateLive(): StateFlowBool<LoadingState>

    /**
     * The user is offered both as a raw Long id and as a UserIdentity.
     */
    fun getUserId(): Long

    fun getUserIdentity(): UserIdentity

    fun getNavigator(): NoDataEventLiveData

    /**
     * Fires when the dating-goals field should be pointed out; the screen shows its tooltip on the
     * next field list update.
     */
    fun getDatingGoalsEvent(): NoDataEventLiveData

    fun getSharingParams(): SharingContent
}
