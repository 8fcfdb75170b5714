/*
 * Adapter for the photo viewer. It mixes photo pages, one ad slot and a promo stack, and every
 * view type, count and bound value is read from one PhotosDataHolder. The holder is never edited
 * in place. Each update method schedules a transform on ListUpdater, which reads the current
 * holder through UpdaterCallback and later hands back the new one. Listeners are passed into view
 * holders only when the holders are created, so they must be set before the RecyclerView creates
 * any views.
 */
package ru.lorrevio.client.v3.ui.photoviewer.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.PhotoviewPhotoItemBinding
import ru.lorrevio.client.databinding.PhotoviewPhotoPromoItemBinding
import ru.lorrevio.client.model.api.v5.ProfileMini
import ru.lorrevio.client.v2.domain.social.advertising.AdType
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory
import ru.lorrevio.client.v2.domain.social.advertising.IAd
import ru.lorrevio.client.v2.domain.social.advertising.NativeAd
import ru.lorrevio.client.v2.domain.social.advertising.NativeAdType
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v2.view.profile.view.SwipeToDismissTouchListener
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerPhoto
import ru.lorrevio.client.v3.ui.photoviewer.adapter.holder.EmptyViewHolder
import ru.lorrevio.client.v3.ui.photoviewer.adapter.holder.PhotoViewHolder
import ru.lorrevio.client.v3.ui.photoviewer.adapter.holder.StackPromoViewHolder

