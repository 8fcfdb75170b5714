/*
 * Backs the scrolling profile screen. It shows the main photo, info rows, gifts, photos,
 * interests, horoscope, travels, actions and promos, all read from one ProfileDataHolder. Each
 * public update method schedules a function on ListUpdater that maps the current holder to a new
 * one. ListUpdater then compares the old and new holders through ProfileDataDiffCallback and
 * stores the result back through the inner ProfileDataUpdater. Item count, view types and binding
 * all read that stored holder by position. onCreateViewHolder turns each integer view type into a
 * concrete holder and hands it the matching click callbacks.
 */
package ru.lorrevio.client.v3.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mamba.lite.R

import ru.lorrevio.client.model.api.IHoroscopeSign
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent
import ru.lorrevio.client.model.api.graphql.profile.IEnemyProfile
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList
import ru.lorrevio.client.v2.network.api.data.IProfileGift
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.profile.adapter.holder.ProfileGiftsViewHolder
import ru.lorrevio.client.v3.ui.profile.adapter.holder.ProfileMainPhotoViewHolder
import ru.lorrevio.client.v3.ui.profile.adapter.holder.PromosViewHolder

import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import unnamed.DatingFieldUiFactory
import ru.lorrevio.client.databinding.EmptyBinding
import ru.lorrevio.client.v3.ui.photoviewer.adapter.holder.EmptyViewHolder
import ru.lorrevio.client.databinding.HoroscopeBinding
import unnamed.HoroscopeViewHolder
import ru.lorrevio.client.databinding.ProfileInterestsBinding
import unnamed.InterestsViewHolder
import ru.lorrevio.client.databinding.MorePhotoBinding
import unnamed.MorePhotoViewHolder
import ru.lorrevio.client.databinding.ProfileActionsBinding
import unnamed.ProfileActionsViewHolder
import unnamed.ProfileDataDiffCallback
import ru.lorrevio.client.databinding.ProfileDatingBinding
import unnamed.ProfileDatingViewHolder
import ru.lorrevio.client.databinding.ProfileGiftsBinding
import ru.lorrevio.client.databinding.ProfileInfoBinding
import unnamed.ProfileInfoViewHolder
import unnamed.ProfileMainPhotoInfo
import ru.lorrevio.client.databinding.ItemProfileMainPhotoBinding
import ru.lorrevio.client.databinding.ProfilePhotoBinding
import unnamed.ProfilePhotoViewHolder
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.ProfilePromosBinding
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import ru.lorrevio.client.databinding.ItemProfileShareBinding
import unnamed.ShareFieldViewHolder
import ru.lorrevio.client.databinding.VisitedCountriesBinding
import unnamed.VisitedCountriesViewHolder

/**
 * Takes the screen's click and purchase callbacks and passes them to the view holders. No callback
 * is called by the adapter itself; onBuyGiftsClick is also handed to ProfileDatingViewHolder
 * during binding.
 */
