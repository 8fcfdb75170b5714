/*
 * Feeds a RecyclerView with chat rows held in a ChatItemsProvider, which supplies the row count,
 * view types and items. New message lists arrive through updateMessages, which hands ListUpdater a
 * lambda that builds a fresh provider. ListUpdater reads the current provider through
 * ListUpdaterCallback, diffs old and new with MessagesDiffCallback, and installs the new one with
 * applyHolder. onCreateViewHolder turns the numeric view types into bindings and holders, and
 * onBindViewHolder binds each holder against the provider in place at that moment. The diff
 * decides which rows keep their identity and which are rebound, weighing both message fields and
 * chat-wide ChatDetails state.
 */
package ru.lorrevio.client.v3.ui.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ru.lorrevio.client.core_module.entities.chat.ChatReaction
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v3.ui.chat.adapter.holder.AutoDeleteTimerViewHolder
import ru.lorrevio.client.v3.ui.chat.adapter.holder.MessageViewHolder

import ru.lorrevio.client.v3.ui.chat.adapter.model.AutoDeleteTimer
import ru.lorrevio.client.databinding.AutoDeleteTimerBinding
import ru.lorrevio.client.v2.view.adapters.chat.ChatDetails
import unnamed.ChatFooterItem
import unnamed.ChatHeaderItem
import ru.lorrevio.client.v3.ui.chat.adapter.ChatItemsProvider
import unnamed.ChatListener
import ru.lorrevio.client.v3.ui.chat.adapter.model.ChatMessage
import ru.lorrevio.client.v3.ui.chat.adapter.model.ChatTimeDelimiter
import unnamed.ItemFactory
import ru.lorrevio.client.databinding.LoadMoreBinding
import unnamed.Logger
import ru.lorrevio.client.databinding.MessageFrameBinding
import unnamed.MessageRef
import ru.lorrevio.client.databinding.NoticeBinding
import unnamed.NoticeViewHolder
import ru.lorrevio.client.databinding.PlaceholderBinding
import unnamed.PlaceholderViewHolder
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import ru.lorrevio.client.databinding.TimeDelimiterBinding
import unnamed.TimeDelimiterViewHolder
import unnamed.emptyMessageList

/**
 * onListUpdated is not stored as a property; it is only forwarded to ListUpdater.
 */
