/*
 * Provides the support-chat repository by reusing ChatRepositoryImpl unchanged, adding only the
 * ChatSupportRepository type.
 */
package ru.lorrevio.client.repository_module.chat

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.chat.ChatDbSource
import ru.lorrevio.client.core_module.chat.ChatSupportNetworkSource
import ru.lorrevio.client.core_module.chat.ChatSupportRepository
import ru.lorrevio.client.core_module.contacts.IContactRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.db_module.contacts.ContactsDao
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6

/**
 * Single instance. All nine injected dependencies are passed to ChatRepositoryImpl in the same
 * order, and the class adds no members of its own, so support-chat behaviour is exactly what the
 * base class does with them.
 */
@Singleton
class ChatSupportRepositoryImpl @Inject constructor(
    contactsDao: ContactsDao,
    chatNetworkSource: ChatSupportNetworkSource,
    chatDbSource: ChatDbSource,
    contactRepository: IContactRepository,
    accountGateway: IAccountGateway,
    scopes: Scopes,
    analyticsManager: AnalyticsManager,
    api6: Api6,
    graphQl: GraphQl,
) : ChatRepositoryImpl(
    contactsDao,
    chatNetworkSource,
    chatDbSource,
    contactRepository,
    accountGateway,
    scopes,
    analyticsManager,
    api6,
    graphQl
), ChatSupportRepository
