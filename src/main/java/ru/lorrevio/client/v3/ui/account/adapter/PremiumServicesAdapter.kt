/*
 * Shows a list of premium service cards in a RecyclerView, keeping the current contents in an
 * immutable ServiceList snapshot held in state. Callers never edit state directly: each public
 * update method hands the updater a function that turns the current snapshot into a new one.
 * HolderUpdateCallback gives the updater read and write access to state and a diff callback for
 * each old and new pair. Item class, and promo type for promos, decide a numeric view type that
 * onCreateViewHolder maps back to a holder class, which onBindViewHolder then feeds with the
 * matching model.
 */
package ru.lorrevio.client.v3.ui.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.model.api.graphql.account.CoinsService
import ru.lorrevio.client.model.api.graphql.account.GiftsService
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatusService
import ru.lorrevio.client.model.api.graphql.account.PhotoVerificationService
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.model.api.graphql.account.PromoService
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.api.graphql.account.ThisIsMeService
import ru.lorrevio.client.model.api.graphql.account.TravelService
import ru.lorrevio.client.model.api.graphql.account.VipService
import ru.lorrevio.client.v2.utils.ListUpdater
import unnamed.AstrostarPromoViewHolder
import unnamed.CoinsViewHolder
import unnamed.GiftsViewHolder
import unnamed.Logger
import unnamed.MtsFinancialStatusViewHolder
import unnamed.PhotoVerificationViewHolder
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.ItemAccountPremiumServiceBinding
import unnamed.TeamoNotPassedViewHolder
import unnamed.TeamoPassedViewHolder
import unnamed.ThisIsMeViewHolder
import unnamed.TravelViewHolder
import unnamed.ViberPromoViewHolder
import unnamed.VipViewHolder

