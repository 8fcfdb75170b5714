package unnamed

import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * What the own-account screen asks of its presenter: results coming back from the photo viewer,
 * the field editors, the location and service screens, and the clicks it hands over.
 */
interface AccountActions : ILifecyclePresenter {

    fun onPhotosChanged(mainPhotoId: Long?, deletedPhotoId: Long?)

    fun onDatingFieldsChanged(fields: List<DatingField>)

    fun onRefresh()

    fun openProfile()

    fun openNotice()

    fun showLocationNotice()

    fun handleServiceResult()

    fun onPhotoClick()
}
