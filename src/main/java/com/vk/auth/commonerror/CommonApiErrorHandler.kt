/*
 * Turns RxJava subscription failures into CommonError values for caller callbacks. Every helper
 * routes the Throwable through createCommonError. That method calls getApiErrorViewDelegate on
 * each error: if a delegate exists, the error is wrapped with it and the optional input delegate;
 * otherwise it is only logged.
 */
package com.vk.auth.commonerror

import com.vk.superapp.core.utils.VKCLogger
import unnamed.ApiErrorViewDelegate
import unnamed.ApiResult
import unnamed.CommonError
import unnamed.DelegatedCommonError
import unnamed.InputViewDelegate
import io.reactivex.rxjava3.core.Observable
import unnamed.Observer
import unnamed.UnhandledCommonError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

interface CommonApiErrorHandler

{
    /**
     * Return object that shows errors
     * If null, the kit won't be able to handle errors and only logs them
     */
    fun getApiErrorViewDelegate(): ApiErrorViewDelegate?

    fun <T : Any> Single<T>.subscribeSingleWithApiErrorHandle(onSuccess: (T) -> Unit, onError: (CommonError) -> Unit, inputViewDelegate: InputViewDelegate? = null): Disposable =
        subscribe({ onSuccess(it) }, { handleError(it, inputViewDelegate, onError) })

    fun <T : Any> Observable<T>.subscribeObservableWithApiErrorHandle(onSuccess: (T) -> Unit, onError: (CommonError) -> Unit, inputViewDelegate: InputViewDelegate? = null): Disposable =
        subscribe({ onSuccess(it) }, { handleError(it, inputViewDelegate, onError) })

    // The mapper is set before subscribing, so any error the source emits is already mapped with
    // this input delegate.
    fun Observable<ApiResult>.subscribeWithErrorMapping(observer: Observer, inputViewDelegate: InputViewDelegate?) {
        observer.setCommonErrorMapper { createCommonError(it, inputViewDelegate) }
        subscribe(observer)
    }

    // Only the error path of the subscribe helpers reaches here, and onCommonError gets the mapped
    // error instead of the raw Throwable.
    fun handleError(error: Throwable, inputViewDelegate: InputViewDelegate?, onCommonError: (CommonError) -> Unit) {
        onCommonError(createCommonError(error, inputViewDelegate))
    }

    /**
     * Errors are handled by [getApiErrorViewDelegate] together with inputViewDelegate
     * If [getApiErrorViewDelegate] is null, it logs the error
     */
    fun createCommonError(error: Throwable, inputViewDelegate: InputViewDelegate?): CommonError {
        // The delegate is read again for every error, so if it later becomes available or null,
        // later errors are wrapped differently.
        val apiErrorViewDelegate = getApiErrorViewDelegate()
        return if (apiErrorViewDelegate != null)
            DelegatedCommonError(error, apiErrorViewDelegate, inputViewDelegate, CommonApiErrorFactory.createError(error))
        else {
            VKCLogger.logVerbose("Error $error is not handled properly because apiErrorViewDelegateProvider is not provided")
            UnhandledCommonError(error)
        }
    }
}
