/*
 * A deprecated presenter for IPhotoviewerView that listens for notice actions. On the first attach
 * it subscribes to UNDELETE_PHOTO only, tied to the view's lifecycleOwner2. When such an action
 * reports DONE, it asks the view model to reload the profile, so a restored photo appears again.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.presenter

import javax.inject.Inject
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeListener
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.photoviewer.model.IPhotoviewerViewModel
import ru.lorrevio.client.v3.mvp.photoviewer.view.IPhotoviewerView

@Deprecated("Use compose")
class PhotoviewerViewPresenter @Inject constructor(
    view: IPhotoviewerView,
    val apiNoticeListener: ApiNoticeListener
) : BaseLifecyclePresenter<IPhotoviewerView>(view), IPhotoviewerViewPresenter {

    private val viewModel: IPhotoviewerViewModel
        get() = view.viewModel

    override fun onAttach() {
        if (isFirstAttach) {
            // The subscription runs only on the first attach, so re-attaching does not register a
            // second listener that would reload twice.
            apiNoticeListener.subscribeToActions(
                view.lifecycleOwner2,
                listOf(
                    ActionId.UNDELETE_PHOTO
                )
            ) {
                // Any result other than DONE is ignored and leaves the loaded profile unchanged.
                if (it.result == NoticeActionExecutor.ActionResult.DONE) {
                    viewModel.reloadProfile()
                }
            }
        }
    }

}
