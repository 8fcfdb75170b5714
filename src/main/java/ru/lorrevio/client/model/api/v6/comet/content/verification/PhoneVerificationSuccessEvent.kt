/*
 * A phone verification success event sent as channel content, whose content type is whatever
 * integer was passed to the constructor.
 */
package ru.lorrevio.client.model.api.v6.comet.content.verification

import ru.lorrevio.client.model.api.v6.IPhoneVerificationSuccessEvent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

class PhoneVerificationSuccessEvent(private val type: Int) : ChannelContent(), IPhoneVerificationSuccessEvent {
    override val contentType: Int get() = type
}
