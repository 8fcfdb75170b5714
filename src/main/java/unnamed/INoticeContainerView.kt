package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The notice container screen, as its presenter sees it: it holds the notice model and shows the
 * loaded notices.
 */
interface INoticeContainerView : IMvpLifecycleView {
    val noticeModel: NoticeModel

    fun openNotices()
}
