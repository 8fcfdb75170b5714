/*
 * Maps a chat block type, which may be null, to one of the BlockChatBehavior values; several types
 * share a behavior, and null or any type not listed falls to STOP_CHAT_AFTER_TAP.
 */
package ru.lorrevio.client.v3.ui.chat.ab

import ru.lorrevio.client.core_module.entities.chat.BlockType

class BlockChatBehaviorSelector {
    fun behaviorFor(blockType: BlockType?): BlockChatBehavior {
        return when (blockType) {
            BlockType.PHOTO_OR_VIP -> BlockChatBehavior.STOP_CHAT_INSTEAD_CHAT

            BlockType.NEW_CONTACT,
            BlockType.RESTRICTED_LIMIT,
            BlockType.RESTRICTED_LIMIT_DENIED,
            BlockType.UNREAD_MESSAGES_LIMIT,
            BlockType.VIP_FOR_INDIAN -> BlockChatBehavior.VIP_INSTEAD_CHAT

            BlockType.GEO_VIP,
            BlockType.VIP -> BlockChatBehavior.VIP_AFTER_SENDING

            BlockType.AGE,
            BlockType.LIKED_ONLY_FILTER,
            BlockType.NOT_IN_FILTER,
            BlockType.RESTRICTED_FINAL -> BlockChatBehavior.GIFT_INSTEAD_CHAT

            // These share STOP_CHAT_INSTEAD_CHAT with PHOTO_OR_VIP above, so changing that
            // behavior means editing both branches.
            BlockType.REAL_USER,
            BlockType.UNAPPROVED_NAME -> BlockChatBehavior.STOP_CHAT_INSTEAD_CHAT

            else -> BlockChatBehavior.STOP_CHAT_AFTER_TAP
        }
    }
}
