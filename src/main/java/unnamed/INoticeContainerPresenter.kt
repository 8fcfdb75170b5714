package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The notice container screen's presenter: the screen reports its view creation, resume, pull to
 * refresh and view destruction.
 */
interface INoticeContainerPresenter : ILifecyclePresenter {
    fun onViewCreated()
    fun onResume()
    fun onRefresh()
    fun onDestroyView()
}
