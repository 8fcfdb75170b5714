/*
 * Presenter for the account events screen: once the view is attached it subscribes to the view's
 * model, geo view model and comet stream, and turns each events state into a rendered list plus a
 * row of promo ads. Each events state passes through applyGeoRestrictions, which may wrap every
 * event and its profile in decorators that replace the location text, and then renderEvents hands
 * it to the ItemsBuilder and the view. Promo items are rebuilt by refreshList after every render,
 * group change and promo options load, from the current group, summary counters and VIP status.
 */
package ru.lorrevio.client.v3.mvp.event.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.asLiveData
import com.mamba.lite.R
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.event.AccountEventGroup
import ru.lorrevio.client.data.geo.GeoBlock
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvent
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventProfile
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.geo.IGeoViewModel
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenFeaturedPhotosShowcaseInteractor
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenGetUpShowcaseInteractor
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenPhotolineShowcaseInteractor
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsModel
import unnamed.AccountEventClickRouter
import unnamed.AccountEventGroupState
import unnamed.AccountEventsPresenter
import unnamed.AccountEventsView
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.repository_module.comet.CometLiveDataProvider
import unnamed.EventsPromoOptions
import unnamed.FeaturePhotos
import unnamed.ItemsBuilder
import unnamed.Logger
import unnamed.PhotolineRepository
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import ru.lorrevio.client.v2.view.promo.PromoFactory
import ru.lorrevio.client.v2.view.promo.MutablePromoItemsProvider.PromoInfo
import unnamed.ShowcaseParameters
import unnamed.VotingLimitDetails

