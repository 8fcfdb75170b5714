// Stand-in for the Rx presenter of VK's sign-in kit (VK's auth kit, a sign-in service; no registry serves
// it): subscribes to a call and hands its failure on as a common error; only the members called.
package com.vk.auth.base

import com.vk.auth.api.ApiCallbacks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.ApiErrorViewDelegate
import unnamed.CommonError
import unnamed.UnhandledCommonError

interface RxPresenter {

    /** Shows the errors of the presenter's calls. */
    val errorDelegate: ApiErrorViewDelegate

    /**
     * Subscribes with [onNext]; a failure goes to [onError]. The sign-in kit's API answers no results
     * here, so [callbacks] are never told of one.
     */
    fun <T : Any> Observable<T>.subscribe(
        onNext: (T) -> Unit,
        onError: (CommonError) -> Unit,
        callbacks: ApiCallbacks
    ): Disposable = subscribe(onNext) { onError(UnhandledCommonError(it)) }
}
