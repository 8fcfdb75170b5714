/*
 * Binds the notice interfaces to their implementations, all scoped @Singleton. This covers action
 * execution, validity checks, view creation, the showing strategy, API notice handling, links and
 * inline notices. Two classes each back two interfaces: UniNoticeController serves
 * ApiNoticeHandler and ApiNoticeListener, and InlineNoticeInteractorImpl serves
 * InlineNoticeInteractor and InlineNoticeProvider. Changing a class named here changes what every
 * injection of that interface receives.
 */
package ru.lorrevio.client.v2.injection.module

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeHandler
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeListener
import ru.lorrevio.client.v3.domain.controller.notice.UniNoticeController
import ru.lorrevio.client.v3.domain.controller.notice.UniNoticeShowInteractor
import ru.lorrevio.client.v3.domain.controller.notice.UniNoticeShowInteractorImpl
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactoryImpl
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeActionInteractor
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeActionInteractorImpl
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractorImpl
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeInteractor
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeInteractorImpl
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider
import ru.lorrevio.client.v3.domain.controller.notice.validity.factory.NoticeValidityInteractorFactory
import ru.lorrevio.client.v3.domain.controller.notice.validity.factory.NoticeValidityInteractorFactoryImpl
import ru.lorrevio.client.v3.ui.widget.notice.presenter.ShowNoticeStrategy
import ru.lorrevio.client.v3.ui.widget.notice.presenter.ShowOnlyOneNoticeStrategy
import ru.lorrevio.client.v3.ui.widget.notice.view.INoticeViewFactory
import ru.lorrevio.client.v3.ui.widget.notice.view.NoticeViewFactory

@Module
abstract class NoticeModule {

    @Binds
    @Singleton
    abstract fun provideNoticeExecutorFactory(
        factory: NoticeActionExecutorFactoryImpl
    ): NoticeActionExecutorFactory

    @Binds
    @Singleton
    abstract fun provideNoticeValidityInteractorFactory(
        factory: NoticeValidityInteractorFactoryImpl
    ): NoticeValidityInteractorFactory

    @Binds
    @Singleton
    abstract fun provideViewFactory(factory: NoticeViewFactory): INoticeViewFactory

    /**
     * ShowOnlyOneNoticeStrategy is the single ShowNoticeStrategy in the graph. Swapping it here
     * changes how notices are shown everywhere the strategy is injected.
     */
    @Binds
    @Singleton
    abstract fun provideShowNoticeStrategy(
        showNoticeStrategy: ShowOnlyOneNoticeStrategy
    ): ShowNoticeStrategy

    @Binds
    @Singleton
    abstract fun provideApiNoticeHandler(handler: UniNoticeController): ApiNoticeHandler

    @Binds
    @Singleton
    abstract fun provideApiNoticeListener(handler: UniNoticeController): ApiNoticeListener

    @Binds
    @Singleton
    abstract fun provideUniNoticeInteractor(
        interactor: UniNoticeActionInteractorImpl
    ): UniNoticeActionInteractor

    @Binds
    @Singleton
    abstract fun provideUniNoticeShowInteractor(
        interactor: UniNoticeShowInteractorImpl
    ): UniNoticeShowInteractor

    @Binds
    @Singleton
    abstract fun provideUniNoticeLinkInteractor(
        interactor: UniNoticeUrlInteractorImpl
    ): UniNoticeUrlInteractor

    @Binds
    @Singleton
    abstract fun provideInlineNoticeInteractor(
        interactor: InlineNoticeInteractorImpl
    ): InlineNoticeInteractor

    @Binds
    @Singleton
    abstract fun provideInlineNoticeProvider(
        interactor: InlineNoticeInteractorImpl
    ): InlineNoticeProvider
}
