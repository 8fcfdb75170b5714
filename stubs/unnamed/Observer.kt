// Stand-in for the observer of VK's common-error framework (VK's auth kit, a sign-in service; no registry
// serves it): an RxJava observer of call results that turns its errors into common errors by the mapper set.
package unnamed

import io.reactivex.rxjava3.observers.DisposableObserver

abstract class Observer : DisposableObserver<ApiResult>() {

    private var commonErrorMapper: (Throwable) -> CommonError = { UnhandledCommonError(it) }

    fun setCommonErrorMapper(mapper: (Throwable) -> CommonError) {
        commonErrorMapper = mapper
    }

    /** [error] as a common error. */
    protected fun toCommonError(error: Throwable): CommonError = commonErrorMapper(error)
}
