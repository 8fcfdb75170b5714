/*
 * Binds one photo card in the encounters card stack, whose views come from a generated binding.
 * bind fills the photo carousel, page indicator, user info panel, request message and geo tooltip,
 * and wires each button to the adapter's PhotoCardListener. photoCardItem is set by bind and read
 * later by the drag, selection and indicator methods, so those must not run before the first bind
 * with a PhotoCardItem. Photo selection is kept in step across CardPhotoSelection, the carousel
 * and the user info view through selectPhoto. Expand changes of the user info and of the request
 * text go out through the optional CardExpandListener.
 */
package ru.lorrevio.client.v3.ui.encounters.adapter.holder

import android.content.Context
import android.os.SystemClock
import android.text.format.DateFormat
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mamba.lite.R
import kotlin.math.abs
import ru.lorrevio.client.data.geo.GeoBlock
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IContactRequestMessage
import ru.lorrevio.client.model.api.getPhotoOwnerProfile
import ru.lorrevio.client.ui.fragment.chat.Stickers
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.showWith
import ru.lorrevio.client.v2.view.hideWith
import ru.lorrevio.client.v2.view.viewContext
import ru.lorrevio.client.v2.view.setViewsAlpha
import ru.lorrevio.client.v3.ui.encounters.adapter.EncountersCardStackAdapter
import ru.lorrevio.client.v3.ui.encounters.adapter.item.EncounterItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.PhotoCardItem
import ru.lorrevio.client.v3.ui.encounters.widget.user.UserInfoView
import ru.lorrevio.client.v3.ui.widget.ReadMoreTextView
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import unnamed.DrawableResolver
import unnamed.GlideCacheStrategy
import ru.lorrevio.client.databinding.PhotoCardBinding
import ru.lorrevio.client.v3.mvp.common.model.card_stack.CardPhotoSelection
import unnamed.ChangeBoundsTransition
import unnamed.TransitionStarter

