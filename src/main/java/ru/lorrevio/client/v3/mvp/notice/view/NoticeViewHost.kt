/*
 * Declares what a screen hosting a notice view must provide: the view and lifecycle it runs under,
 * the action it carries and its listener, its readiness and foreground state, plus navigation.
 */
package ru.lorrevio.client.v3.mvp.notice.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor

interface NoticeViewHost : NavigationStartPoint {

    fun getNoticeView(): View?
    fun isActionInProgress(): Boolean
    fun getLifecycleOwner(): LifecycleOwner
    fun getActionId(): ActionId
    fun getActionListener(): NoticeActionExecutor.ActionListener?
    fun isViewReady(): Boolean
    fun isInForeground(): Boolean
}