class ChatAdapter(
    private val context: Context,
    private val scopes: Scopes,
    private val listener: ChatListener,
    private val selectionBridge: MessagesSelectionBridge,
    private val sessionSettingsGateway: SessionSettingsGateway,
    onListUpdated: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val itemFactory = ItemFactory(context)
    /**
     * Starts as a provider with an empty message list, no header, footer or notice injector, and
     * canLoadMore false, so count and type queries have an answer before the first updateMessages
     * call. After construction it is reassigned only by ListUpdaterCallback.applyHolder.
     */
    private var chatItems = ChatItemsProvider(
        messages = emptyMessageList(),
        itemFactory = itemFactory,
        header = null,
        footer = null,
        noticeMessageInjector = null,
        canLoadMore = false,
        chatDetails = ChatDetails()
    )

    private val listUpdater = ListUpdater(
        scopes = scopes,
        adapter = this,
        callback = ListUpdaterCallback(),
        onListUpdated = onListUpdated
    )

    override fun getItemCount() = chatItems.getItemCount()

    override fun getItemViewType(position: Int) = chatItems.getItemViewType(position)

    fun findPositionByMessageId(messageId: Int) = chatItems.findPositionByMessageId(messageId)

    /**
     * Reads whichever provider was last applied, so a position taken before an update may point to
     * a different row after it.
     */
    fun getItem(position: Int) = chatItems.getItemAt(position)

    fun updateMessages(
        messages: List<Message>,
        canLoadMore: Boolean,
        chatDetails: ChatDetails
    ) {
        Logger.debug(this, "Got new messages. Count=${messages.size}, canLoadMore=$canLoadMore")

        // The lambda builds the whole replacement provider. Header, footer and notice injector all
        // come from the same chatDetails, and canLoadMore is used both as the provider flag and as
        // resolveAutoDeleteVisibility.
        listUpdater.update {
            ChatItemsProvider(
                messages = messages,
                itemFactory = itemFactory,
                header = ChatHeaderItem(chatDetails),
                footer = ChatFooterItem(chatDetails),
                noticeMessageInjector = NoticeMessageInjector(
                    context = context,
                    resolveAutoDeleteVisibility = canLoadMore,
                    chatStatus = chatDetails.chatStatus,
                    messagesCount = messages.size,
                    noticeMessageType = NoticeMessageInjector.NoticeMessageType.GO_OUTSIDE_WARNING
                ),
                canLoadMore = canLoadMore,
                chatDetails = chatDetails
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view types as reported by ChatItemsProvider.getItemViewType
        when (viewType) {
            0 -> {
                val binding = LoadMoreBinding.inflate(inflater, parent, false)
                return LoadMoreViewHolder(binding)
            }
            1 -> {
                val binding = TimeDelimiterBinding.inflate(inflater, parent, false)
                return TimeDelimiterViewHolder(binding)
            }
            2 -> {
                val binding = MessageFrameBinding.inflate(inflater, parent, false)
                return MessageViewHolder(binding, listener, selectionBridge, scopes)
            }
            3 -> {
                val binding = AutoDeleteTimerBinding.inflate(inflater, parent, false)
                return AutoDeleteTimerViewHolder(binding, sessionSettingsGateway)
            }
            4 -> {
                val binding = PlaceholderBinding.inflate(inflater, parent, false)
                return PlaceholderViewHolder(binding)
            }
            5 -> {
                val binding = NoticeBinding.inflate(inflater, parent, false)
                return NoticeViewHolder(binding)
            }
            else -> {
                Logger.e(this, "wrong view type")
                return EmptyViewHolder(View(context))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TimeDelimiterViewHolder -> {
                holder.bind(chatItems.getItem(position))
            }
            is MessageViewHolder -> {
                // Message holders also receive the chatDetails of the provider currently applied,
                // the same details the diff compares.
                holder.bind(chatItems.getItem(position), chatItems.chatDetails)
            }
            is LoadMoreViewHolder -> {
                listener.loadMore()
            }
            is AutoDeleteTimerViewHolder -> {
                holder.bind(chatItems.getItem(position))
            }
            is PlaceholderViewHolder -> {
                holder.bind(chatItems.getItem(position))
            }
        }
    }

    /**
     * ListUpdater uses this callback to read chatItems and to replace it.
     */
    inner class ListUpdaterCallback : ListUpdater.Callback<ChatItemsProvider> {

        override fun createDiffCallback(
            oldHolder: ChatItemsProvider,
            newHolder: ChatItemsProvider
        ): DiffUtil.Callback {
            // The arguments are passed new first, then old, which matches the MessagesDiffCallback
            // constructor order.
            return MessagesDiffCallback(newHolder, oldHolder)
        }

        override fun getCurrentHolder(): ChatItemsProvider {
            return chatItems
        }

        override fun applyHolder(newHolder: ChatItemsProvider) {
            chatItems = newHolder
        }
    }

    /**
     * Compares two providers position by position, and consults the ChatDetails of each provider
     * as well as its items.
     */
    class MessagesDiffCallback(
        private val newItems: ChatItemsProvider,
        private val oldItems: ChatItemsProvider
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.getItemCount()

        override fun getNewListSize() = newItems.getItemCount()

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItemViewType = oldItems.getItemViewType(oldItemPosition)
            val newItemViewType = newItems.getItemViewType(newItemPosition)
            if (oldItemViewType != newItemViewType) {
                return false
            }

            // Types with no branch here (0, 4 and 5) fall to else and are always reported as
            // changed.
            return when (newItemViewType) {
                2 -> {
                    val oldMessageItem = oldItems.getItem(oldItemPosition) as ChatMessage
                    val newMessageItem = newItems.getItem(newItemPosition) as ChatMessage
                    // A change in either chain flag forces a rebind even when the message itself
                    // is unchanged.
                    if (oldMessageItem.hasTopChain != newMessageItem.hasTopChain ||
                        oldMessageItem.hasBottomChain != newMessageItem.hasBottomChain
                    ) {
                        return false
                    }
                    val oldMessage = oldMessageItem.message
                    val newMessage = newMessageItem.message

                    // Some message types also render chat-wide state, so a change in that state
                    // rebinds only the messages of the matching type.
                    if (newMessage.type == MessageType.MUTUAL_LIKE) {
                        if (oldItems.chatDetails.mutualLikeState !=
                            newItems.chatDetails.mutualLikeState
                        ) {
                            return false
                        }
                    }
                    if (newMessage.type == MessageType.TEXT) {
                        if (oldItems.chatDetails.textState !=
                            newItems.chatDetails.textState
                        ) {
                            return false
                        }
                    }
                    if (newMessage.type == MessageType.ATTACHED_PHOTO) {
                        if (oldItems.chatDetails.photoRestriction.status !=
                            newItems.chatDetails.photoRestriction.status
                        ) {
                            return false
                        } else if (newItems.chatDetails.photoRestriction.status ==
                            PhotoRestrictionStatus.RESTRICT_ALL
                        ) {
                            val oldWithouthRestriction = oldItems.chatDetails.photoRestriction
                                .noRestrictionForMessagesWithIds.contains(oldMessage.id)
                            val newWithouthRestriction = newItems.chatDetails.photoRestriction
                                .noRestrictionForMessagesWithIds.contains(newMessage.id)
                            if (oldWithouthRestriction != newWithouthRestriction) {
                                return false
                            }
                        }
                    }

                    // The id is compared only by sign. A row whose id moves from -1 to 42 counts
                    // as changed, but a move from 5 to 9 does not count as changed here.
                    oldMessage.message == newMessage.message &&
                            oldMessage.isIncoming == newMessage.isIncoming &&
                            oldMessage.isUnread == newMessage.isUnread &&
                            oldMessage.type == newMessage.type &&
                            oldMessage.timeCreated == newMessage.timeCreated &&
                            (oldMessage.id > 0) == (newMessage.id > 0) &&
                            oldMessage.status == newMessage.status &&
                            oldMessage.isEdited == newMessage.isEdited &&
                            oldMessage.repliedPhotoId == newMessage.repliedPhotoId &&
                            areReactionsEqual(oldMessage.reactions, newMessage.reactions) &&
                            areRepliedMessagesEqual(oldMessage.repliedMessage, newMessage.repliedMessage)
                }
                1 -> {
                    // Delimiters are equal when their titles match; nothing else about them is
                    // compared.
                    val oldDelimeter = (oldItems.getItem(oldItemPosition) as ChatTimeDelimiter).title
                    val newDelimeter = (newItems.getItem(newItemPosition) as ChatTimeDelimiter).title
                    oldDelimeter == newDelimeter
                }
                3 -> {
                    // Timers rely on AutoDeleteTimer equality.
                    val oldTimer = oldItems.getItem(oldItemPosition) as AutoDeleteTimer
                    val newTimer = newItems.getItem(newItemPosition) as AutoDeleteTimer
                    oldTimer == newTimer
                }
                else -> false
            }
        }

        /**
         * Decides row identity. Differing view types never match, and only message rows are
         * compared by content-independent ids.
         */
        @Suppress("ComplexMethod")
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItemViewType = oldItems.getItemViewType(oldItemPosition)
            val newItemViewType = newItems.getItemViewType(newItemPosition)
            if (oldItemViewType != newItemViewType) {
                return false
            }
            if (oldItemViewType == 2) {
                val oldHolder = oldItems.getItem(oldItemPosition) as ChatMessage
                val newHolder = newItems.getItem(newItemPosition) as ChatMessage
                // The match on tempId lets one row survive an id change. For example, old id -1
                // and new id 42 with tempId -1 count as the same item, and areContentsTheSame then
                // sees the id sign differ and rebinds the row.
                return (oldHolder.message.id == newHolder.message.id) ||
                        (oldHolder.message.id == newHolder.message.tempId)
            }
            // Any two non-message rows of the same type count as the same item, so
            // areContentsTheSame alone decides whether they are rebound.
            return true
        }

        /**
         * Applies the same chat-wide photo restriction rules as the message branch, but keyed by
         * the replied message id.
         */
        private fun areRepliedMessagesEqual(
            oldRepliedMessage: MessageRef?,
            newRepliedMessage: MessageRef?
        ): Boolean {
            // A reply on only one side means a change. When both are null, every later comparison
            // is null against null and the result is true.
            if ((oldRepliedMessage == null) != (newRepliedMessage == null)) {
                return false
            }
            if (oldRepliedMessage?.type != newRepliedMessage?.type) {
                return false
            }
            // The null check on the old reply, together with the check above, guarantees that both
            // replies exist before their ids are read.
            if (newRepliedMessage?.type == MessageType.ATTACHED_PHOTO && oldRepliedMessage != null) {
                if (oldItems.chatDetails.photoRestriction.status !=
                    newItems.chatDetails.photoRestriction.status
                ) {
                    return false
                } else if (newItems.chatDetails.photoRestriction.status ==
                    PhotoRestrictionStatus.RESTRICT_ALL
                ) {
                    val oldWithouthRestriction = oldItems.chatDetails.photoRestriction
                        .noRestrictionForMessagesWithIds.contains(oldRepliedMessage.id)
                    val newWithouthRestriction = newItems.chatDetails.photoRestriction
                        .noRestrictionForMessagesWithIds.contains(newRepliedMessage.id)
                    if (oldWithouthRestriction != newWithouthRestriction) {
                        return false
                    }
                }
            }
            return oldRepliedMessage?.id == newRepliedMessage?.id &&
                    oldRepliedMessage?.message == newRepliedMessage?.message &&
                    oldRepliedMessage?.type == newRepliedMessage?.type &&
                    oldRepliedMessage?.isIncoming == newRepliedMessage?.isIncoming
        }

        private fun areReactionsEqual(
            oldReactions: List<ChatReaction>?,
            newReactions: List<ChatReaction>?,
        ): Boolean {
            // With a null list, only emptiness is compared: null against an empty list counts as
            // equal, while null against a one-element list does not.
            if (oldReactions == null || newReactions == null) {
                return (!oldReactions.isNullOrEmpty()).compareTo(!newReactions.isNullOrEmpty()) == 0
            }

            if (oldReactions.size != newReactions.size) {
                return false
            }

            // Equal sizes plus containment in both directions means order is ignored: [a, b]
            // equals [b, a].
            return oldReactions.containsAll(newReactions) && newReactions.containsAll(oldReactions)
        }
    }

    /**
     * Holds only the root view; onBindViewHolder gives this holder no data.
     */
    class LoadMoreViewHolder(binding: LoadMoreBinding) : RecyclerView.ViewHolder(binding.root)
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
