/*
 * Stores one chat's details in read-only properties that implement ChatInfo. Block state, URL
 * format, notices, draft and request status may be null.
 */
package ru.lorrevio.client.db_module.chat

import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus
import ru.lorrevio.client.v2.network.api.data.INotice
import unnamed.ChatInfo

/**
 * As a data class, equality, hashCode and copy cover all thirteen constructor fields.
 * photoRestriction is typed as the concrete PhotoRestrictionImpl.
 */
data class ChatInfoImpl(
    override val id: Int,
    override val isChatBlocked: Boolean,
    override val chatBlockedReason: String?,
    override val chatBlockedKey: BlockType?,
    override val urlFormat: String?,
    override val isPrivatePhotoEnabled: Boolean,
    override val isPrivateStreamEnabled: Boolean,
    override val stopChatNotice: INotice?,
    override val privatePhotoDisablingReason: INotice?,
    override val draftMessage: String?,
    override val isCallAvailable: Boolean,
    override val requestStatus: ContactRequestStatus?,
    override val photoRestriction: PhotoRestrictionImpl
) : ChatInfo