internal class PhotoCardViewHolder constructor(
    private val binding: PhotoCardBinding,
    private val accountGateway: AccountGateway,
    private val photoSelection: CardPhotoSelection,
    private val tabletView: Boolean,
    private val photoClicksListener: EncountersCardStackAdapter.PhotoCardListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the item from the last successful bind; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var photoCardItem: PhotoCardItem
    /**
     * Tracks the feature rating panel (constraintRoot), not the user info panel; it is not reset
     * by bind.
     */
    private var expanded: Boolean = false
    /**
     * Elapsed-realtime timestamp of the last click that passed shouldHandleClick; 0 lets the first
     * click through.
     */
    private var lastClickTime: Long = 0
    var clickDebounceMs: Long = 500

    /**
     * When null, selection and expand notifications are silently dropped.
     */
    private var stateListener: EncountersCardStackAdapter.CardExpandListener? = null

    /**
     * Kept so a rebind of this recycled holder can remove the previous listener before adding a
     * new one.
     */
    private var userInfoLayoutListener: View.OnLayoutChangeListener? = null

    fun bind(cardItem: EncounterItem) {
        // Other item types leave the holder showing whatever it was last bound to.
        if (cardItem !is PhotoCardItem) {
            return
        }
        this.photoCardItem = cardItem

        setFeatureVisible(cardItem.photo.isFeatureLiked)

        // Resets the selection to the first photo on every bind, matching the indicator reset
        // below.
        photoSelection.select(photoCardItem, 0)
        binding.userInfo.bind(photoCardItem)


        // A recycled holder still has the previous card's photos, so they are cleared before the
        // new pages are set.
        if (binding.carousel.hasItems) {
            binding.carousel.clear()
        }

        binding.carousel.setPhotos(photoCardItem.pages, photoCardItem.faces, binding.card)
        binding.carousel.setOnPhotoSelected { position, fullscreen ->
            selectPhoto(position)
        }
        if (accountGateway.isWriteAvailable()) {
            showWith(binding.write, binding.gift)
        } else {
            hideWith(binding.write, binding.gift)
        }
        binding.pagesIndicator.setCurrentPage(0)
        binding.pagesIndicator.setIndicatorsCount(photoCardItem.pages.size)

        // A disabled back button keeps its look at half alpha but has no listener, so taps do
        // nothing.
        if (photoCardItem.isBackDisabled) {
            binding.back.setOnClickListener(null)
            binding.back.alpha = 0.5f
        } else {
            // back, write and gift share one debounce timestamp, so a tap on one also blocks the
            // others for clickDebounceMs; nope and like are not debounced.
            binding.back.setOnClickListener {
                if (shouldHandleClick()) {
                    photoClicksListener.onCardFavorite(cardItem)
                }
            }
            binding.back.alpha = 1.0f
        }
        binding.nope.setOnClickListener { photoClicksListener.onCardMessage(cardItem) }
        binding.like.setOnClickListener { photoClicksListener.onCardDislike(cardItem) }
        binding.write.setOnClickListener {
            if (shouldHandleClick()) {
                photoClicksListener.onCardProfile(cardItem)
            }
        }
        binding.gift.setOnClickListener {
            if (shouldHandleClick()) {
                photoClicksListener.onCardReport(cardItem)
            }
        }

        binding.expandArrow.setOnClickListener {
            toggleDetails()
        }

        binding.requestMessageText.setOnStateChangeListener(object : ReadMoreTextView.OnStateChangeListener {
            override fun onStateChanged(isExpanded: Boolean) {
                // Reports expanded when either the user info panel or the request text is
                // expanded.
                notifyExpandedChanged(binding.userInfo.isExpanded() || binding.requestMessageText.isTextExpanded());
            }
        })
        binding.userInfo.run {
            setExpandStateChangeListener(object : UserInfoView.ExpandStateChangeListener {
                override fun onExpandStateChanged() {
                    showPagesIndicatorIfCollapsed()
                }
            })
            setAdditionalButtonClickListener(object : UserInfoView.AdditionalButtonClickListener {
                override fun onAdditionalButtonClick() {
                    photoClicksListener.onCardLike(cardItem)
                }
            })

            val cornerRadiusExpandedView = viewContext.resources.getDimensionPixelSize(R.dimen.encounters_buttons_margin)
            // Keeps the expanded user info between the card top and the buttons row
            userInfoLayoutListener?.let { binding.userInfo.removeOnLayoutChangeListener(it) }
            // Example: card 1200 px, like button 150 px and the margin dimension 24 px give a max
            // expanding height of 1200 - 150 - 48 = 1002 px.
            val layoutListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
               binding.userInfo.setMaxExpandingHeight(binding.card.measuredHeight - binding.like.measuredHeight - cornerRadiusExpandedView * 2)
            }
            userInfoLayoutListener = layoutListener
            binding.userInfo.addOnLayoutChangeListener(layoutListener)
            binding.userInfo.setStaticView(tabletView)
            // On tablets the panel is static and starts expanded; on phones it starts collapsed
            // with the arrow at 0 degrees.
            if (tabletView) {
                binding.userInfo.expand(false)
            } else {
                binding.userInfo.collapse()
                setExpandArrow(false)
            }
            binding.userInfo.setPhotoSelectedListener(object : UserInfoView.PhotoSelectedListener {
                override fun onPhotoSelected(photoPosition: Int) {
                    selectPhoto(photoPosition)
                }

            })
        }

        // Switches the feature rating panel between its collapsed and expanded constraint layouts
        // and the matching light or dark circle background, then flips the flag.
        binding.constraintRoot.setOnClickListener {
            if (expanded) {
                animateLayout(binding.constraintRoot.context, binding.constraintRoot, R.layout.constraint_feature_rating_collapsed)
                binding.constraintRoot.setBackgroundResource(R.drawable.feature_circle)
            } else {
                animateLayout(binding.constraintRoot.context, binding.constraintRoot, R.layout.constraint_feature_rating_expand)
                binding.constraintRoot.setBackgroundResource(R.drawable.feature_circle_dark)
            }
            expanded = !expanded
        }

        bindRequestMessage(photoCardItem.photo.message)
        val geoCase = photoCardItem.geoBlock
        // The tooltip and its secondary button appear only for HIDE_AND_REQUEST; the button is
        // looked up inside the tooltip and skipped if absent.
        if (geoCase != GeoBlock.HIDE_AND_REQUEST) {
            hide(binding.geoTooltip)
        } else {
            show(binding.geoTooltip)
            val button = binding.geoTooltip.findViewById<Button>(R.id.button_secondary)
            button?.setOnClickListener { onSecondaryButtonClick() }
        }
    }

    /**
     * Callers from the carousel and the user info view pass no direction, so the listener receives
     * null for toNext.
     */
    private fun selectPhoto(position: Int, toNext: Boolean? = null) {
        photoSelection.select(photoCardItem, position)
        binding.carousel.scrollToPhoto(position)
        stateListener?.onMovedToNext(toNext)
        binding.userInfo.setSelectedPhoto(position)
    }

    // Ignores clicks that come faster than clickDebounceMs after the previous handled one
    private fun shouldHandleClick(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < clickDebounceMs) {
            return false
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    fun onDrag(dragProgressPercent: Float) {
        // abs makes left and right drags fade the same; for example 0.3 or -0.3 both give alpha
        // 0.7.
        val alpha = 1.0f - abs(dragProgressPercent)
        setViewsAlpha(binding, alpha, binding.back, binding.nope, binding.like, binding.write, binding.gift, binding.constraintRoot);
        if (photoCardItem.geoBlock != GeoBlock.HIDE_AND_REQUEST) {
            return
        }
        // The geo tooltip disappears at half of the drag distance
        val alphaTooltip = 1.0f - abs(dragProgressPercent) * 2
        if (alphaTooltip <= 0.0f) {
            hide(binding.geoTooltip)
        } else {
            show(binding.geoTooltip)
            binding.geoTooltip.alpha = alphaTooltip
        }
    }

    /**
     * Does nothing on tablets, where the panel is static. The page indicator is hidden first and
     * brought back through the expand state callback set in bind, which calls
     * showPagesIndicatorIfCollapsed.
     */
    fun toggleDetails() {
        if (tabletView) return
        hide(binding.pagesIndicator)

        if (binding.userInfo.isExpanded()) {
            binding.userInfo.collapse()
        } else {
            binding.userInfo.expand()
        }
        // Both calls read the panel state after collapse or expand, and pass its negation to the
        // arrow and to the listener.
        setExpandArrow(!binding.userInfo.isExpanded());
        notifyExpandedChanged(!binding.userInfo.isExpanded() || binding.requestMessageText.isTextExpanded());
    }

    /**
     * Shows the indicator only when the panel is collapsed and the item allows it; it never hides
     * it.
     */
    fun showPagesIndicatorIfCollapsed() {
        if (!binding.userInfo.isExpanded()) {
            if (photoCardItem.isPagesIndicatorVisible) {
                show(binding.pagesIndicator)
            }
        }
    }

    /**
     * A null owner or any gender other than MALE selects the female label.
     */
    private fun setFeatureVisible(isVisible: Boolean) {
        if (isVisible) {
            show(binding.constraintRoot)
            val owner = getPhotoOwnerProfile(photoCardItem.photo)
            if (owner?.gender == Gender.MALE) {
                binding.featureLabel.text = viewContext.getResources().getString(R.string.feature_label_male)
            } else {
                binding.featureLabel.text = viewContext.getResources().getString(R.string.feature_label_female)
            }
        } else {
            hide(binding.constraintRoot)
        }
    }

    fun setStateListener(listener: EncountersCardStackAdapter.CardExpandListener?) {
        this.stateListener = listener
    }

    /**
     * Clones constraints from the given layout resource onto the live ConstraintLayout and runs a
     * ChangeBoundsTransition with an OvershootInterpolator on it.
     */
    private fun animateLayout(context: Context, constraintLayout: ConstraintLayout, layoutId: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(context, layoutId)
        constraintSet.applyTo(constraintLayout)
        val transition = ChangeBoundsTransition()
        transition.setInterpolator(OvershootInterpolator())
        TransitionStarter.beginDelayedTransition(constraintLayout, transition)
    }

    /**
     * true points the arrow at 180 degrees, false at 0.
     */
    private fun setExpandArrow(expanded: Boolean) {
        if (expanded) {
            binding.expandArrow.rotation = 180F
        } else {
            binding.expandArrow.rotation = 0F
        }
    }

    private fun notifyExpandedChanged(isExpanded: Boolean) {
        stateListener?.onExpandChanged(isExpanded)
    }

    /**
     * A null message hides the whole container. Otherwise the text is the options comment when
     * present, or else the message text, and the date uses day, full month name and 24-hour kk:mm.
     */
    private fun bindRequestMessage(message: IContactRequestMessage?) {
        if (message == null) {
            hide(binding.requestMessageContainer)
        } else {
            show(binding.requestMessageContainer)
            binding.requestMessageDate.text = DateFormat.format("dd MMMM kk:mm", message.createdAt) as String
            binding.requestMessageText.text = message.options?.comment ?: message.text
            // Without options the image is hidden and the text's expanded state is left as it was.
            if (message.options == null) {
                hide(binding.requestMessageImage)
            } else {
                // A sticker wins over an image. An image is loaded with Glide and collapses the
                // text. The run block hides the image view and expands the text when there is
                // neither a sticker nor an image.
                message.options?.sticker?.let {
                    show(binding.requestMessageImage)
                    val stickerDrawableId = Stickers.fromId(it.id)
                    val drawable = DrawableResolver.getDrawable(viewContext, stickerDrawableId.drawableResId)
                    binding.requestMessageImage.setImageDrawable(drawable)
                } ?: message.options?.image?.let {
                    show(binding.requestMessageImage)
                    Glide.with(viewContext).load(it).diskCacheStrategy(GlideCacheStrategy.DEFAULT).into(binding.requestMessageImage)
                    binding.requestMessageText.setExpanded(false)
                } ?: run {
                    hide(binding.requestMessageImage)
                    binding.requestMessageText.setExpanded(true)
                }
            }
        }
    }

    /**
     * Wired only to the geo tooltip's secondary button.
     */
    private fun onSecondaryButtonClick() {
        photoClicksListener.onCardsEmpty()
    }

    companion object
}