class PremiumServicesAdapter(
    scopes: Scopes,
    private val serviceActionClickListener: (service: PremiumService) -> Unit,
    private val onUpdated: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built with this adapter and the onUpdated callback, and it reaches state only through
     * HolderUpdateCallback, so state and updater must stay in step.
     */
    private val updater: ListUpdater<ServiceList> = ListUpdater(scopes, this, HolderUpdateCallback(), onUpdated)

    /**
     * Starts empty, so getItemCount is 0 until the first scheduled update is applied.
     */
    private var state: ServiceList = ServiceList(emptyList())

    fun onAccountPromosChanged(promoTypes: List<PromoType>?) {
        // A null list leaves the current promos untouched. An empty list instead goes through
        // withPromos and removes every promo.
        if (promoTypes == null) return
        updater.scheduleUpdate {
            it.withPromos(promoTypes)
        }
    }

    fun onTravelsCountChanged(travels: IVisitedCountries) {
        updater.scheduleUpdate {
            it.withTravels(travels)
        }
    }

    /**
     * Replaces the whole snapshot, so promos and travel data from earlier updates are lost unless
     * newItems already contain them.
     */
    fun updateItems(newItems: List<PremiumService>) {
        updater.scheduleUpdate {
            ServiceList(newItems)
        }
    }

    override fun getItemCount(): Int {
        return state.getCount()
    }

    override fun getItemViewType(position: Int): Int {
        return state.getViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end are logged and skipped instead of reaching the list lookup.
        if (position >= itemCount) {
            Logger.e(this, "Failed to bind $holder with position $position. Index out of bounds, list size: ${itemCount}.")
            return
        }
        val model = state.getItem(position)

        // The casts rely on getViewType and onCreateViewHolder agreeing. A PlaceholderViewHolder
        // matches no branch and is left unbound.
        when (holder) {
            is PhotoVerificationViewHolder -> holder.bind(model as PhotoVerificationService)
            is VipViewHolder -> holder.bind(model as VipService)
            is CoinsViewHolder -> holder.bind(model as CoinsService)
            is GiftsViewHolder -> holder.bind(model as GiftsService)
            is TravelViewHolder -> holder.bind(model as TravelService)
            is ThisIsMeViewHolder -> holder.bind(model as ThisIsMeService)
            is AstrostarPromoViewHolder -> holder.bind(model as PromoService)
            is TeamoNotPassedViewHolder -> holder.bind(model as PromoService)
            is TeamoPassedViewHolder -> holder.bind(model as PromoService)
            is ViberPromoViewHolder -> holder.bind(model as PromoService)
            is MtsFinancialStatusViewHolder -> holder.bind(model as MtsFinancialStatusService)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAccountPremiumServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder shares the same ItemAccountPremiumServiceBinding layout, so the view type picks only the
        // binding logic, not the layout.
        return when (viewType) {
            // These numbers must match the ones returned by ServiceList.getViewType, or bind would
            // cast the model to the wrong class.
            0 -> PhotoVerificationViewHolder(binding, serviceActionClickListener)
            1 -> VipViewHolder(binding, serviceActionClickListener)
            2 -> CoinsViewHolder(binding, serviceActionClickListener)
            3 -> GiftsViewHolder(binding, serviceActionClickListener)
            4 -> ThisIsMeViewHolder(binding, serviceActionClickListener)
            5 -> TravelViewHolder(binding, serviceActionClickListener)
            6 -> AstrostarPromoViewHolder(binding, serviceActionClickListener)
            7 -> TeamoNotPassedViewHolder(binding, serviceActionClickListener)
            8 -> ViberPromoViewHolder(binding, serviceActionClickListener)
            9 -> TeamoPassedViewHolder(binding, serviceActionClickListener)
            10 -> MtsFinancialStatusViewHolder(binding, serviceActionClickListener)
            else -> {
                // Reached for view type -1, which getViewType gives to a promo outside the four
                // handled PromoType values. That row is shown as an empty View.
                Logger.e(this, "Failed to create ViewHolder, wrong item type.")
                PlaceholderViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Snapshot of the displayed services. The with methods build a new ServiceList and never
     * change this one.
     */
    class ServiceList(val services: List<PremiumService>) {

        fun getItem(position: Int): PremiumService {
            return services[position]
        }

        fun getViewType(position: Int): Int {
            return when (services[position]) {
                is PhotoVerificationService -> 0
                is VipService -> 1
                is CoinsService -> 2
                is GiftsService -> 3
                is ThisIsMeService -> 4
                is TravelService -> 5
                is PromoService -> {
                    // services[position] is a function call, so it gets no smart cast and is cast
                    // explicitly.
                    when ((services[position] as PromoService).promo) {
                        PromoType.ASTROSTAR -> 6
                        PromoType.TEAMO_NOT_PASSED -> 7
                        PromoType.VIBER -> 8
                        PromoType.TEAMO_PASSED -> 9
                        else -> -1
                    }
                }
                is MtsFinancialStatusService -> 10
            }
        }

        fun getCount(): Int {
            return services.size
        }

        /**
         * Old promos are dropped wherever they sat, and the new ones are added at the end in
         * promoTypes order. For example, [Vip, Promo(VIBER), Coins] with [ASTROSTAR] becomes [Vip,
         * Coins, Promo(ASTROSTAR)]. Repeated promo types give repeated rows.
         */
        fun withPromos(promoTypes: List<PromoType>): ServiceList {
            val nonPromo = services.filter { it !is PromoService }.toMutableList()
            // Promos are only appended when there are other services to show
            if (nonPromo.size > 0) {
                // Each PromoService is rebuilt from its type alone, so nothing else from an
                // earlier promo item carries over.
                val promos = promoTypes.map {
                    PromoService(
                            promo = it)
                }
                nonPromo.addAll(promos)
            }
            return ServiceList(nonPromo)
        }

        /**
         * Only the first TravelService is replaced, at the same index. If there is none, an
         * unchanged copy is returned.
         */
        fun withTravels(travels: IVisitedCountries): ServiceList {
            val services = services.toMutableList()
            val travelIndex = services.indexOfFirst { it is TravelService }
            if (travelIndex >= 0) {
                services[travelIndex] = TravelService(
                        visitedCountriesCount = travels.visitedCountriesCount,
                        visitedCountry = travels.countries)
            }
            return ServiceList(services)
        }
    }

    /**
     * Inner class, so it reads and writes the enclosing adapter's state.
     */
    inner class HolderUpdateCallback : ListUpdater.Callback<ServiceList> {

        override fun createDiffCallback(oldHolder: ServiceList, newHolder: ServiceList): ServiceListDiff {
            return ServiceListDiff(oldHolder, newHolder)
        }

        override fun getCurrentHolder(): ServiceList {
            return state
        }

        /**
         * Swaps in the whole new snapshot. getItemCount and getViewType read from it right away.
         */
        override fun applyHolder(newHolder: ServiceList) {
            state = newHolder
        }
    }

    /**
     * Has no bind method. It only gives RecyclerView a non-null holder for unknown view types.
     */
    class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
