/*
 * Picks the handler for an incoming URI by offering it to each deep link type in a fixed sequence.
 * Each create or parse returns null for a URI that is not its kind, so the elvis chain falls
 * through to the next one. If none accepts the URI, the result is null. The injected dependencies
 * are only handed on to the handlers that need them.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import javax.inject.Inject
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.search.SearchRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.repository_module.mobile.MobileVipRepository
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v3.domain.controller.PasswordController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.interactors.promocode.PromoCodeInteractor

class RedirectionFactory @Inject constructor(
        val accountGateway: IAccountGateway,
        val searchRepository: SearchRepository,
        val profileController: ProfileController,
        val passwordController: PasswordController,
        val noticeRepository: UniNoticeRepository,
        val promoCodeInteractor: PromoCodeInteractor,
        val megafonVipRepository: MobileVipRepository,
        val api6: Api6,
        val scopes: Scopes
) {

    // ВАЖНО! порядок имеет значение.
    fun createDeepLink(uri: Uri): IDeepLink? {
        // The first handler that accepts a URI hides it from every later one. For example, a URI
        // that both passes the "goto" rules of MyLinkDeepLink and contains "/code" goes to
        // MyLinkDeepLink and never reaches PromoCodeRedirection. The last entry's result is
        // returned as it is, null included.
        return ShortcutDeepLink
                .create(uri) ?:
            MmbDeepLink
                .create(uri, promoCodeInteractor, accountGateway) ?:
            InternalDeepLink
                .parse(uri) ?:
            AuthDeepLink
                .create(uri) ?:
            RemoveConfirmDeepLink
                .create(uri, accountGateway) ?:
            DeleteProfileDeepLink
                .create(uri, accountGateway, profileController) ?:
            MyLinkDeepLink
                .create(uri, searchRepository) ?:
            ActivateVipDeepLink
                .create(uri, profileController) ?:
            RestorePasswordDeepLink
                .create(uri, passwordController, noticeRepository, accountGateway) ?:
            RestoreProfileDeepLink
                .create(uri, profileController, noticeRepository) ?:
            ConfirmEmailChangingDeepLink
                .create(uri, profileController, noticeRepository, accountGateway) ?:
            ConfirmRegistrationDeepLink
                .create(uri, profileController, noticeRepository, accountGateway) ?:
            SimpleDeepLink
                .create(uri) ?:
            ExternalBrowserDeepLink
                .create(uri, scopes) ?:
            DeleteProfile2DeepLink
                .create(uri, api6) ?:
            PromoCodeRedirection
                .create(uri, accountGateway, promoCodeInteractor) ?:
            MobileVipDeepLink
                .parse(uri, megafonVipRepository, accountGateway)
    }

}
