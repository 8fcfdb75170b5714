/*
 * Restores the registration draft, syncs the promo code and flushes analytics events on the
 * default coroutine scope, then reports completion on the main dispatcher. The three steps run one
 * after another, so the command reports completion only after all of them return.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.analytics.AnalyticsRepository
import ru.lorrevio.client.core_module.promocode.PromoCodeRepository
import ru.lorrevio.client.core_module.registration.RegistrationRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.injection.Injector

class RegistrationSyncCommand : BaseInitializationCommand() {

    @Inject
    lateinit var analyticsRepository: Lazy<AnalyticsRepository>

    @Inject
    lateinit var promoCodeRepository: Lazy<PromoCodeRepository>

    @Inject
    lateinit var registrationRepository: Lazy<RegistrationRepository>

    @Inject
    lateinit var scopes: Scopes

    init {
        Injector.getComponent().inject(this)
    }

    override fun onExecute() {
        scopes.defaultScope.launch {
            registrationRepository.get().restoreRegistrationDraft()
            promoCodeRepository.get().syncPromoCode(true)
            analyticsRepository.get().flushEvents()

            // notifyFinish is switched back to the main dispatcher. If any earlier call throws,
            // the coroutine stops and this line is not reached.
            scopes.mainDispatcher.invoke { notifyFinish() }
        }
    }
}
