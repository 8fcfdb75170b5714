/*
 * Shows a stack of StackCards in a RecyclerView and picks a holder for each row from the view type
 * that CardsItemProvider reports. setCards wraps the new list in a provider and computes the diff
 * in a coroutine. The provider is swapped in only if no later setCards call has started, and the
 * swap and dispatchUpdatesTo happen together on the main dispatcher. getItemCount, getItemViewType
 * and onBindViewHolder all read that one provider. The click listener is handed unchanged to each
 * ContactRequestViewHolder the adapter creates.
 */
package ru.lorrevio.client.v3.ui.contacts.request.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.V2EncountersTipsCardBinding
import ru.lorrevio.client.databinding.V3ContactRequestCardBinding
import ru.lorrevio.client.databinding.V3ErrorNoCardsErrorBinding
import ru.lorrevio.client.v3.mvp.common.model.card_stack.CardPhotoSelection
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.ui.contacts.request.adapter.card.ContactRequestCard
import ru.lorrevio.client.v3.ui.contacts.request.adapter.holder.ContactRequestViewHolder
import ru.lorrevio.client.v3.ui.contacts.request.adapter.holder.ErrorCardEmptyResultViewHolder
import ru.lorrevio.client.v3.ui.contacts.request.adapter.holder.ErrorCardViewHolder

/**
 * Adapter of the contact requests card stack. A new list of cards is diffed on the default
 * dispatcher and applied on the main one; [onCardsUpdated] runs after each applied list.
 */
class ContactRequestCardStackAdapter(
    private val context: Context,
    private val scopes: Scopes,
    private val photoSelection: CardPhotoSelection,
    private val photoClicksListener: PhotoCardClickListener,
    private val onCardsUpdated: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter calls none of these methods itself; it only passes the listener into each
     * ContactRequestViewHolder it creates.
     */
    interface PhotoCardClickListener {
        fun onApproveClick(card: ContactRequestCard)
        fun onDeclineClick(card: ContactRequestCard)
        fun onExpandChanged(isExpanded: Boolean)
        fun onProfileClick(cardItem: ContactRequestCard)
    }

    /**
     * Every RecyclerView callback reads this provider. It is replaced only inside setCards, right
     * before the diff is dispatched, so counts and bound items always match the last applied diff.
     */
    private var cards = CardsItemProvider(emptyList())

    /**
     * Counts setCards calls. Suppose calls 1 and 2 come quickly and call 1's diff finishes after
     * call 2 has raised this to 2: its generation is 1, not 2, so its result is dropped.
     */
    private var cardsGeneration = 0

    /**
     * Null when the position is outside the current cards.
     */
    fun getCard(position: Int): StackCard? =
        if (position in 0 until cards.getItemCount()) cards.getItem(position) else null

    fun setCards(newCards: List<StackCard>) {
        val newProvider = CardsItemProvider(newCards)
        val oldProvider = cards
        // The pre-increment gives each call its own number, and the coroutine compares against it
        // later.
        val generation = ++cardsGeneration
        scopes.defaultScope.launch {
            // Any earlier pending result is dropped once this call has started, so oldProvider is
            // still the shown provider if this diff is applied.
            val diff = DiffUtil.calculateDiff(DiffCallback(newProvider, oldProvider))
            withContext(scopes.mainDispatcher) {
                // A stale diff is discarded whole: the cards are not swapped, nothing is
                // dispatched and onCardsUpdated is not called.
                if (generation != cardsGeneration) return@withContext
                // This must be set before dispatching, because the update notifications make
                // RecyclerView read the count and items from the new provider.
                cards = newProvider
                diff.dispatchUpdatesTo(this@ContactRequestCardStackAdapter)
                onCardsUpdated()
            }
        }
    }

    override fun getItemCount(): Int = cards.getItemCount()

    override fun getItemViewType(position: Int): Int = cards.getItemType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // An unknown view type gets a holder over a bare empty View. The empty result holder and
        // this fallback get no bind call below.
        return when (viewType) {
            CardsItemProvider.TYPE_CONTACT_REQUEST -> ContactRequestViewHolder(
                V3ContactRequestCardBinding.inflate(inflater, parent, false),
                photoSelection,
                photoClicksListener
            )
            CardsItemProvider.TYPE_ERROR -> ErrorCardViewHolder(V2EncountersTipsCardBinding.inflate(inflater, parent, false))
            CardsItemProvider.TYPE_EMPTY_RESULT -> ErrorCardEmptyResultViewHolder(
                V3ErrorNoCardsErrorBinding.inflate(inflater, parent, false)
            )
            else -> object : RecyclerView.ViewHolder(View(context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the request card and error card holders receive the card. The other holders show
        // only what they were inflated with.
        val card = cards.getItem(position)
        when (holder) {
            is ContactRequestViewHolder -> holder.bind(card)
            is ErrorCardViewHolder -> holder.bind(card)
        }
    }
}
