// Stand-in for the view contract of VK's phone validation (a sign-in service; no registry serves it): the
// sheets the presenter shows and the loading it wraps its calls in.
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal interface PhoneValidationContractView {

    fun createErrorViewDelegate(): ErrorViewDelegate

    fun showError(description: AuthErrorUtils.ErrorDescription)

    fun showValidationError(metaInfo: PhoneValidationMetaInfo, text: String)

    fun showRevalidation(metaInfo: PhoneValidationMetaInfo)

    fun showUnlinkAlert(metaInfo: PhoneValidationMetaInfo)

    fun <T : Any> withLoading(single: Single<T>): Single<T>

    fun <T : Any> withObservableLoading(observable: Observable<T>): Observable<T>
}
