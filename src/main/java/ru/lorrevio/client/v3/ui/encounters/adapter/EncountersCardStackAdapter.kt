/*
 * Backs a RecyclerView card stack that mixes photo, profile, intro, ad, notice, tutorial and promo
 * cards, all held in one EncounterCards value. A new list from updateCards goes to ListUpdater,
 * which uses HolderUpdateCallback to read the current EncounterCards, build a CardsDiffCallback
 * against the new one and store the result in cards. getItemViewType asks EncounterCards for an
 * integer, and onCreateViewHolder turns it into a binding and holder, giving each holder the
 * CardStackListener or the PhotoCardListener. sourceType is taken from the latest list that has an
 * ad card and is read only when an ad holder is created, so it must be set before that view type
 * is inflated.
 */
package ru.lorrevio.client.v3.ui.encounters.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v3.ui.encounters.adapter.holder.PhotoCardViewHolder
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ActionType
import ru.lorrevio.client.v3.ui.encounters.adapter.item.AdCardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.EncounterItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.PhotoCardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.TutorialCardItem
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import unnamed.AdCardHolder
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory
import unnamed.CardsDiffCallback
import unnamed.EncounterCards
import unnamed.IntroCardHolder
import unnamed.Notice
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.databinding.NoticeCardBinding
import unnamed.NoticeCardHolder
import ru.lorrevio.client.databinding.PhotoCardBinding
import ru.lorrevio.client.v3.mvp.common.model.card_stack.CardPhotoSelection
import ru.lorrevio.client.databinding.ProfileCardBinding
import unnamed.ProfileCardHolder
import ru.lorrevio.client.databinding.PromoCardBinding
import unnamed.PromoCardHolder
import ru.lorrevio.client.data.promo.IPromotionRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.TutorialCardBinding
import unnamed.TutorialCardHolder
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor

