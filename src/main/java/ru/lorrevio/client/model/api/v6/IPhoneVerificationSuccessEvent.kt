/*
 * Marks channel content as a phone verification success event with a type constant.
 */
package ru.lorrevio.client.model.api.v6

import ru.lorrevio.client.model.api.IChannelContent

interface IPhoneVerificationSuccessEvent :
    IChannelContent {

    companion object {
        const val TYPE_MOBILE_ID = 1
    }
}
