/*
 * Builds the shared frame of a chat message cell. The constructor can inflate a cloud layout and a
 * header layout into their containers. bind() then fills those views through overridable hooks and
 * sets the status, the flexbox cloud, alignment, widths, the reply preview and the reactions row,
 * all from a MessageResourceSelector. Subclasses add per-type content by overriding bindCloudView,
 * bindHeaderView or bindStatus. The chat header state is the only mutable shared state:
 * bindReactions and isPhotoRestricted read it, and setChatDetails replaces it. Reaction and reply
 * clicks are passed to the MessageActionsListener.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.holder.frame

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.GlideException
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.ui.fragment.chat.Stickers
import ru.lorrevio.client.v2.view.dpToPx
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.invisible
import ru.lorrevio.client.v2.view.visible
import ru.lorrevio.client.v3.ui.chat.adapter.reaction.ChatMessageReactionAdapter
import unnamed.ChatHeaderState
import unnamed.MessageActionsListener
import ru.lorrevio.client.databinding.MessageFrameBinding
import unnamed.MessageRef
import unnamed.MessageResourceSelector
import ru.lorrevio.client.databinding.MessageStatusBinding
import unnamed.PhotoRestrictionDrawable
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionItem
import unnamed.ReactionViewHolder
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.ui.adapter.HorizontalSpaceItemDecoration
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.er
import unnamed.gb0
import unnamed.getFormattedDate
import unnamed.h18
import unnamed.os9
import unnamed.sf9
import unnamed.y86

/**
 * Base class for all chat message cells.
 *
 * @param binding Message frame binding
 * @param listener Chat message actions listener
 * @param cloudLayoutRes Layout id for the layout which will be put into the message cloud
 */
