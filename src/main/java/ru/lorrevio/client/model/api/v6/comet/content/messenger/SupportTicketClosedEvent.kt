package ru.lorrevio.client.model.api.v6.comet.content.messenger

import ru.lorrevio.client.model.api.ISupportTicketClosedEvent
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

//Type empty payload messenger
class SupportTicketClosedEvent : ChannelContent(), ISupportTicketClosedEvent
