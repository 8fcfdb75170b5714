/*
 * Binds PushNoticeActionInteractorImpl as the PushNoticeActionInteractor, and @Singleton makes
 * every requester in the component receive the same instance.
 */
package ru.lorrevio.client.v2.injection.module

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.lorrevio.client.v3.domain.controller.notice.action.PushNoticeActionInteractor
import ru.lorrevio.client.v3.domain.controller.notice.action.PushNoticeActionInteractorImpl

@Module
abstract class NoticeActionModule {

    @Binds
    @Singleton
    abstract fun pushNoticeActionInteractor(
        interactor: PushNoticeActionInteractorImpl
    ): PushNoticeActionInteractor

}
