// Stand-in for the base presenter of VK's code verification screens (VK's auth kit, a sign-in service;
// no registry serves it): keeps the view, the code state and the running calls, and turns a call's
// failure into a common error; only the members called.
package com.vk.auth.verification.base

import android.os.Bundle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.CheckInfo
import unnamed.CodeState
import unnamed.CommonError
import io.reactivex.rxjava3.core.Observable
import unnamed.UnhandledCommonError

abstract class BaseCheckPresenter<V : Any>(
    initialCodeState: CodeState?,
    savedState: Bundle?,
    protected val info: CheckInfo
) : BaseCheckFragment.Presenter {

    protected var view: V? = null
        private set

    /** The state of the sent code; a new screen starts with a code just sent. */
    protected var codeState: CodeState = initialCodeState ?: CodeState.Waiting()
        private set

    private val disposables = CompositeDisposable()

    /** Takes [view] and starts loading the check. */
    open fun attachView(view: V) {
        this.view = view
        loadAccountInfo(false)
    }

    override fun detachView() {
        disposables.clear()
        view = null
    }

    /** Starts the check; [force] asks again even when it was asked already. */
    open fun loadAccountInfo(force: Boolean) = Unit

    override fun useCode(code: String) = Unit

    protected fun updateCodeState(codeState: CodeState) {
        this.codeState = codeState
    }

    /** The call is cancelled when the view leaves. */
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun <T : Any> Observable<T>.subscribeWithErrorHandling(
        onNext: (T) -> Unit,
        onError: (CommonError) -> Unit
    ): Disposable = subscribe(onNext) { onError(UnhandledCommonError(it)) }
}
