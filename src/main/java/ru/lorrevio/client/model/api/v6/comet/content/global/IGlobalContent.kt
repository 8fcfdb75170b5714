package ru.lorrevio.client.model.api.v6.comet.content.global

import ru.lorrevio.client.model.api.IChannelContent

/**
 * Content of the account-wide comet channels (counters, VIP, visitors, calls, stream status), as
 * opposed to the content of one chat or one stream; the comet provider hands these out through
 * provideGlobal and tells them apart by contentType.
 */
interface IGlobalContent : IChannelContent
