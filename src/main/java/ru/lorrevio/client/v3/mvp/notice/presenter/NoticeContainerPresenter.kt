/*
 * Runs a notice container view through its lifecycle, reading the notice model from the view on
 * every access. The model is attached when the view is created, then opened or loaded on resume
 * and refresh, and cleared when the view is destroyed.
 */
package ru.lorrevio.client.v3.mvp.notice.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import unnamed.INoticeContainerPresenter
import unnamed.INoticeContainerView
import unnamed.NoticeModel

class NoticeContainerPresenter(
    view: INoticeContainerView
) : BaseLifecyclePresenter<INoticeContainerView>(view), INoticeContainerPresenter {

    private val noticeModel: NoticeModel
        get() = view.noticeModel

    override fun onViewCreated() {
        noticeModel.attach(view)
    }

    override fun onResume() {
        openNoticesOrLoad()
    }

    override fun onRefresh() {
        openNoticesOrLoad()
    }

    /**
     * Shared by resume and refresh. Notices already held by the model are opened without a new
     * load, and only an empty model triggers loadNotices.
     */
    private fun openNoticesOrLoad() {
        if (noticeModel.hasNotices()) {
            view.openNotices()
        } else {
            noticeModel.loadNotices()
        }
    }

    override fun onDestroyView() {
        noticeModel.clear()
    }
}