class AccountEventsViewPresenter(
    view: AccountEventsView,
    private val accountGateway: AccountGateway,
    private val promoFactory: PromoFactory,
    private val cometLiveDataProvider: CometLiveDataProvider,
    private val accountEventClickRouter: AccountEventClickRouter,
    private val navigator: Navigator,
    private val openPhotolineShowcaseInteractor: OpenPhotolineShowcaseInteractor,
    private val openFeaturedPhotosShowcaseInteractor: OpenFeaturedPhotosShowcaseInteractor,
    private val openGetUpShowcaseInteractor: OpenGetUpShowcaseInteractor,
    private val photolineRepository: PhotolineRepository
) :
    BaseLifecyclePresenter<AccountEventsView>(view),
    AccountEventsPresenter {

    /**
     * Read from the view on every access, so the view must already hold its view model whenever
     * the presenter touches it.
     */
    private val model: AccountEventsModel
        get() = view.viewModel

    private val geoViewModel: IGeoViewModel
        get() = view.geoViewModel

    private val coubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.EVENTS)

    private lateinit var openShowcaseParameters: ShowcaseParameters

    /**
     * Falls back to ALL while the model has no selected group, so selectGroup(ALL) is a no-op
     * until a value is set.
     */
    private val selectedGroup: AccountEventGroup
        get() = model.selectedGroup.value ?: AccountEventGroup.ALL

    private val groupState = AccountEventGroupState()

    /**
     * Source the ItemsBuilder queries for promo data; both getters read the model's current promo
     * options, not the cached promoOptions field.
     */
    private val promoOptionsSource = object : ItemsBuilder.Source {
        override fun getPromoInfo(): PromoInfo? {
            return model.promoOptions.value?.advertising?.promoInfo
        }

        override fun getSourceType(): SourceType {
            return model.promoOptions.value?.advertising?.type ?: SourceType.UNDEFINED
        }

        @SuppressLint("SwitchIntDef")
        override fun createPromo(type: PromoType): IPromoAd? {
            // Every PromoType falls to the else branch, so this source creates no promo ad of its
            // own.
            return when (type) {
                else -> null
            }
        }
    }

    /**
     * Copy of the last value delivered by the promo options observer.
     */
    private var promoOptions: EventsPromoOptions.Options? = null
    private val eventsList = ItemsBuilder<IAccountEvent?>(promoOptionsSource)

    /**
     * All subscriptions are tied to the presenter lifecycle; onFirstAttach calls this once the
     * view is attached.
     */
    protected fun observeViewModel() {
        model.events.asLiveData().observe(lifecycle) {
            // The decor may still be null here, in which case the state is rendered without geo
            // changes.
            applyGeoRestrictions(it, geoViewModel.requestingDecor.value)
        }

        // When the decor changes, the first value of the events flow is re-rendered with it inside
        // the model's coroutine scope; if the flow ends without emitting, nothing is rendered.
        geoViewModel.requestingDecor.observe(lifecycle) { decor ->
            model.coroutineScope.launch {
                model.events.firstOrNull()?.let {
                    applyGeoRestrictions(it, decor)
                }
            }
        }

        model.promoOptions.observe(lifecycle) {
            promoOptions = it
            onPromoOptionsLoaded(it)
        }

        model.pendingAmount.observe(lifecycle) {
            // Zero means no pending amount; any other value opens the amount screen.
            if (it != 0.0)
                navigator.openAmountScreen(view, it)
        }

        model.eventSummary.observe(lifecycle) {
            // Counters are updated only when a summary exists; a null summary leaves them as they
            // are.
            if (it != null) {
                model.updateCounters(it.getUnread(), it.getTotal())
            }
        }

        // Pushed comet account events are only forwarded to the model.
        cometLiveDataProvider.accountEvents().observe(lifecycle) {
            model.onCometEvent(it)
        }
    }

    // While geo is blocked, the profile location is replaced with a placeholder text
    private fun applyGeoRestrictions(state: AccountEventsModel.EventsState, decor: IGeoViewModel.RequestingDecor?) {
        var updatedState = state
        val distanceUnknown = view.getString(R.string.geo_restrictions_distance_unknown)
        // Only HIDE_GEO and HIDE_AND_REQUEST alter the state; a null decor or any other block
        // renders it unchanged. Example: an online profile shows the unknown-distance text alone,
        // while an offline female profile shows that text, a period and a space, then the female
        // "was recently" string.
        when (decor?.geoBlock) {
            GeoBlock.HIDE_GEO,
            GeoBlock.HIDE_AND_REQUEST -> {
                updatedState = state.copy(
                    eventList = state.eventList.map {
                        AccountEventGeoBlockDecor(
                            source = it,
                            profile = EventProfileGeoBlockDecor(
                                source = it.profile,
                                locationName = when {
                                    it.profile.isOnline == true -> distanceUnknown
                                    else -> "${distanceUnknown}. ${view.getString(
                                        if (it.profile.gender == Gender.FEMALE) {
                                            R.string.geo_restrictions_f_was_recently
                                        } else {
                                            R.string.geo_restrictions_m_was_recently
                                        }
                                    )}"
                                }
                            )
                        )
                    }
                )
            }

            else -> {
            }
        }
        renderEvents(updatedState)
    }

    /**
     * Synchronized on the presenter so that renders from the lifecycle observers and from the
     * coroutine launched on decor changes never interleave their updates to eventsList.
     */
    @Synchronized
    private fun renderEvents(events: AccountEventsModel.EventsState?) {
        // A null state is ignored and nothing is shown.
        events?.let {
            Logger.debug(this, "New events count=${it.eventList.size} canLoadMore=${it.canLoadMore}")
            eventsList.setEvents(it.eventList)
            view.showEvents(eventsList.items, it.canLoadMore, it.isLoading, it.error)
            // Promos are rebuilt after each render so that the VIP counter follows the latest
            // summary.
            refreshList()
        }
    }

    override fun openPhotolineShowcase() {
        // The three showcase openers share this field, and each assigns it before opening, so it
        // holds the parameters of the last opened showcase.
        openShowcaseParameters = ShowcaseParameters(
            coubstatFromEvent,
            SalesCaller.EVENTS_PROMO_PHOTOLINE
        )
        openPhotolineShowcaseInteractor.open(
            lifecycle, view, openShowcaseParameters
        )
    }

    override fun openFeaturedPhotosShowcase() {
        openShowcaseParameters = ShowcaseParameters(
            coubstatFromEvent, SalesCaller.EVENTS_PROMO_FEACHEDPHOTO
        )
        openFeaturedPhotosShowcaseInteractor.open(
            lifecycle, view, openShowcaseParameters
        )
    }

    override fun openGetUpShowcase() {
        openShowcaseParameters = ShowcaseParameters(
            coubstatFromEvent, SalesCaller.EVENTS_PROMO_MAKETOP
        )
        openGetUpShowcaseInteractor.open(
            lifecycle, view, openShowcaseParameters
        )
    }

    /**
     * The promo value is passed on as the selected interval of the VIP showcase.
     */
    override fun openPromo(promo: Int, promoAutoscroll: Boolean) {
        navigator.openVipShowcase(
            navigationStartPoint = view,
            selectedInterval = promo,
            coubstatFromEvent = coubstatFromEvent,
            screenName = "Hitlist",
            caller = SalesCaller.EVENTS_PROMO_VIP,
            promoAutoscroll = promoAutoscroll
        )
    }

    /**
     * Order is fixed: GetUp always first, photoline only while the repository is enabled, VIP only
     * for accounts without VIP, featured photos always last. Example: a VIP account with photoline
     * disabled gets exactly two items, GetUp and featured photos.
     */
    private fun buildItems(promoOptions: EventsPromoOptions.Options?): List<IPromoAd> {
        val items = mutableListOf<IPromoAd>()

        items.add(promoFactory.createGetUpPromo())

        if (photolineRepository.isEnabled())
            items.add(promoFactory.createPhotolinePromo())

        val eventSummaryCounters =
            model.eventSummary
                .value
                ?.total

        // The counter passed follows the selected group; with no summary the count is 0. Example:
        // group LIKES with a likes total of 5 passes 5.
        if (!accountGateway.hasVip)
            items.add(
                promoFactory.createVipPromo(
                    selectedGroup,
                    when (selectedGroup) {
                        AccountEventGroup.ALL -> eventSummaryCounters?.all
                        AccountEventGroup.VISITS -> eventSummaryCounters?.visits
                        AccountEventGroup.LIKES -> eventSummaryCounters?.likes
                        AccountEventGroup.FAVORITES -> eventSummaryCounters?.favourites
                    } ?: 0,
                    view.context
                )
            )

        // Without loaded options the featured photos promo is built from zeros and an empty list.
        val featuredPhotos = promoOptions?.featuredPhotos ?: FeaturePhotos(0, 0, emptyList())
        items.add(
            promoFactory.createFeaturedPhotosPromo(
                must = featuredPhotos.must,
                canBe = featuredPhotos.canBe,
                current = featuredPhotos.current
            )
        )

        return items
    }

    override fun onEventClick(
        accountEvent: IAccountEvent,
        accountEventsDetails: VotingLimitDetails?
    ) {
        // A new CoubstatFromEvent is created for each click instead of reusing the presenter's
        // field.
        accountEventClickRouter.route(
            navigationStartPoint = view,
            event = accountEvent,
            votingLimitDetails = accountEventsDetails,
            coubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.EVENTS)
        )
    }

    override fun onFirstAttach() {
        // If the view is not attached at first attach, no subscriptions are made at all.
        if (isViewAttached())
            observeViewModel()
    }

    override fun selectGroup(group: AccountEventGroup) {
        // Reselecting the current group does nothing. The group state is applied to the builder
        // before the model switches, so the items refreshed afterwards already reflect the new
        // group.
        if (group == selectedGroup) return
        groupState.setGroup(group)
        eventsList.setGroupState(groupState)
        this.model.selectGroup(group)
        refreshList()
    }

    private fun onPromoOptionsLoaded(it: EventsPromoOptions.Options?) {
        Logger.debug(this, "Promo options loaded. $it")
        // The group state is reapplied from the current selection so that the reset list matches
        // the newly loaded options.
        groupState.setGroup(selectedGroup)
        eventsList.setGroupState(groupState)
        view.resetEvents(eventsList.items)
        refreshList()
    }

    private fun refreshList() {
        view.showPromos(buildItems(model.promoOptions.value), model.promoOptions.value?.featuredPhotos)
    }

    /**
     * Wraps a profile, delegating every IAccountEventProfile member to source except locationName,
     * which carries the geo placeholder text.
     */
    private class EventProfileGeoBlockDecor(
        private val source: IAccountEventProfile,
        override val locationName: String
    ) : IAccountEventProfile by source {
        /**
         * Two wrappers are equal when they wrap equal profiles with the same text, so re-rendering
         * the same data yields equal items.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventProfileGeoBlockDecor) return false

            if (source != other.source) return false
            if (locationName != other.locationName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = source.hashCode()
            // Combines both fields with the usual multiplier of 31, consistent with equals.
            result = 31 * result + locationName.hashCode()
            return result
        }

        override fun toString(): String {
            return "EventProfileGeoBlockDecor(source=$source, locationName=$locationName)"
        }
    }

    /**
     * Wraps an event, delegating everything to source except profile, which holds the
     * geo-decorated profile.
     */
    private class AccountEventGeoBlockDecor(
        private val source: IAccountEvent,
        override val profile: IAccountEventProfile
    ) : IAccountEvent by source {
        /**
         * Equality compares the wrapped event and the decorated profile, mirroring the profile
         * wrapper.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccountEventGeoBlockDecor) return false

            if (source != other.source) return false
            if (profile != other.profile) return false

            return true
        }

        override fun hashCode(): Int {
            var result = source.hashCode()
            result = 31 * result + profile.hashCode()
            return result
        }

        override fun toString(): String {
            return "AccountEventGeoBlockDecor(source=$source, profile=$profile)"
        }
    }
}
