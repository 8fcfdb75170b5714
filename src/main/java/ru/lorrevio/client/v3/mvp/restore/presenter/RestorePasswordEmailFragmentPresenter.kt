/*
 * Presenter for the email restore step that binds a RestorePasswordStepView through
 * BaseLifecyclePresenter and adds only a private TAG holding its simple class name.
 */
package ru.lorrevio.client.v3.mvp.restore.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.RestorePasswordEmailFragmentContract
import unnamed.RestorePasswordStepView

class RestorePasswordEmailFragmentPresenter(
    view: RestorePasswordStepView
) : BaseLifecyclePresenter<RestorePasswordStepView>(view), RestorePasswordEmailFragmentContract {
    companion object {
        private val TAG = RestorePasswordEmailFragmentPresenter::class.java.simpleName
    }
}
