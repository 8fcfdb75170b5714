/*
 * Presenter for the restore-password activity that binds its view through BaseLifecyclePresenter
 * and adds only a private TAG holding its simple class name.
 */
package ru.lorrevio.client.v3.mvp.restore.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.RestorePasswordActivityContract
import unnamed.RestorePasswordActivityView

class RestorePasswordActivityPresenter(
    view: RestorePasswordActivityView
) : BaseLifecyclePresenter<RestorePasswordActivityView>(view), RestorePasswordActivityContract {

    companion object {

        private val TAG = RestorePasswordActivityPresenter::class.java.simpleName
    }

}
