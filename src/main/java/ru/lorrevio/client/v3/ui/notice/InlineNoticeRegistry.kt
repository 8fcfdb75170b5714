/*
 * Shows inline notices for a NoticeViewHost, either itself or through a caller's callback.
 * loadNotice subscribes to the provider's live data for the host's action id, on the host's
 * lifecycle owner. Each delivered notice goes to handleLoadedNotice, which either hands it to the
 * optional callback or calls showNotice with a UniNoticeViewListener. That listener is built from
 * the host, the URL interactor and the executor factory. Every stub operation looks up the
 * InlineNoticeStub again inside the host's notice view. The injected fields are filled in init, so
 * they are ready before any of these calls.
 */
package ru.lorrevio.client.v3.ui.notice

import javax.inject.Inject

import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.mvp.notice.view.NoticeViewHost

class InlineNoticeRegistry(
    private val viewHost: NoticeViewHost
) {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var urlInteractor: UniNoticeUrlInteractor

    init {
        // Field injection runs in the constructor, before showNotice reads analyticsManager and
        // before handleLoadedNotice reads urlInteractor.
        Injector.getComponent().inject(this)
    }

    companion object {
        @JvmStatic
        private fun handleLoadedNotice(
            onNotice: ((notice: NoticeFormInfo) -> Unit)?,
            uniNoticeRegistry: InlineNoticeRegistry,
            executorFactory: NoticeActionExecutorFactory,
            notice: NoticeFormInfo
        ) {
            // With a callback, the callback owns the notice: nothing is shown on the stub and no
            // view statistics are sent.
            if (onNotice != null) {
                onNotice(notice)
                return
            }
            uniNoticeRegistry.showNotice(
                notice, UniNoticeViewListener(
                    notice, executorFactory,
                    uniNoticeRegistry.viewHost, uniNoticeRegistry.urlInteractor,
                    uniNoticeRegistry.viewHost.getActionListener()
                )
            )
        }
    }

    /**
     * Reads the stub's blocking flag once and clears it. Returns false when no stub is found.
     */
    fun consumeStubStatus(): Boolean {
        return getStub()?.getStatusAndReset() ?: false
    }

    fun getStub(): InlineNoticeStub? {
        return InlineNoticeStub.findStub(viewHost.getNoticeView())
    }

    /**
     * Hides with a zero delay instead of the stub's 500 ms default.
     */
    fun hideStub() {
        getStub()?.hideDelayed(0L)
    }

    fun showNotice(notice: NoticeFormInfo, listener: UniNoticeView.Listener?) {
        logTrace(
            this,
            "showNotice, isVisibleForUser=${viewHost.isInForeground()}, inlineNoticeStub is null == ${getStub() == null}"
        )
        // Only a host in the foreground shows the notice. The statistics call runs in that case
        // even when getStub() returns null.
        if (viewHost.isInForeground()) {
            getStub()?.showNotice(notice, listener)
            analyticsManager.sendUniNoticeViewStatistics(notice.noticeId)
        }
    }

    @JvmOverloads
    fun loadNotice(
        inlineNoticeProvider: InlineNoticeProvider,
        noticeActionExecutorFactory: NoticeActionExecutorFactory,
        onNotice: ((notice: NoticeFormInfo) -> Unit)? = null
    ) {
        // A host whose action id is UNKNOWN never subscribes, so no notice is ever delivered to
        // it.
        if (viewHost.getActionId() == ActionId.UNKNOWN) {
            // Nothing to do = no notice
            return
        }

        // The getAllPrevious flag comes from isActionInProgress() once, at subscription time. Each
        // notice the observer receives is routed through handleLoadedNotice.
        inlineNoticeProvider
            .liveData
            .observeNotices(
                viewHost.getLifecycleOwner(), viewHost.getActionId(),
                {
                    handleLoadedNotice(
                        onNotice,
                        this,
                        noticeActionExecutorFactory,
                        it
                    )
                }, getAllPrevious = viewHost.isActionInProgress()
            )
    }
}
