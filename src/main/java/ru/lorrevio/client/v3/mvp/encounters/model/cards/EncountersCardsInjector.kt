/*
 * Builds the encounters card queue and publishes it on a replaying shared flow. Each rebuild takes
 * one of three paths. When geo restrictions apply, it emits a geo-block card. When the provider is
 * absent or has no unvoted items, it emits an error card. Otherwise it emits the voted photo cards
 * followed by the unvoted ones after they pass through a chain of injection strategies. The
 * strategies take account and settings values when they are built and are rebuilt by the setters.
 * Nothing is emitted until invalidateRequest runs, either directly or from setGeoBlock or
 * resetCardsOnSettingChange.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.domain.social.advertising.IAdsSource
import ru.lorrevio.client.v2.utils.logInfoGroup
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.mvp.common.model.card_stack.injection.CardInjectionStrategy
import ru.lorrevio.client.v3.mvp.common.model.card_stack.injection.ErrorInjectionStrategy
import ru.lorrevio.client.v3.mvp.common.model.card_stack.injection.GeoBlockInjectionStrategy
import ru.lorrevio.client.v3.mvp.common.model.card_stack.injection.InlineNoticeInjectionStrategy
import ru.lorrevio.client.v3.mvp.common.model.card_stack.injection.PromoInjectionStrategy
import ru.lorrevio.client.v3.mvp.common.model.card_stack.injection.TipsInjectionStrategy
import ru.lorrevio.client.v3.mvp.common.model.card_stack.injection.TutorialInjectionStrategy
import ru.lorrevio.client.v3.mvp.encounters.model.CardErrorType
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.ui.encounters.adapter.item.CardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.PhotoCardItem

class EncountersCardsInjector @Inject constructor(
        private val appSettings: IAppSettingsGateway,
        private val accountGateway: IAccountGateway,
        private val promoCards: PromoCardsCache,
        private val voteCounter: EncountersVoteCounter,
        private val tipsCounter: PhotoTipsCounter,
        private val tutorialCounter: TutorialCounter) {

    /**
     * Source of voted and unvoted items; null is allowed and produces the error card on rebuild.
     */
    private var provider: EncountersProvider? = null

    // Injectors
    private var promoStrategy: PromoInjectionStrategy? = null
    private var tipsStrategy: TipsInjectionStrategy? = null
    private var tutorialStrategy: TutorialInjectionStrategy? = null
    private var showcaseEnabled: Boolean = false
    private var adSource: IAdsSource? = null

    /**
     * A replay of 1 hands each new collector the latest queue; emissions use tryEmit, which never
     * suspends and whose result is ignored.
     */
    internal val cardsFlow = MutableSharedFlow<List<CardItem>>(replay = 1)

    /**
     * Built with UNKNOWN here; setErrorType replaces it and reads the account gender again each
     * time.
     */
    private var errorStrategy = ErrorInjectionStrategy(
            CardErrorType.UNKNOWN,
            accountGateway.gender
    )
    private val inlineNoticeStrategy = InlineNoticeInjectionStrategy()
    /**
     * Starts unrestricted; any restriction set through setGeoBlock overrides every other card.
     */
    private var geoBlock: GeoRestrictionsCheckInteractor.Resolution = GeoRestrictionsCheckInteractor.Resolution.NoRestrictions

    var initialized = false

    // --- Public API ---

    init {
        // Runs after the property initializers, so accountGateway and the counters are already
        // set; resetErrorStrategy rebuilds the error strategy that was already initialized.
        updatePromoStrategy()
        updateTipsStrategy()
        updateTutorialStrategy()
        resetErrorStrategy()

        initialized = true
    }

    fun setProvider(provider: EncountersProvider?) {
        this.provider = provider
    }

    fun setGeoBlock(geoBlock: GeoRestrictionsCheckInteractor.Resolution) {
        // An equal resolution returns early, so there is no rebuild and no emission.
        if (this.geoBlock == geoBlock) {
            return
        }
        logTrace("Apply new geo block: $geoBlock")
        this.geoBlock = geoBlock
        invalidateRequest()
    }

    /**
     * Rebuilds the promo and tips strategies without emitting; the change shows only after the
     * next invalidateRequest.
     */
    fun setShowcaseEnabled(value: Boolean) {
        showcaseEnabled = value
        updatePromoStrategy()
        updateTipsStrategy()
    }

    fun setAdSourceValue(value: IAdsSource?) {
        this.adSource = value
        updatePromoStrategy()
    }

    /**
     * Changes the notice strategy in place; the queue reflects it only after the next rebuild.
     */
    fun addInlineNotice(notice: NoticeFormInfo) {
        inlineNoticeStrategy.addNotice(notice)
    }

    fun removeInlineNotice(notice: NoticeFormInfo) {
        inlineNoticeStrategy.removeNotice(notice)
    }

    /**
     * Swaps the strategy without emitting, so the new error card appears after the next rebuild.
     */
    fun setErrorType(errorType: CardErrorType) {
        errorStrategy = ErrorInjectionStrategy(
                errorType,
                accountGateway.gender
        )
    }

    fun resetErrorStrategy() {
        setErrorType(CardErrorType.UNKNOWN)
    }

    /**
     * Incognito and the photo feed the tips, so a setting change rebuilds them.
     */
    fun resetCardsOnSettingChange() {
        // The tips strategy reads isVipTrial and avatar once when it is built, so it is rebuilt
        // before the queue.
        updateTipsStrategy()
        invalidateRequest()
    }

    fun invalidateRequest() {
        logTraceGroup(Tag, "Invalidate request...")
        updateCards()
    }

    /**
     * Returns the same instance as cardsFlow.
     */
    fun getCardsFlow(): MutableSharedFlow<List<CardItem>> = cardsFlow

    /**
     * The tips strategy holds these same counter instances, so it sees the new counts without
     * being rebuilt.
     */
    fun onCardShown() {
        voteCounter.incrementVotes()
        tipsCounter.incrementSecondTipCount()
    }

    fun onVoteSkipped() {
        voteCounter.incrementSkips()
    }

    fun removeCard(cardItem: CardItem) {
        promoCards.removeCard(cardItem)
    }

    fun clearPromoCache() {
        promoCards.reset()
    }

    // --- Private utils ---

    private fun updateTipsStrategy() {
        tipsStrategy = TipsInjectionStrategy(
                voteCounter = voteCounter,
                incognitoIsOn = accountGateway.isVipTrial,
                noPhoto = accountGateway.avatar == null,
                photoTipsCounter = tipsCounter
        )
    }

    private fun updatePromoStrategy() {
        promoStrategy = PromoInjectionStrategy(
                promoCardsCache = promoCards,
                adsSource = adSource,
                needShowShowcase = showcaseEnabled
        )
    }

    private fun updateTutorialStrategy() {
        tutorialStrategy = TutorialInjectionStrategy(appSettings, tutorialCounter)
    }

    private fun updateCards() {
        logTraceGroup(Tag, "UpdateCards")

        val queue: List<CardItem>

        val provider = this.provider
        val geoBlock = this.geoBlock
        // Geo restrictions win over everything: the queue is only the geo-block strategy's output
        // for an empty list at position 0.
        if (geoBlock.hasRestrictions()) {
            queue = GeoBlockInjectionStrategy(geoBlock).injectCards(0, listOf()).map { it as CardItem }
            cardsFlow.tryEmit(queue)
            return
        }
        // With no provider or no unvoted items, the queue is only the error strategy's output for
        // an empty list, and voted items are not shown.
        if (provider == null || provider.isEmpty()) {
            // Анкет нет: отдаем карточку стратегии ошибки
            queue = errorStrategy.injectCards(0, listOf()).map { it as CardItem }
            cardsFlow.tryEmit(queue)
            logTrace("empty cards list")
            return
        }
        // Unvoted cards start right after the voted ones, so votedCount is their absolute starting
        // position; with 3 voted items, the first unvoted card sits at position 3.
        val votedCount = provider.votedCount()
        val cardsForInject = provider.unvotedItems.map { PhotoCardItem(it.photoId, it.profileItem) }

        // Promo cards join only when votedCount has reached totalCount: 5 voted out of 5 includes
        // promo, while 2 out of 5 skips it.
        val cards = injectCards(
                buildInjectors(votedCount >= provider.totalCount),
                votedCount,
                cardsForInject
        )
        // Voted cards are prepended unchanged and pass through no strategy, so injected cards
        // appear only among the unvoted ones.
        val localQueue = provider.votedItems.map { PhotoCardItem(it.photoId, it.profileItem) }
        queue = localQueue + cards
        logTraceGroup(Tag, "Return to client ${queue.size} cards as queue")
        logTraceGroup(Tag, "${localQueue.size} voted, ${cardsForInject.size} unvoted, ${cards.size} unvoted+injected")
        cardsFlow.tryEmit(queue)
    }

    private fun buildInjectors(hasNoNextPage: Boolean): List<CardInjectionStrategy> {
        // Order matters: each strategy receives the previous one's output, so later strategies see
        // cards that earlier ones inserted; null entries are dropped.
        return listOfNotNull(if (hasNoNextPage) promoStrategy else null,
                tipsStrategy,
                tutorialStrategy,
                errorStrategy,
                inlineNoticeStrategy)
    }

    /**
     * Folds the local cards through each strategy in turn and passes the same starting position to
     * all of them.
     */
    private fun injectCards(last: List<CardInjectionStrategy>, firstItemAbsPosition: Int, localCards: List<CardItem>): List<CardItem> {
        var result: List<StackCard> = localCards
        last.forEach {
            val size = result.size
            result = it.injectCards(firstItemAbsPosition, result)
            // After minus before, so this is the number of cards the strategy added.
            val originalSize = result.size - size
            logInfoGroup(Tag, "Inject $originalSize items by ${it::class.java.simpleName}")
        }
        // Each StackCard is cast back to CardItem; a strategy that returns another StackCard type
        // throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        return result.map { it as CardItem }
    }
}