class PhotoAdapter(
    context: Context,
    private val adsNativeUiFactory: AdsNativeUiFactory,
    activity: Activity?,
    scopes: Scopes,
    isSelfAccount: Boolean,
    fromProfile: Boolean,
    itemsUpdatedListener: ListUpdater.UpdatedCallback<PhotosDataHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

     var context: Context = context
     var isSelfAccount: Boolean = isSelfAccount
     var activityRef: WeakReference<Activity> = WeakReference(activity)
     private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
     /**
      * UpdaterCallback is an inner class, so it reads and replaces this adapter's dataHolder
      * field.
      */
     private val itemsUpdater: ListUpdater<PhotosDataHolder> = ListUpdater(scopes, this, UpdaterCallback(), itemsUpdatedListener)

     private var photoListener: PhotoListener? = null
     private var nestedListener: NestedListener? = null
     private var swipeListener: SwipeToDismissTouchListener? = null

     /**
      * The starting holder is built from the account flags only, and it stays in place until the
      * first scheduled update is applied.
      */
     private var dataHolder: PhotosDataHolder = PhotosDataHolder(this.isSelfAccount, fromProfile)

    override fun getItemViewType(position: Int): Int {
        // The holder's marker for the position is matched against the PHOTO, AD and PROMO
        // constants in onCreateViewHolder.
        return dataHolder.getMarker(position)
    }

    override fun getItemCount(): Int {
        // The count comes from the holder rather than a photo list, so ad and promo slots are
        // included in it.
        return dataHolder.effectiveItemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The ad layout is chosen from the ad present when the holder is created. An ad that
            // is not a NativeAd, or no ad at all, falls back to the DEFAULT native type.
            AD_VIEW_HOLDER -> {
                AdsViewHolder(
                    adsNativeUiFactory.createView(parent,
                        dataHolder.adSourceType,
                        PlacementType.PHOTO_VIEWER,
                        (dataHolder.ad as? NativeAd)
                            ?.nativeAdType
                            ?:NativeAdType.DEFAULT),
                    layoutInflater,
                    adsNativeUiFactory
                )
            }
            // The current isSelfAccount, photoListener and swipeListener values are copied into
            // the holder, so reassigning them later does not reach holders that already exist.
            PHOTO_VIEW_HOLDER -> PhotoViewHolder(
                PhotoviewPhotoItemBinding.inflate(layoutInflater, parent, false), isSelfAccount, activityRef, photoListener, swipeListener
            )
            PROMO_VIEW_HOLDER -> StackPromoViewHolder(
                PhotoviewPhotoPromoItemBinding.inflate(layoutInflater, parent, false), nestedListener
            )
            else -> EmptyViewHolder(View(context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdsViewHolder) {
            // Every ad holder binds the same single ad from the data holder, whatever its
            // position.
            bindAdHolder(holder, dataHolder.ad)
        } else if (holder is PhotoViewHolder) {
            val photo = dataHolder.getPhoto(position)
            // When no photo exists at the position, the holder keeps whatever it showed before.
            if (photo != null) {
                holder.bindPhoto(photo)
            }
        } else if (holder is StackPromoViewHolder) {
            val profileMini = dataHolder.profileMini
            if (profileMini != null) {
                holder.bindProfile(profileMini)
            }
        }
    }

    fun bindAdHolder(holder: AdsViewHolder, iAd: IAd?) {
        // Only ads of type NATIVE are rendered; for any other type, or null, the holder keeps its
        // progress view. The cast relies on NATIVE ads being NativeAd instances.
        if (iAd?.type == AdType.NATIVE) {
            holder.renderAd(iAd as NativeAd, PlacementType.PHOTO_VIEWER)
        }
    }

    fun getPhotoIds(): Set<Int> {
        // Returns the data holder's adjacentPositions set as it is.
        return dataHolder.adjacentPositions
    }

    fun getPhotoId(position: Int): Long? {
        // Returns null when the holder has no photo at the position, for example at the ad or
        // promo slot.
        val photo = dataHolder.getPhoto(position)
        return photo?.id
    }

    interface PhotoListener {

        /**
         * Вызывается при клике на фотографию.
         */
        fun onPhotoClick()

        /**
         * Вызывается при долгом нажатии на фотографию.
         */
        fun onPhotoLongClick()

        /**
         * Вызывается при закрытии фотографии свайпом.
         */
        fun onPhotoDismiss()
    }

    interface NestedListener {
        /**
         * Клик на промо-стек.
         */
        fun onPromoClick()

        /**
         * Вызывается при закрытии промо-стека свайпом.
         */
        fun onPromoDismiss()
    }

    /**
     * Only PhotoViewHolders created after this call receive the new listener.
     */
    fun setPhotoListener(photoListener: PhotoListener?) {
        this.photoListener = photoListener
    }

    fun setNestedListener(nestedListener: NestedListener?) {
        this.nestedListener = nestedListener
    }

    /**
     * Like the photo listener, this is captured by each PhotoViewHolder when the holder is
     * created.
     */
    fun setSwipeListener(photoSwipeListener: SwipeToDismissTouchListener?) {
        this.swipeListener = photoSwipeListener
    }

    fun getSwipeListener(): SwipeToDismissTouchListener? {
        return swipeListener
    }

    /**
     * Алгоритмы сравнения и обновления листа.
     */
    inner class UpdaterCallback : ListUpdater.Callback<PhotosDataHolder> {
        override fun getCurrentHolder(): PhotosDataHolder {
            return dataHolder
        }

        /**
         * No DiffUtil callback is supplied for comparing the old and new holders.
         */
        override fun createDiffCallback(oldHolder: PhotosDataHolder, newHolder: PhotosDataHolder): DiffUtil.Callback? {
            return null
        }

        override fun applyHolder(newHolder: PhotosDataHolder) {
            // The whole reference is swapped, so getMarker, counts and binds read the new holder
            // from then on.
            dataHolder = newHolder
        }
    }

    fun updateAd(iAd: IAd?, sourceType: SourceType) {
        // The change is not applied here; the ad becomes visible only after ListUpdater applies
        // the transformed holder.
        itemsUpdater.scheduleUpdate { holder ->
            holder.withAd(iAd, sourceType)
        }
    }

    /**
     * Обновление шторки фотографий.
     *
     * @param photos          фотографии.
     * @param firstItemOffset смещение первого элемента.
     */
    fun updatePhotos(photos: List<PhotoviewerPhoto>, firstItemOffset: Int) {
        // Like the other updates, this transforms whichever holder is current when the update
        // runs, so ad and profile data already in it are carried along by withPhotos.
        itemsUpdater.scheduleUpdate { holder ->
            holder.withPhotos(photos, firstItemOffset)
        }
    }

    /**
     * Обновление промо-стика.
     *
     * @param profileMini мини-профиль.
     */
    fun updateProfile(profileMini: ProfileMini) {
        itemsUpdater.scheduleUpdate { holder ->
            holder.withProfileMini(profileMini)
        }
    }

    companion object {
        /**
         * Resolves to the class's simple name, PhotoAdapter.
         */
        private val TAG = PhotoAdapter::class.java.simpleName
        fun getTAG(): String {
            return TAG
        }
    }
}
