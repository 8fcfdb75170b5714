/*
 * Builds the card list for the contact-request stack and publishes it through cardsLiveData.
 * updateCards reads the lists held by requestsProvider, wraps pending requests as cards, runs them
 * through the injection strategies and puts processed requests ahead of them. Setting errorType
 * swaps the error strategy, so the change shows only on the next updateCards call.
 * requestsProvider must be filled before that call.
 */
package ru.lorrevio.client.v3.mvp.contacts.model.request.card

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.utils.logInfo
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.mvp.common.model.card_stack.injection.CardInjectionStrategy
import ru.lorrevio.client.v3.mvp.encounters.model.CardErrorType
import ru.lorrevio.client.v3.ui.contacts.request.adapter.card.ContactRequestCard

/**
 * Предоставляет инъекцию ошибок для Карточек запросов
 */
class ContactRequestCardsInjector @Inject constructor(
    private val accountGateway: IAccountGateway
) {
    val cardsLiveData = MutableLiveData<List<StackCard>>()

    /**
     * Starts as UNKNOWN, which injects nothing.
     */
    private var errorStrategy: ContactRequestErrorInjectionStrategy = ContactRequestErrorInjectionStrategy(CardErrorType.UNKNOWN)

    /**
     * A getter rather than a stored list, so each read picks up the strategy most recently set
     * through errorType.
     */
    val injectors: List<CardInjectionStrategy>
        get() = listOf(
            errorStrategy
        )

    val requestsProvider: ContactRequestsProvider =
        ContactRequestsProvider()

    var enabled: Boolean = true

    var errorType: CardErrorType
        get() = errorStrategy.errorType
        set(value) {
            errorStrategy = ContactRequestErrorInjectionStrategy(value)
        }

    /**
     * Each strategy gets the previous one's output, in list order, so later strategies see cards
     * that earlier ones added.
     */
    private fun injectCards(injectors: List<CardInjectionStrategy>, firstItemAbsPosition: Int, items: List<StackCard>): List<StackCard> {
        var list = items
        injectors.forEach { strategy ->
            val sizeBefore = list.size
            list = strategy.injectCards(firstItemAbsPosition, list)
            logInfo(this, "Inject ${list.size - sizeBefore} items by ${strategy.javaClass.simpleName}")
        }

        return list
    }

    fun updateCards() {
        logTrace(this, "UpdateCards")

        // With no pending requests, only the error card, if any, is published, and processed
        // requests are left out.
        if (requestsProvider.isPendingEmpty()) {
            cardsLiveData.value = errorStrategy.injectCards(0, emptyList())
        } else {
            // Processed cards sit before the pending ones, so the absolute position of the first
            // pending card equals their count.
            val offset = requestsProvider.count()

            val mappedRequests = requestsProvider.pendingRequests.map { ContactRequestCard(it) }
            val items = injectCards(injectors, offset, mappedRequests)

            // держим обработанные заявки в начале очереди
            val processed = requestsProvider.processedRequests.map { ContactRequestCard(it) }
            // Example: 2 processed and 3 pending with NO_RESULTS give P1, P2, R1, R2, R3, then the
            // error card.
            val result = mutableListOf<StackCard>()
            result.addAll(processed)
            result.addAll(items)

            logTrace(this, "Return to client ${result.size} cards as queue")
            // LiveData.setValue must be called on the main thread.
            cardsLiveData.value = result
        }
    }

    fun resetErrors() {
        errorType = CardErrorType.UNKNOWN
    }
}
