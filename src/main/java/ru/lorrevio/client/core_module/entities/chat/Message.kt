/*
 * Describes a full chat message on top of ShortMessage and offers a builder that produces changed
 * copies. MutableMessage takes its starting values from an existing Message; callers then set the
 * var fields and call build() to get a new read-only Message. The builder never writes back to its
 * source.
 */
package ru.lorrevio.client.core_module.entities.chat

interface Message : ShortMessage {

    val timeCreated: Long
    val status: Status
    val contactId: Long
    val isUnread: Boolean
    val tempId: Long
    val folderId: Long
    val isEdited: Boolean
    val readableMessage: String?

    /** Могу ли я удалить сообщение*/
    val couldBeRemoved: Boolean

    /** Может ли собеседник удалить сообщение*/
    val couldBeRemovedByRecipient: Boolean


    /** Могу ли я ответить на сообщение*/
    val couldBeReplied: Boolean

    /** Могу ли я поставить реакцию*/
    val couldBeReacted: Boolean

    val reactions: List<MessageReaction>?

    /** Ид фотографии, на которую дан ответ*/
    val repliedPhotoId: Long?

    /** Ответ на сообщение*/
    val repliedMessage: ShortMessage?

    enum class Status {
        // ERROR counts as neither created nor sent by the helpers below.
        CREATED, SENT, DELIVERED, ERROR;

        fun isCreated() = this == CREATED

        // DELIVERED counts together with SENT, so a delivered message returns true here while
        // CREATED and ERROR return false.
        fun isSentOrDelivered() = this == SENT || this == DELIVERED
    }

    /**
     * All values are read from the source once, at construction, so later changes to the source
     * are not seen; for reactions only the list reference is copied, not its elements.
     */
    class MutableMessage(message: Message) {

        /**
         * The vals from here to the var block keep the source values for the builder's whole life.
         */
        val tempId: Long = message.tempId
        val isIncoming: Boolean = message.isIncoming
        val isUnread: Boolean = message.isUnread
        val type: MessageType = message.type
        val attachment: MessageAttachment? = message.attachment
        val folderId: Long = message.folderId
        val contactId: Long = message.contactId
        val recipientId: Long = message.recipientId
        val senderId: Long = message.senderId
        val readableMessage: String? = message.readableMessage
        val couldBeRemovedByRecipient: Boolean = message.couldBeRemovedByRecipient
        val repliedMessage: ShortMessage? = message.repliedMessage
        val repliedPhotoId: Long? = message.repliedPhotoId

        /**
         * These vars are what callers may change before build(), e.g. set status to SENT and then
         * build.
         */
        var id: Long = message.id
        var uuid: String? = message.uuid
        var timeCreated: Long = message.timeCreated
        var message: String? = message.message
        var status: Status = message.status
        /**
         * couldBeRemoved is a val despite sitting among the vars, so it cannot be changed here.
         */
        val couldBeRemoved: Boolean = message.couldBeRemoved
        var couldBeReplied: Boolean = message.couldBeReplied
        var couldBeReacted: Boolean = message.couldBeReacted
        var isEdited: Boolean = message.isEdited
        var reactions: List<MessageReaction>? = message.reactions
            /**
             * Nothing in this class assigns it, so reactions stays as copied from the source.
             */
            private set

        /**
         * Each call makes a new object whose initializers read the builder's current values once,
         * so builder edits after build() do not reach an already built message.
         */
        fun build(): Message = object : Message {
            override val id: Long = this@MutableMessage.id
            override val uuid: String? = this@MutableMessage.uuid
            override val tempId: Long = this@MutableMessage.tempId
            override val timeCreated: Long = this@MutableMessage.timeCreated
            override val isIncoming: Boolean = this@MutableMessage.isIncoming
            override val isUnread: Boolean = this@MutableMessage.isUnread
            override val message: String? = this@MutableMessage.message
            override val type: MessageType = this@MutableMessage.type
            override val attachment: MessageAttachment? = this@MutableMessage.attachment
            override val folderId: Long = this@MutableMessage.folderId
            override val contactId: Long = this@MutableMessage.contactId
            override val recipientId: Long = this@MutableMessage.recipientId
            override val senderId: Long = this@MutableMessage.senderId
            override val readableMessage: String? = this@MutableMessage.readableMessage
            override val status: Status = this@MutableMessage.status
            override val couldBeRemoved: Boolean = this@MutableMessage.couldBeRemoved
            override val couldBeRemovedByRecipient: Boolean = this@MutableMessage.couldBeRemovedByRecipient
            override val couldBeReplied: Boolean = this@MutableMessage.couldBeReplied
            override val couldBeReacted: Boolean = this@MutableMessage.couldBeReacted
            override val isEdited: Boolean = this@MutableMessage.isEdited
            override val repliedPhotoId: Long? = this@MutableMessage.repliedPhotoId
            override val repliedMessage: ShortMessage? = this@MutableMessage.repliedMessage
            override val reactions: List<MessageReaction>? = this@MutableMessage.reactions
        }
    }
}
