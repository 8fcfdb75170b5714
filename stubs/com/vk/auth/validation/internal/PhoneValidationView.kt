// Stand-in for the sheets of VK's phone validation (a sign-in service, not rebuilt; no registry serves it):
// plain sheets, made through the session's configurator so it tracks them, that pass the user's choice to
// the presenter; calls run under a progress dialog.
package com.vk.auth.validation.internal

import androidx.fragment.app.FragmentActivity
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.core.extensions.wrapSingleWithProgress
import com.vk.superapp.core.extensions.wrapWithProgress
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import unnamed.AuthErrorUtils
import unnamed.ErrorViewData
import unnamed.ErrorViewDelegate
import unnamed.PhoneValidationContractView
import unnamed.PhoneValidationMetaInfo

internal class PhoneValidationView(
    private val activity: FragmentActivity,
    private val presenter: PhoneValidationPresenter,
    private val validationMessage: CharSequence,
    private val dialogConfigurator: (ModalBottomSheet.Builder, String) -> Unit,
) : PhoneValidationContractView {

    private fun sheet(tag: String, build: ModalBottomSheet.Builder.() -> Unit) {
        dialogConfigurator(ModalBottomSheet.Builder(activity).apply(build), tag)
    }

    override fun createErrorViewDelegate(): ErrorViewDelegate = object : ErrorViewDelegate {
        override fun showAlertError(data: ErrorViewData.Alert) {
            sheet("phoneValidationError") {
                data.title?.let { setTitle(it) }
                data.message?.let { setSubtitle(it) }
                setPositiveButton(android.R.string.ok) {}
            }
        }

        override fun showFullscreenError(data: ErrorViewData.Fullscreen) {
            sheet("phoneValidationError") {
                setTitle(data.title)
                setSubtitle(data.subtitle)
                setPositiveButton(android.R.string.ok) {}
            }
        }
    }

    override fun showError(description: AuthErrorUtils.ErrorDescription) {
        sheet("phoneValidationError") {
            setTitle(description.text)
            setPositiveButton(android.R.string.ok) {}
        }
    }

    override fun showValidationError(metaInfo: PhoneValidationMetaInfo, text: String) {
        sheet("phoneValidationError") {
            setTitle(text)
            setPositiveButton(android.R.string.ok) { presenter.onValidate(metaInfo) }
            if (metaInfo.canSkip) setNegativeButton(android.R.string.cancel) { presenter.onSkip(metaInfo) }
        }
    }

    override fun showRevalidation(metaInfo: PhoneValidationMetaInfo) {
        sheet("phoneRevalidation") {
            setTitle(metaInfo.phone)
            setSubtitle(validationMessage)
            setPositiveButton(android.R.string.ok) { presenter.onValidate(metaInfo) }
            if (metaInfo.canSkip) setNegativeButton(android.R.string.cancel) { presenter.onSkip(metaInfo) }
            setOnDismissListener { presenter.onDestroy() }
        }
    }

    override fun showUnlinkAlert(metaInfo: PhoneValidationMetaInfo) {
        sheet("phoneUnlink") {
            setTitle(metaInfo.phone)
            setPositiveButton(android.R.string.ok) { presenter.onUnlink(metaInfo) }
            setNegativeButton(android.R.string.cancel) { presenter.onRevalidate(metaInfo) }
        }
    }

    override fun <T : Any> withLoading(single: Single<T>): Single<T> = single.wrapSingleWithProgress(activity)

    override fun <T : Any> withObservableLoading(observable: Observable<T>): Observable<T> =
        observable.wrapWithProgress(activity)
}