class EncountersCardStackAdapter(
        val context: Context,
        val scopes: Scopes,
        val accountGateway: AccountGateway,
        val noticeActionExecutorFactory: NoticeActionExecutorFactory,
        val uniNoticeUrlInteractor: UniNoticeUrlInteractor,
        val navigationStartPoint: NavigationStartPoint,
        val adsNativeUiFactory: AdsNativeUiFactory,
        val photoCardListener: PhotoCardListener,
        val photoSelection: CardPhotoSelection,
        val listener: CardStackListener,
        onUpdated: () -> Unit,
        val promoRepo: IPromotionRepository
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Read only when an ad holder is created, so a size set later does not reach ad holders that
     * already exist; both start at 0.
     */
    var cardWidth = 0
    var cardHeight = 0

    /**
     * Replaced only by HolderUpdateCallback.applyHolder, which ListUpdater drives; it starts with
     * an empty list.
     */
    private var cards: EncounterCards = EncounterCards(emptyList())
    /**
     * Changed only when an incoming list holds an AdCardItem; a list without one keeps the
     * previous value, and an ad item with no source type resets it to UNDEFINED.
     */
    private var sourceType = SourceType.UNDEFINED

    private val listUpdater = ListUpdater(scopes, this, HolderUpdateCallback(), onUpdated)

    /**
     * One object covers all four roles, so the same listener can go to every non-photo holder's
     * setListener and to the photo holder's setStateListener.
     */
    interface CardStackListener : ActionListener, TutorialListener, CardExpandListener, NoticeListener

    interface NoticeListener {
        fun onNotice(notice: Notice)
    }

    interface ActionListener {
        fun onAction(action: ActionType)
    }

    interface TutorialListener {
        fun onTutorialClick(item: TutorialCardItem)
    }

    interface CardExpandListener {
        fun onExpandChanged(isExpanded: Boolean)
        fun onMovedToNext(movedToNext : Boolean?)
    }

    /**
     * Returns null instead of calling get for any position that EncounterCards.hasItem rejects,
     * for example a stale position after the stack has shrunk.
     */
    fun getCardItem(position: Int): EncounterItem? {
        return if (cards.hasItem(position)) {
            cards.get(position)
        } else {
            null
        }
    }

    /**
     * sourceType changes here at once, but cards changes only when ListUpdater runs the scheduled
     * transformation, so until then getCardItem and the item count still reflect the old list.
     */
    fun updateCards(cards: List<EncounterItem>) {
        cards.firstOrNull { it is AdCardItem }?.let {
            sourceType = (it as? AdCardItem)?.sourceType ?: SourceType.UNDEFINED
        }

        listUpdater.scheduleUpdate { holder -> holder.withCards(cards) }
    }

    override fun getItemCount() = cards.count()

    override fun getItemViewType(position: Int) = cards.getViewType(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder type takes the same EncounterItem through its own bind; a holder of any
        // other type gets nothing bound.
        cards.get(position).let { adapterData ->
            when (holder) {
                is AdCardHolder -> holder.bind(adapterData)
                is ProfileCardHolder -> {
                    holder.bind(adapterData)
                }
                is PhotoCardViewHolder -> {
                    holder.bind(adapterData)
                }
                is IntroCardHolder -> {
                    holder.bind(adapterData)
                }
                is NoticeCardHolder -> {
                    holder.bind(adapterData)
                }
                is TutorialCardHolder -> holder.bind(adapterData)
                is PromoCardHolder -> {
                    holder.bind(adapterData)
                }
                else -> {
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The numbers come from EncounterCards.getViewType. Type 3 reuses ProfileCardBinding but
        // with an IntroCardHolder, and any unmatched value, for example 5, takes the else branch
        // and becomes a PhotoCardViewHolder.
        return when (viewType) {
            2 -> {
                ProfileCardBinding.inflate(inflater, parent, false).let {
                    val vh = ProfileCardHolder(it)
                    vh.setListener(listener)
                    vh
                }
            }
            3 -> {
                ProfileCardBinding.inflate(inflater, parent, false).let {
                    val holder = IntroCardHolder(it)
                    holder.setListener(listener)
                    holder
                }
            }
            4 -> {
                // The ad view is built with whatever sourceType the last updateCards call set,
                // together with the ENCOUNTERS placement.
                val adView = adsNativeUiFactory.createAdView(parent, sourceType, PlacementType.ENCOUNTERS)
                AdCardHolder(adView, adsNativeUiFactory, cardWidth, cardHeight)
            }
            6 -> {
                val binding = NoticeCardBinding.inflate(inflater, parent, false)
                val holder = NoticeCardHolder(binding, navigationStartPoint, uniNoticeUrlInteractor, noticeActionExecutorFactory)
                holder.setListener(listener)
                holder
            }
            1 -> {
                val binding = TutorialCardBinding.inflate(inflater, parent, false)
                val holder = TutorialCardHolder(binding)
                holder.setListener(listener)
                holder
            }
            7 -> {
                // The promo id is read from the repository once, when the holder is created, so a
                // recycled promo holder keeps the id it was built with.
                PromoCardBinding.inflate(inflater, parent, false).let { item ->
                    PromoCardHolder(item, promoRepo.getPromoId()).also {
                        it.setListener(listener)
                    }
                }
            }
            else -> {
                val binding = PhotoCardBinding.inflate(inflater, parent, false)
                // Photo cards get photoCardListener for card actions, and on the next lines the
                // combined CardStackListener as their state listener.
                val vh = PhotoCardViewHolder(
                        binding,
                        accountGateway,
                        photoSelection,
                        false,
                        listener = photoCardListener
                )
                vh.setStateListener(listener)
                vh
            }
        }
    }

    /**
     * Given only to photo card holders; the other card types report through CardStackListener.
     */
    interface PhotoCardListener {
        fun onCardLike(cardItem: PhotoCardItem)
        fun onCardDislike(cardItem: PhotoCardItem)
        fun onCardsEmpty()
        fun onCardFavorite(cardItem: PhotoCardItem)
        fun onCardReport(cardItem: PhotoCardItem)
        fun onCardMessage(cardItem: PhotoCardItem)
        fun onCardProfile(cardItem: PhotoCardItem)
    }

    /**
     * Inner class so that ListUpdater can read and replace the adapter's private cards through it.
     */
    inner class HolderUpdateCallback : ListUpdater.Callback<EncounterCards> {

        override fun getCurrentHolder(): EncounterCards = cards

        override fun applyHolder(newHolder: EncounterCards) {
            cards = newHolder
        }

        override fun createDiffCallback(oldHolder: EncounterCards, newHolder: EncounterCards): DiffUtil.Callback {
            return CardsDiffCallback(newHolder, oldHolder)
        }
    }
}
