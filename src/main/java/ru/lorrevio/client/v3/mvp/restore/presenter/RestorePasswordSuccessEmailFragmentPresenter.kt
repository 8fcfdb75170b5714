/*
 * Presenter for the email-success restore step that binds a RestorePasswordStepView through
 * BaseLifecyclePresenter and adds only a private TAG holding its simple class name.
 */
package ru.lorrevio.client.v3.mvp.restore.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.RestorePasswordStepView
import unnamed.RestorePasswordSuccessEmailFragmentContract

class RestorePasswordSuccessEmailFragmentPresenter(
    view: RestorePasswordStepView
) : BaseLifecyclePresenter<RestorePasswordStepView>(view), RestorePasswordSuccessEmailFragmentContract {

    companion object {
        private val TAG = RestorePasswordSuccessEmailFragmentPresenter::class.java.simpleName
    }
}
