/*
 * Presenter for the cross-error restore step that binds a RestorePasswordStepView through
 * BaseLifecyclePresenter and adds only a private TAG holding its simple class name.
 */
package ru.lorrevio.client.v3.mvp.restore.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.RestorePasswordCrossFragmentContract
import unnamed.RestorePasswordStepView

class RestorePasswordCrossFragmentPresenter(
    view: RestorePasswordStepView
) : BaseLifecyclePresenter<RestorePasswordStepView>(view), RestorePasswordCrossFragmentContract {

    companion object {
        private val TAG = RestorePasswordCrossFragmentPresenter::class.java.simpleName
    }
}
