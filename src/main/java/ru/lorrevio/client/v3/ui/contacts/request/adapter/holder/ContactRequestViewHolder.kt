/*
 * Binds a contact request card into the card view: the photo carousel, page indicator, user info
 * panel, request message, and the approve, decline and profile buttons. bind must run before
 * selectPhoto or toggleExpanded, because those read the lateinit card. selectPhoto keeps the
 * shared CardPhotoSelection, the carousel and the info panel on the same index. Expansion changes
 * from the panel or the message text are reported to the listener through notifyExpandState.
 */
package ru.lorrevio.client.v3.ui.contacts.request.adapter.holder

import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.abs
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.V3ContactRequestCardBinding
import ru.lorrevio.client.model.api.ICarouselPhoto
import ru.lorrevio.client.model.api.IContactRequestMessage
import ru.lorrevio.client.v2.view.getViewHolderContext
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.common.model.card_stack.CardPhotoSelection
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.ui.fragment.chat.Stickers
import ru.lorrevio.client.v3.ui.contacts.request.adapter.ContactRequestCardStackAdapter
import ru.lorrevio.client.v3.ui.contacts.request.adapter.card.ContactRequestCard
import ru.lorrevio.client.v3.ui.encounters.widget.user.UserInfoView

class ContactRequestViewHolder(
    private val binding: V3ContactRequestCardBinding,
    private val photoSelection: CardPhotoSelection,
    private val photoClicksListener: ContactRequestCardStackAdapter.PhotoCardClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on each bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactRequestCard: ContactRequestCard

    /**
     * Kept so that the next bind can remove it from the recycled view.
     */
    private var userInfoLayoutListener: View.OnLayoutChangeListener? = null
    
    companion object

    fun bind(cardItem: StackCard) {
        // Other card kinds are ignored, and the views keep whatever they showed before.
        if (cardItem !is ContactRequestCard) return
        contactRequestCard = cardItem
        // Each bind starts on the first photo.
        photoSelection.selectPhoto(cardItem, 0)
        binding.userInfo.setUserInfo(contactRequestCard)

        // A recycled holder still holds the previous card's photos, so the carousel is cleared
        // before the new ones are bound.
        if (binding.photoCarousel.hasItems) {
            binding.photoCarousel.reset()
        }
        val photos = contactRequestCard.getPhotoUrls().mapNotNull { it as? ICarouselPhoto }
        binding.photoCarousel.bindPhotos(photos, binding.card)
        binding.photoCarousel.onPhotoSelected = { position, toNext ->
            selectPhoto(position)
        }

        binding.pagesIndicator.currentPage = 0
        // The indicator counts every photo url, the main photo plus the extras.
        binding.pagesIndicator.indicatorsCount = contactRequestCard.getPhotoUrls().size

        // The nope button declines the request and the like button approves it.
        binding.nopeButton.setOnClickListener {
            photoClicksListener.onDeclineClick(cardItem)
        }

        binding.likeButton.setOnClickListener {
            photoClicksListener.onApproveClick(cardItem)
        }

        binding.expandButton.setOnClickListener {
            toggleExpanded()
        }

        binding.requestMessageText.setOnStateChangeListener {
            notifyExpandState(binding.userInfo.isExpanded() || binding.requestMessageText.isTextExpanded())
        }

        binding.userInfo.expandStateChangeListener = object : UserInfoView.OnExpandStateChangeListener {
            override fun onExpandStateChanged() {
                updatePagesIndicator()
            }
        }

        binding.userInfo.additionalButtonClickListener = object : UserInfoView.OnAdditionalButtonClickListener {
            override fun onAdditionalButtonClick() {
                photoClicksListener.onProfileClick(cardItem)
            }
        }

        val containerMargin = getViewHolderContext().resources.getDimensionPixelSize(R.dimen.encounters_buttons_margin)
        // The previous bind's listener is removed first, so a recycled holder keeps only one.
        userInfoLayoutListener?.let { binding.userInfo.removeOnLayoutChangeListener(it) }
        // Recomputes the limit on each layout. For example, a 1200 px card, 200 px buttons and a
        // 24 px margin give 1200 − 200 − 48 = 952 px.
        val layoutListener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            // set max userInfo height
            binding.userInfo.maxExpandingHeight =
                binding.card.measuredHeight - binding.buttonsContainer.measuredHeight - containerMargin * 2
        }
        userInfoLayoutListener = layoutListener
        binding.userInfo.addOnLayoutChangeListener(layoutListener)

        // Each bind returns the panel to collapsed with the icon unrotated, since a recycled
        // holder may have been left expanded.
        binding.userInfo.staticView = false
        binding.userInfo.collapse()
        setExpandIconRotation(false)
        binding.userInfo.photoSelectedListener = object : UserInfoView.OnPhotoSelectedListener {
            override fun onPhotoSelected(photoPosition: Int) {
                selectPhoto(photoPosition)
            }
        }
        bindMessage(contactRequestCard.request.message)
    }

    /**
     * Updates the shared selection first, then moves the carousel and the info panel to the same
     * index.
     */
    fun selectPhoto(index: Int, toNext: Boolean? = null) {
        photoSelection.selectPhoto(contactRequestCard, index)
        binding.photoCarousel.showPhoto(index)
        binding.userInfo.selectPhoto(index)
    }

    /**
     * Uses the magnitude, so dragging either way fades the buttons alike: 0.3 and -0.3 both give
     * alpha 0.7.
     */
    fun applyDragAlpha(dragProgressPercent: Float) {
        binding.buttonsContainer.setAlpha(1F - abs(dragProgressPercent))
    }

    /**
     * Hides the page indicator, flips the panel, then rotates the icon and reports the new state.
     * The indicator reappears only through updatePagesIndicator.
     */
    private fun toggleExpanded() {
        binding.pagesIndicator.setGone()
        val expanding = !binding.userInfo.isExpanded()
        if (expanding) {
            binding.userInfo.expand()
        } else {
            binding.userInfo.collapse()
        }
        setExpandIconRotation(!binding.userInfo.isExpanded())
        notifyExpandState(!binding.userInfo.isExpanded() || binding.requestMessageText.isTextExpanded())
    }

    private fun updatePagesIndicator() {
        // Only ever shows the indicator, and only when the panel is collapsed and the card has
        // extra photos, so a single-photo card shows none. Hiding is left to toggleExpanded.
        if (!binding.userInfo.isExpanded() && contactRequestCard.hasExtraPhotos()) {
            binding.pagesIndicator.show()
        }
    }

    private fun setExpandIconRotation(isExpanded: Boolean) {
        // Sets 180 degrees when expanded and 0 otherwise.
        if (isExpanded) binding.expandButton.rotation = 180F
        else binding.expandButton.rotation = 0F
    }

    fun notifyExpandState(isExpanded: Boolean) {
        photoClicksListener.onExpandChanged(isExpanded)
    }

    private fun bindMessage(message: IContactRequestMessage?) {
        // A null message hides the whole message block.
        if(message == null) {
            binding.requestMessageContainer.setGone()
            return
        }

        binding.requestMessageContainer.show()
        // kk is the hour of the day from 1 to 24 in Android's DateFormat.
        binding.requestMessageDate.text = DateFormat.format("dd MMMM kk:mm", message.createdAt) as String
        // Falls back to the message text only when the options or their comment are null.
        val comment = message.options?.comment ?: message.text
        binding.requestMessageText.setText(comment)

        if (message.options == null) {
            binding.requestMessageImage.setGone()
        } else {
            // A sticker takes precedence over an image. It is drawn from a local drawable, and the
            // method returns without changing the text's expanded flag.
            message.options?.let { options ->
                options.sticker?.let { sticker ->
                    val stickerId = sticker.id
                    binding.requestMessageImage.show()
                    val stickers = Stickers.fromId(stickerId)
                    binding.requestMessageImage.setImageDrawable(
                        AppCompatResources.getDrawable(getViewHolderContext(), stickers.drawableResId)
                    )
                    return
                }
            }
            message.options?.let { options ->
                options.image?.let { imageUrl ->
                    binding.requestMessageImage.show()
                    // DiskCacheStrategy.DATA caches the downloaded source data, not the decoded
                    // result.
                    Glide.with(getViewHolderContext()).
                    load(imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).
                    into(binding.requestMessageImage)
                    // While an image is shown, the text stays collapsed.
                    binding.requestMessageText.isExpanded = false
                    return
                }
            }
            // When the options carry neither a sticker nor an image, the text is shown fully
            // expanded.
            binding.requestMessageImage.setGone()
            binding.requestMessageText.isExpanded = true
        }
    }
}
