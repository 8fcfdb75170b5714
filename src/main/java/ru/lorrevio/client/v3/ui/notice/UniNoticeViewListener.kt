/*
 * Connects the notice view's clicks to the domain layer: links go to the url interactor with the
 * stored navigation start point, and the two buttons run the executor built from the notice form
 * as the main or auxiliary action, passing the optional action listener.
 */
package ru.lorrevio.client.v3.ui.notice

import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo

class UniNoticeViewListener(
    notice: NoticeFormInfo,
    factory: NoticeActionExecutorFactory,
    private val startPoint: NavigationStartPoint,
    private val urlInteractor: UniNoticeUrlInteractor,
    private val actionListener: NoticeActionExecutor.ActionListener? = null
): UniNoticeView.Listener {

    /**
     * Built once per listener, so both buttons share one executor for this notice.
     */
    private val executor = factory.createFromForm(notice)

    override fun onUrlClick(url: String): Boolean {
        // The interactor's result tells the view whether the link was handled.
        return urlInteractor.handleUrl(startPoint, url)
    }

    override fun onPrimaryClick() {
        executor.execute(NoticeActionExecutor.ActionType.MAIN, actionListener)
    }

    override fun onAuxiliaryClick() {
        executor.execute(NoticeActionExecutor.ActionType.AUXILIARY, actionListener)
    }
}
