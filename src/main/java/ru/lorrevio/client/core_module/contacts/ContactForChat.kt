/*
 * Bundles base contact data, optional chat info and draft; isSupport is false whenever chatInfo is
 * null.
 */
package ru.lorrevio.client.core_module.contacts

import ru.lorrevio.client.core_module.entities.Contact

interface ContactForChat {
    val isSupport: Boolean get() = chatInfo?.contactType == Contact.Type.SUPPORT
    val base: ContactBase
    val chatInfo: ChatInfo?
    val draft: MessageDraft?
}
