/*
 * A single coroutine is launched on the main scope that clears eleven repositories one after
 * another. clearRoomDb returns as soon as the coroutine is launched. The caller gets no signal
 * when clearing ends or fails. If one clear throws, every call after it in the list is skipped.
 */
package ru.lorrevio.client.v3.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.core_module.chat.ChatRepository
import ru.lorrevio.client.core_module.contacts.IContactRepository
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository
import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.core_module.event.AccountEventRepository
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.promocode.PromoCodeRepository
import ru.lorrevio.client.core_module.registration.RegistrationRepository
import ru.lorrevio.client.core_module.search.SearchResultRepository
import ru.lorrevio.client.core_module.sharing.SharedContactRepository
import ru.lorrevio.client.core_module.utils.Scopes

class ClearDbInteractor @Inject constructor(
    private val contactRepository: IContactRepository,
    private val chatRepository: ChatRepository,
    private val accountEventRepository: AccountEventRepository,
    private val registrationRepository: RegistrationRepository,
    private val accountRepository: AccountRepository,
    private val searchResultRepository: SearchResultRepository,
    private val encountersRepository: EncountersRepository,
    private val promoCodeRepository: PromoCodeRepository,
    private val sharedContactRepository: SharedContactRepository,
    private val noticeRepository: UniNoticeRepository,
    private val contactRequestRepository: ContactRequestRepository,

    private val scopes: Scopes
) {

    /**
     * Callers that need empty repositories right away must not rely on this call, because the work
     * runs asynchronously after it returns.
     */
    fun clearRoomDb() {
        scopes.mainScope.launch {

            // The order here differs from the constructor order. Notices are cleared last, so they
            // are the first to be skipped if an earlier clear throws.
            contactRepository.clearAll()
            chatRepository.clear()
            accountEventRepository.clear()
            registrationRepository.clearRegistrationData()
            accountRepository.clear()
            searchResultRepository.clear()
            encountersRepository.clear()
            promoCodeRepository.clear()
            sharedContactRepository.clear()
            contactRequestRepository.clear()
            noticeRepository.clear()
        }
    }
}