abstract class MessageFrameHolder(
    private val binding: MessageFrameBinding,
    protected val scopes: Scopes,
    startChatDetails: ChatHeaderState,
    private val listener: MessageActionsListener,
    @LayoutRes cloudLayoutRes: Int? = null,
    @LayoutRes headerLayoutRes: Int? = null
) {

    /**
     * Starts as the constructor value. Each bindReactions and isPhotoRestricted call reads the
     * current value, so a setChatDetails call affects only the binds made after it.
     */
    private var chatDetails: ChatHeaderState = startChatDetails

    protected val messageFrameContainer = binding.messageFrameContainer
    private val headerMessageContainer = binding.headerMessageContainer
    protected val replyMessageContainer: ConstraintLayout = binding.replyMessageContainer
    /**
     * One instance is kept for the life of the holder. bindReactions adds it only when the list
     * has no decoration yet, so repeated binds do not stack extra spacing.
     */
    private val itemDecoration = HorizontalSpaceItemDecoration(dpToPx(2), 0)
    /**
     * Null when no cloud layout id was given, and bind then skips bindCloudView.
     */
    private var cloudView: View? = null
    /**
     * Null when no header layout id was given, and bind then skips bindHeaderView.
     */
    private var headerView: View? = null

    /**
     * Each view is inflated with attachToRoot false and then added by hand. A null layout id hides
     * its container instead, so that container never holds an inflated child.
     */
    init {
        val context = binding.root.context
        val inflater = LayoutInflater.from(context)

        if (cloudLayoutRes != null) {
            val view = inflater.inflate(cloudLayoutRes, messageFrameContainer, false)
            messageFrameContainer.visible()
            // Clearing first removes any children the container already had, so the inflated view
            // ends up as its only child.
            messageFrameContainer.removeAllViews()
            messageFrameContainer.addView(view)
            cloudView = view
        } else {
            messageFrameContainer.gone()
        }

        if (headerLayoutRes != null) {
            val view = inflater.inflate(headerLayoutRes, headerMessageContainer, false)
            headerMessageContainer.visible()
            headerMessageContainer.removeAllViews()
            headerMessageContainer.addView(view)
            headerView = view
        } else {
            headerMessageContainer.gone()
        }
    }

    private fun onReplyClicked(repliedMessage: MessageRef, view: View) {
        listener.onRepliedMessageClick(repliedMessage)
    }

    /**
     * Refreshes the one reaction row whose reaction matches by id, type and value, without
     * rebinding the whole list. findViewHolderForAdapterPosition can return null for positions
     * that have no laid-out holder, so only attached rows can be refreshed. With no adapter, no
     * items or no match, nothing happens.
     */
    fun refreshReactionHolder(reaction: Reaction) {
        val recyclerView = binding.reactionsList
        recyclerView.adapter?.let { adapter ->
            if (adapter.itemCount > 0) {
                var holder: RecyclerView.ViewHolder? = null
                // A linear scan that stops at the first match. For example, with 5 items and a
                // match at position 2, positions 3 and 4 are never checked.
                for (i in 0..<adapter.itemCount) {
                    val tmp = recyclerView.findViewHolderForAdapterPosition(i)
                    if (tmp is ReactionViewHolder && tmp.item?.reaction?.id == reaction.id &&
                        tmp.item?.reaction?.type == reaction.type &&
                        tmp.item?.reaction?.value == reaction.value
                    ) {
                        holder = tmp
                        break
                    }
                }
                if (holder != null && holder is ReactionViewHolder) holder.refresh()
            }
        }
    }


    /**
     * The hooks and the status run first. Flexbox, alignment and width then set layout params, and
     * the reply and reactions come last. bindReactionsLayout sets the list's constraints before
     * bindReactions fills it. When showReactions is false the list is hidden even if the message
     * has reactions.
     */
    fun bind(message: Message, resourceSelector: MessageResourceSelector) {
        cloudView?.let { bindCloudView(it, message, resourceSelector) }
        headerView?.let { bindHeaderView(it, message, resourceSelector) }
        bindStatus(binding.statusContainer, message, resourceSelector)
        bindFlexbox(message, resourceSelector)

        setAlignment(resourceSelector.isAlignedLeft)
        setFullWidth(resourceSelector.isMainFullWidth, resourceSelector.isHeaderFullWidth)

        bindReplyMessage(replyMessageContainer, message, resourceSelector)

        if (resourceSelector.showReactions) {
            binding.reactionsList.visible()
            bindReactionsLayout(binding.reactionsList, resourceSelector)
            bindReactions(binding.reactionsList, message)
        } else {
            binding.reactionsList.gone()
        }
    }

    /**
     * Will be used by child classes
     */
    @Suppress("EmptyFunctionBlock")
    open fun bindCloudView(
        cloudView: View,
        message: Message,
        resourceSelector: MessageResourceSelector
    ) {
    }

    @Suppress("EmptyFunctionBlock")
    open fun bindHeaderView(
        view: View,
        message: Message,
        resourceSelector: MessageResourceSelector
    ) {
    }

    /**
     * Groups the message's reactions by id so that each id becomes one item. The first reaction of
     * a group stands for it, userIds lists every reacting user, and isMyReaction is true if any of
     * them equals chatDetails.myUserId. For example, reactions with ids A, A, B give two items: A
     * with two user ids and B with one. Null reactions give an empty list.
     */
    @Suppress("NestedBlockDepth")
    fun bindReactions(recyclerView: RecyclerView, message: Message) {
        val reactionsItem = message.reactions?.run {
            groupBy({ it.id }, { it })
                .map { (id, reactions) ->
                    val containsCurrentUserReaction =
                        reactions.any { it.userId == chatDetails.myUserId }
                    ReactionItem(
                        message = message,
                        reaction = reactions.first(),
                        userIds = reactions.map { it.userId },
                        isMyReaction = containsCurrentUserReaction,
                        gender = chatDetails.myGender,
                        avatarUrl = chatDetails.myAvatarUrl
                    )
                }
        } ?: emptyList()
        // An adapter that is already a ChatMessageReactionAdapter is reused. Otherwise a new one
        // is built whose click callback passes the clicked message and reaction to the listener.
        val adapter = (recyclerView.adapter as? ChatMessageReactionAdapter) ?: ChatMessageReactionAdapter(
            binding.root.context,
            scopes
        ) { reactionClickModel ->
            listener.onReactionClick(reactionClickModel.message, reactionClickModel.reaction)
        }
        adapter.updateItems(reactionsItem.toMutableList())

        // Only a newly created adapter gets attached, along with a horizontal LinearLayoutManager
        // that has reverseLayout set to true. A reused adapter keeps the layout manager it already
        // has.
        if (recyclerView.adapter != adapter) {
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, true)
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(itemDecoration)
            }
        }

        // With no items the adapter is also detached. The next bind that has reactions therefore
        // creates a new adapter and sets the layout manager up again.
        if (reactionsItem.isEmpty()) {
            recyclerView.adapter = null
            recyclerView.gone()
        } else {
            recyclerView.visible()
        }
    }

    /**
     * Shows a small preview of the replied-to message, or hides the container when there is no
     * reply. The text always comes from resourceSelector.replyText. The thumbnail depends on the
     * replied message's type, and each branch hides the image when the data it needs is missing.
     */
    fun bindReplyMessage(replyMessageContainer: View, message: Message, resourceSelector: MessageResourceSelector) {
        val repliedMessage = message.repliedMessage
        if (repliedMessage == null) {
            replyMessageContainer.gone()
            return
        }

        replyMessageContainer.visible()
        replyMessageContainer.background = resourceSelector.replyBackground

        // setOnClickListener replaces the listener from the previous bind, so a reused cell passes
        // on the current reply.
        replyMessageContainer.setOnClickListener { view ->
            onReplyClicked(repliedMessage, view)
        }

        // The container must hold reply_text and reply_image as a TextView and an ImageView. A
        // missing id or a different view type makes these casts throw.
        val replyText: TextView = replyMessageContainer
            .findViewById(com.mamba.lite.R.id.reply_text) as TextView
        val replyImage: ImageView = replyMessageContainer
            .findViewById(com.mamba.lite.R.id.reply_image) as ImageView
        val attachment = repliedMessage.attachment

        replyText.text = resourceSelector.replyText

        when (repliedMessage.type) {
            // Looks for the attachment photo whose id equals message.repliedPhotoId. The image is
            // hidden when the attachment or its photos are null, or when no photo matches, which
            // includes a null repliedPhotoId. The restriction check uses the replied message.
            MessageType.ATTACHED_PHOTO -> {
                replyImage.visible()
                val repliedPhotoId = message.repliedPhotoId
                val isRestricted = isPhotoRestricted(message.repliedMessage)
                attachment?.photos?.let { photos ->
                    photos.firstOrNull { repliedPhotoId != null && it.id == repliedPhotoId }?.let { photo ->
                        var requestBuilder = Glide.with(replyMessageContainer.context)
                            .load(photo.squarePhotoUrl)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .priority(Priority.IMMEDIATE)
                            .error(resourceSelector.noPhotoDrawable)
                        // A restricted photo gets an extra transformation and a
                        // PhotoRestrictionDrawable foreground. The else branch clears the
                        // foreground so a reused view does not keep one from an earlier restricted
                        // bind.
                        if (isRestricted) {
                            requestBuilder = requestBuilder.transform(gb0(25, 3))
                            replyImage.foreground =
                                PhotoRestrictionDrawable(replyMessageContainer.context, 0f, 0f, 0f, 0f, false)
                        } else {
                            replyImage.foreground = null
                        }
                        requestBuilder.into(replyImage)
                    }
                } ?: replyImage.gone()
            }

            // Uses the same cache strategy, priority and error drawable as the photo branch, but
            // applies no restriction handling.
            MessageType.GIFT -> {
                replyImage.visible()
                attachment?.image?.let {
                    Glide.with(replyMessageContainer.context)
                        .load(it)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .priority(Priority.IMMEDIATE)
                        .error(resourceSelector.noPhotoDrawable)
                        .into(replyImage)
                } ?: replyImage.gone()
            }

            // The image is hidden when there is no shared contact, or when sharedContactIcons has
            // no icon for its type.
            MessageType.SHARED_CONTACT -> {
                replyImage.visible()
                attachment?.sharedContact?.let {
                    resourceSelector.sharedContactIcons.iconResFor(it.type)?.also { imageRes ->
                        replyImage.setImageResource(imageRes)
                    } ?: replyImage.gone()
                } ?: replyImage.gone()
            }

            MessageType.STICKER -> {
                replyImage.visible()
                // Unlike the photo and gift branches, the sticker image comes from a drawable
                // resource found through Stickers.fromId rather than from a URL.
                attachment?.sticker?.let {
                    val stickers = Stickers.fromId(it.id)
                    replyImage.setImageDrawable(er.b(replyMessageContainer.context, stickers.drawableResId))
                } ?: replyImage.gone()
            }

            else -> replyImage.gone()
        }
    }

    /**
     * Shows the message date, the status icon and the status info container
     */
    open fun bindStatus(
        binding: MessageStatusBinding,
        message: Message,
        resourceSelector: MessageResourceSelector
    ) {
        binding.dateText.text = message.getFormattedDate()
        binding.dateText.setTextAppearance(messageFrameContainer.context, resourceSelector.statusTextAppearance)

        // statusIconRes is optional. When it is null the icon is hidden; otherwise it is shown
        // with that resource.
        resourceSelector.statusIconRes?.toInt()?.also { statusIcon ->
            binding.statusIcon.visible()
            binding.statusIcon.setImageResource(statusIcon)
        } ?: binding.statusIcon.gone()

        // A message with ERROR status hides statusInfoContainer. Any other status shows it with
        // the selector's end padding and keeps its other three paddings.
        if (Message.Status.ERROR == message.status) {
            binding.statusInfoContainer.gone()
        } else {
            binding.statusInfoContainer.visible()
            binding.statusInfoContainer.setPadding(
                binding.statusInfoContainer.paddingLeft,
                binding.statusInfoContainer.paddingTop,
                resourceSelector.statusPaddingEnd,
                binding.statusInfoContainer.paddingBottom
            )
        }
    }

    /**
     * Only incoming messages can be restricted. Under RESTRICT_ALL a message is restricted unless
     * its id is in noRestrictionForMessagesWithIds. For example, with exceptions [5, 9], message 9
     * is not restricted but message 7 is. A null message or NO_RESTRICTION gives false.
     */
    fun isPhotoRestricted(message: MessageRef?): Boolean {
        return message?.let { msg ->
            msg.isIncoming() && when (chatDetails.photoRestriction.status) {
                PhotoRestrictionStatus.NO_RESTRICTION -> false
                PhotoRestrictionStatus.RESTRICT_ALL ->
                    chatDetails.photoRestriction.noRestrictionForMessagesWithIds.none { it == msg.id }
            }
        } ?: false
    }

    /**
     * Hides the optional frame, then loads url into photoView and shows the frame again through
     * PhotoLoadListener. Any transformations are wrapped together in y86, and only when at least
     * one is given. Loading uses DiskCacheStrategy.DATA and IMMEDIATE priority, like the reply
     * thumbnails.
     */
    fun loadPhoto(
        photoView: ImageView,
        url: String?,
        errorDrawable: Drawable?,
        frame: View? = null,
        vararg transformations: os9<Bitmap>
    ) {
        frame?.invisible()

        // Inside this method the local value shadows the listener field.
        val listener = PhotoLoadListener(frame)
        Glide.with(photoView.context)
            .load(url)
            .apply {
                if (transformations.isNotEmpty()) {
                    transform(y86(transformations.toList()))
                }
            }
            .listener(listener)
            .error(errorDrawable)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .priority(Priority.IMMEDIATE)
            .into(photoView)
    }

    // region Helpers
    // --------------------

    /**
     * <p>Aligns the cloud container and the gravity of [headerMessageContainer]
     * to the left or to the right.</p>
     */
    fun setAlignment(isIncomingMessage: Boolean) {
        (binding.contentContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Incoming cells set t to PARENT_ID and clear v; outgoing cells do the reverse. Both
            // fields are set in each branch, so a reused cell never keeps the value from the other
            // direction.
            if (isIncomingMessage) {
                t = ConstraintLayout.LayoutParams.PARENT_ID
                v = ConstraintLayout.LayoutParams.UNSET
            } else {
                t = ConstraintLayout.LayoutParams.UNSET
                v = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

        (headerMessageContainer.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // Gravity is set only when the header's params are LinearLayout.LayoutParams.
            gravity = if (isIncomingMessage) {
                Gravity.START
            } else {
                Gravity.END
            }
        }
    }

    /**
     * The two flags set the widths of flexboxContainer and headerMessageContainer separately.
     * contentContainer's T becomes 0 if either flag is true. For example, main false and header
     * true gives a wrapped flexbox, a full-width header and T = 0. Only both false gives
     * WRAP_CONTENT.
     */
    fun setFullWidth(isMainFullWidth: Boolean, isHeaderFullWidth: Boolean) {
        // Main container width
        binding.flexboxContainer.layoutParams?.width =
            if (isMainFullWidth) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }

        // Header container width
        headerMessageContainer.layoutParams?.width =
            if (isHeaderFullWidth) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }

        // Cloud container width
        (binding.contentContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            if (isMainFullWidth || isHeaderFullWidth) {
                T = 0
            } else {
                T = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Visibility, background, flex direction and an equal padding on all four sides all come from
     * the selector.
     */
    fun bindFlexbox(message: Message, resourceSelector: MessageResourceSelector) {
        if (resourceSelector.showFlexbox) {
            binding.flexboxContainer.visible()
        } else {
            binding.flexboxContainer.gone()
        }
        binding.flexboxContainer.background = resourceSelector.cloudBackground
        binding.flexboxContainer.setFlexDirection(resourceSelector.flexDirection)
        binding.flexboxContainer.setPadding(
            resourceSelector.cloudPadding,
            resourceSelector.cloudPadding,
            resourceSelector.cloudPadding,
            resourceSelector.cloudPadding
        )

        // G is 0f only for left-aligned cells that have reactions below, and 1f otherwise. For
        // example, left-aligned with no reactions below gives 1f. R always takes cloudMaxWidth.
        val hasReactionsUnder = resourceSelector.isAlignedLeft && resourceSelector.hasReactionsBelow
        (binding.flexboxContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.G = if (hasReactionsUnder) 0f else 1f
            it.R = resourceSelector.cloudMaxWidth
        }
    }

    /**
     * In anchored mode, u, j and l are cleared, t, v and i point at reactions_anchor, and R takes
     * reactionsMaxWidth. Otherwise j and t point at header_message_container, l and u at
     * flexbox_container, and v and i are cleared. The top margin is set in both modes.
     */
    fun bindReactionsLayout(recyclerView: RecyclerView, resourceSelector: MessageResourceSelector) {
        (recyclerView.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            if (resourceSelector.isReactionsAnchored) {
                layoutParams.u = ConstraintLayout.LayoutParams.UNSET
                layoutParams.j = ConstraintLayout.LayoutParams.UNSET
                layoutParams.l = ConstraintLayout.LayoutParams.UNSET
                layoutParams.t = com.mamba.lite.R.id.reactions_anchor
                layoutParams.v = com.mamba.lite.R.id.reactions_anchor
                layoutParams.i = com.mamba.lite.R.id.reactions_anchor
                layoutParams.R = resourceSelector.reactionsMaxWidth
            } else {
                layoutParams.j = com.mamba.lite.R.id.header_message_container
                layoutParams.l = com.mamba.lite.R.id.flexbox_container
                layoutParams.t = com.mamba.lite.R.id.header_message_container
                layoutParams.u = com.mamba.lite.R.id.flexbox_container
                layoutParams.v = ConstraintLayout.LayoutParams.UNSET
                layoutParams.i = ConstraintLayout.LayoutParams.UNSET
            }
            layoutParams.topMargin = resourceSelector.reactionsTopMargin
        }
    }

    /**
     * Views that are already bound keep their old reactions and restriction state until they are
     * bound again.
     */
    fun setChatDetails(newChatDetails: ChatHeaderState) {
        chatDetails = newChatDetails
    }

    fun getChatDetails(): ChatHeaderState = this.chatDetails

    fun getListener(): MessageActionsListener = this.listener

    // endregion

    private class PhotoLoadListener(private val frame: View?) : h18<Drawable> {

        /**
         * On failure and on success alike, the frame is made visible and false is returned. With a
         * null frame only the false is returned.
         */
        override fun d(
            e: GlideException?,
            model: Any?,
            target: sf9<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            frame?.visible()
            return false
        }

        override fun h(
            resource: Drawable,
            model: Any,
            target: sf9<Drawable>,
            dataSource: com.bumptech.glide.load.DataSource,
            isFirstResource: Boolean
        ): Boolean {
            frame?.visible()
            return false
        }
    }
}
