package ru.lorrevio.client.v3.domain.controller.notice

import androidx.lifecycle.LiveData
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor

/**
 * Entry point that routes a notice to its UI by type and exposes results of the actions users
 * trigger on it.
 */
interface UniNoticeShowInteractor {

    /**
     * Показывает уведомление в зависимости от его типа и типа отображения
     */
    fun showNotice(startPoint: NavigationStartPoint, notice: INotice)

    /**
     * Позволяет узнать статус выполнения действия по нажатию на notice
     */
    fun getActionResults(): LiveData<NoticeActionExecutor.ActionResultInfo>
}