class ProfileAdapter(
        private val context: Context,
        val scopes: Scopes,
        private val sessionSettingsGateway: SessionSettingsGateway,
        private val uiFactory: DatingFieldUiFactory,
        private val windowHeight: Int,
        private val userId: Int,
        private val appSettingsGateway: AppSettingsGateway,
        private val onBlinkClick: () -> Unit,
        private val onChatClick: () -> Unit,
        private val onGeoResolveClick: () -> Unit,
        private val onFavoritesClick: () -> Unit,
        private val onRemoveFromFavoritesClicked: () -> Unit,
        private val onBuyGiftsClick: (caller: SalesCaller) -> Unit,
        private val onHideGiftCommentClick: (Int) -> Unit,
        private val onBuyVipClick: () -> Unit,
        private val onPhotosClick: (Long) -> Unit,
        private val onInterestClick: (IInterest) -> Unit,
        private val onShareClick: () -> Unit,
        private val onProfileClick: (id: Int, placeCode: PlaceCode) -> Unit,
        private val onVerificationInfoClick: () -> Unit,
        private val onPromoClick: (PromoType) -> Unit,
        private val onReadyForAnimation: (View) -> Unit,
        private val onMtsTestClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One inflater built from the given context is shared by every view type in
     * onCreateViewHolder.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * ListUpdater is given this adapter and the inner callback, so the updates it computes are
     * both written into dataHolder and reported to this adapter.
     */
    private val listUpdater = ListUpdater(scopes, this, ProfileDataUpdater())
    /**
     * Holds everything the list shows. applyHolder replaces it as a whole, and every count, type
     * and bind call reads whichever instance is current.
     */
    var dataHolder = ProfileDataHolder()

    /**
     * The ready flag goes through the same scheduled path as data updates, so it is diffed like
     * any other change.
     */
    fun readyForShowInfo() = listUpdater.scheduleUpdate { dataHolder ->
        return@scheduleUpdate dataHolder.withReady(true)
    }

    /**
     * Every update method follows this shape: the lambda receives a holder from ListUpdater and
     * returns the holder to diff against it. The method itself does not touch dataHolder.
     */
    fun updateGiftsData(gifts: List<IProfileGift>) = listUpdater.scheduleUpdate { dataHolder ->
        return@scheduleUpdate dataHolder.withGifts(gifts)
    }

    /**
     * A null sign is passed on to withHoroscopeSign unchanged; onBindViewHolder skips the
     * horoscope row while the stored sign is null.
     */
    fun updateHoroscopeData(sign: IHoroscopeSign?) = listUpdater.scheduleUpdate { dataHolder ->
        return@scheduleUpdate dataHolder.withHoroscopeSign(sign)
    }

    /**
     * Null interests are forwarded as is; the interests row binds only when the stored list is
     * non-null.
     */
    fun updateInterestsData(interests: List<IInterest>?) = listUpdater.scheduleUpdate { dataHolder ->
        return@scheduleUpdate dataHolder.withInterests(interests)
    }

    fun updateMtsTestAvailability(mtsTestAvailable: Boolean) = listUpdater.scheduleUpdate { dataHolder ->
        return@scheduleUpdate dataHolder.withMtsTestAvailable(mtsTestAvailable)
    }

    fun updateMyTravelsData(countries: IVisitedCountries) = listUpdater.scheduleUpdate { dataHolder ->
        return@scheduleUpdate dataHolder.withTravelData(countries)
    }

    /**
     * The album may be null; photo rows bind only where getPhotoAt or morePhoto return a non-null
     * value.
     */
    fun updatePhotosData(omniAlbum: IOmniAlbumList?) = listUpdater.scheduleUpdate { dataHolder ->
        return@scheduleUpdate dataHolder.withOmniAlbum(omniAlbum)
    }

    /**
     * The profile and its dating fields change together in one step, so rows built from both
     * appear in a single diff.
     */
    fun updateProfileData(profile: IEnemyProfile, datingFields: List<DatingField>) = listUpdater.scheduleUpdate { dataHolder ->
        return@scheduleUpdate dataHolder.withProfile(profile, datingFields)
    }

    fun updateProfileMainPhotoData(profileMainPhoto: ProfileMainPhotoInfo) = listUpdater.scheduleUpdate { dataHolder ->
        return@scheduleUpdate dataHolder.withProfileMainPhoto(profileMainPhoto)
    }

    fun updateProfilePromosData(promos: List<PromoType>) = listUpdater.scheduleUpdate { dataHolder ->
        return@scheduleUpdate dataHolder.withProfilePromos(promos)
    }

    fun updateShowActionsData(show: Boolean) = listUpdater.scheduleUpdate { dataHolder ->
        return@scheduleUpdate dataHolder.withShowActionsBlock(show)
    }

    /**
     * A null present is stored as given and later passed straight to bindGifts.
     */
    fun updateVipPresentData(vipPresent: IVipPresent?) = listUpdater.scheduleUpdate { dataHolder ->
        return@scheduleUpdate dataHolder.withVipPresent(vipPresent)
    }

    /**
     * The count comes entirely from the holder, so it changes only when ListUpdater applies a new
     * holder.
     */
    override fun getItemCount() = dataHolder.itemCount

    /**
     * The holder's view type numbers must match the cases in onCreateViewHolder; any number
     * outside 1 to 13 yields a ProfileInfoViewHolder.
     */
    override fun getItemViewType(position: Int) = dataHolder.getItemViewType(position)

    /**
     * Dispatches on the holder's class rather than the view type. When the data a row needs is
     * null, nothing is bound, so a recycled holder keeps whatever it showed before.
     * EmptyViewHolder has no case and is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileInfoViewHolder -> {
                val profile = dataHolder.profile
                if (profile != null) {
                    // The dating field and both divider flags are looked up by adapter position,
                    // so the same holder class serves every info row.
                    val datingField = dataHolder.getDatingField(position)
                    val dividerShouldBeBefore = dataHolder.needsDividerBefore(position)
                    val dividerShouldBeAfter = dataHolder.needsDividerAfter(position)
                    holder.bind(datingField, dividerShouldBeBefore, dividerShouldBeAfter)
                }
            }
            is ProfileMainPhotoViewHolder -> {
                val profileMainPhoto = dataHolder.profileMainPhoto
                if (profileMainPhoto != null) {
                    // The main photo and the profile are bound separately, so either can be shown
                    // while the other is still null.
                    holder.bindMainPhoto(profileMainPhoto, windowHeight)
                }
                val profile = dataHolder.profile
                if (profile != null) {
                    // Info animation is played once per session and not for profiles that ignore the user
                    val animate = !sessionSettingsGateway.isInfoShown() && profile.isIgnoredByHim != true
                    holder.bind(profile, dataHolder.mainPhoto, windowHeight, animate)
                    // The info is marked shown only after an animated bind, so later binds in the
                    // session get false. For example, on the first bind isInfoShown is false and
                    // isIgnoredByHim is null, which gives true. Rebinding then gives false. A null
                    // isIgnoredByHim counts as not ignored.
                    if (animate) {
                        sessionSettingsGateway.markInfoShown()
                    }
                }
            }
            is ProfileDatingViewHolder -> {
                val profile = dataHolder.profile
                if (profile != null) {
                    // The dating row gets the gender and the gift-purchase callback at bind time,
                    // not at creation.
                    holder.bind(profile.gender, onBuyGiftsClick)
                }
            }
            is ProfileGiftsViewHolder -> {
                val profile = dataHolder.profile
                if (profile != null) {
                    val gifts = dataHolder.gifts
                    val vipPresent = dataHolder.vipPresent
                    // The gifts and the VIP present are passed without a null check; only the
                    // profile gates this row.
                    holder.bindGifts(gifts, vipPresent, profile.gender)
                }
            }
            is ProfilePhotoViewHolder -> {
                // The photo is chosen by position; a null result leaves the holder unbound.
                val photo = dataHolder.getPhotoAt(position)
                if (photo != null) {
                    holder.bind(photo, onPhotosClick)
                }
            }
            is MorePhotoViewHolder -> {
                val photo = dataHolder.morePhoto
                if (photo != null) {
                    // The last visible photo tile is bound with the count of photos not shown.
                    holder.bind(photo, dataHolder.remainingPhotoCount)
                }
            }
            is InterestsViewHolder -> {
                val interests = dataHolder.interests
                if (interests != null) {
                    holder.bind(interests)
                }
            }
            is HoroscopeViewHolder -> {
                val horoscopeSign = dataHolder.horoscopeSign
                if (horoscopeSign != null) {
                    val dividerShouldBeBefore = dataHolder.needsDividerBefore(position)
                    val dividerShouldBeAfter = dataHolder.needsDividerAfter(position)
                    holder.bind(horoscopeSign, dividerShouldBeBefore, dividerShouldBeAfter)
                }
            }
            is VisitedCountriesViewHolder -> {
                val profile = dataHolder.profile
                if (profile != null) {
                    // Countries come from the profile, falling back to an empty list when
                    // visitedCountries or its countries is null. travelData from the holder is
                    // passed alongside.
                    val travelLoc = profile.visitedCountries?.countries ?: emptyList()
                    holder.bind(travelLoc, dataHolder.travelData)
                }
            }
            is ProfileActionsViewHolder -> {
                val profile = dataHolder.profile
                if (profile != null) {
                    // The padding flag mirrors the holder's isShowActionsBlock value.
                    val hasPadding = dataHolder.isShowActionsBlock
                    holder.bind(profile, hasPadding)
                }
            }

            is ShareFieldViewHolder -> holder.bind()
            is PromosViewHolder -> {
                // Promos bind even without a profile; points become 0 when the profile or
                // teamoPoints is null.
                val promos = dataHolder.promos
                val points = dataHolder.profile?.teamoPoints ?: 0
                val showMts = dataHolder.isMtsTestAvailable
                holder.bindPromos(promos, points, showMts)
            }
        }
    }

    /**
     * The parameter named ordinal is the view type from getItemViewType. Each number builds a
     * fresh binding inflated into parent without attaching, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, ordinal: Int): RecyclerView.ViewHolder {
        return when (ordinal) {
            // The main photo holder receives most of the navigation and purchase callbacks,
            // because its layout carries its own action buttons.
            1 ->
                ProfileMainPhotoViewHolder(ItemProfileMainPhotoBinding.inflate(inflater, parent, false),
                        uiFactory, onBlinkClick, onChatClick, onGeoResolveClick, onFavoritesClick,
                        onRemoveFromFavoritesClicked,
                        onPhotosClick, onVerificationInfoClick, onBuyGiftsClick, onReadyForAnimation)
            2 ->
                ProfileInfoViewHolder(ProfileInfoBinding.inflate(inflater, parent, false),
                        uiFactory)
            3 ->
                ProfileDatingViewHolder(ProfileDatingBinding.inflate(inflater, parent, false))
            // The gifts holder gets userId, appSettingsGateway and scopes, because it handles gift
            // comments, VIP purchase and profile opening on its own.
            4 ->
                ProfileGiftsViewHolder(ProfileGiftsBinding.inflate(inflater, parent, false),
                        userId, appSettingsGateway, onBuyGiftsClick,
                        onHideGiftCommentClick, onBuyVipClick, onProfileClick, scopes)
            5 ->
                ProfilePhotoViewHolder(ProfilePhotoBinding.inflate(inflater, parent, false))
            6 ->
                MorePhotoViewHolder(MorePhotoBinding.inflate(inflater, parent, false), onPhotosClick)
            7 ->
                InterestsViewHolder(ProfileInterestsBinding.inflate(inflater, parent, false),
                        onInterestClick)
            8 ->
                HoroscopeViewHolder(HoroscopeBinding.inflate(inflater, parent, false))
            9 ->
                VisitedCountriesViewHolder(VisitedCountriesBinding.inflate(inflater, parent, false))
            10 ->
                ShareFieldViewHolder(ItemProfileShareBinding.inflate(inflater, parent, false),
                        onShareClick)
            // EmptyViewHolder takes the bare root view rather than the binding.
            11 ->
                EmptyViewHolder(EmptyBinding.inflate(inflater, parent, false).root)
            12 ->
                ProfileActionsViewHolder(ProfileActionsBinding.inflate(inflater, parent, false),
                        onBlinkClick, onChatClick, onFavoritesClick, onRemoveFromFavoritesClicked)
            // The promos holder also gets scopes, along with the promo and test click callbacks.
            13 -> {
                PromosViewHolder(ProfilePromosBinding.inflate(inflater, parent, false),
                        onPromoClick, onMtsTestClick, scopes)
            }
            else ->
                ProfileInfoViewHolder(ProfileInfoBinding.inflate(inflater, parent, false),
                        uiFactory)
        }
    }

    /**
     * Recomputed from resources on every read: two block margins plus one action button. For
     * example, a 16px margin and a 56px button give 16*2+56 = 88.
     */
    val blockSpacing: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.universal_profile_block_margin) * 2 +
                context.resources.getDimensionPixelSize(R.dimen.profile_action_button_size)

    /**
     * Returns giftBlockPosition from whichever holder is current at the time of reading, so the
     * value shifts after each applied update.
     */
    val holderSize: Int
        get() = dataHolder.giftBlockPosition

    /**
     * An inner class, so it can read and replace the adapter's dataHolder. ListUpdater gets the
     * base holder from getCurrentHolder, compares it with the new one through createDiffCallback,
     * and stores the result through applyHolder.
     */
    private inner class ProfileDataUpdater : ListUpdater.Callback<ProfileDataHolder> {
        override fun getCurrentHolder(): ProfileDataHolder =
            dataHolder

        override fun createDiffCallback(oldData: ProfileDataHolder,
                                 newData: ProfileDataHolder): DiffUtil.Callback {
            // A new diff callback is built for each pair of holders, comparing the old and new
            // snapshots.
            return ProfileDataDiffCallback(oldData, newData)
        }

        override fun applyHolder(newData: ProfileDataHolder) {
            // After this assignment, getItemCount, getItemViewType and onBindViewHolder all see
            // the new holder.
            dataHolder = newData
        }
    }
}
