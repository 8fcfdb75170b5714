/*
 * Connects a `CallView` to `CallPresenterContract` and declares no members beyond those inherited
 * from `BaseLifecyclePresenter`.
 */
package ru.lorrevio.client.v3.mvp.call.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.CallPresenterContract
import unnamed.CallView

class CallScreenPresenter(
    view: CallView
) : BaseLifecyclePresenter<CallView>(view), CallPresenterContract {

}
