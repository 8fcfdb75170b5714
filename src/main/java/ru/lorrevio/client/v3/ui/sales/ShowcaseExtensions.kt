/*
 * Lets a fragment observe a showcase result under requestKey and receive the success flag and
 * optional issue read from the result bundle.
 */
package ru.lorrevio.client.v3.ui.sales

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult

fun Fragment.setResultListener(
    requestKey: String,
    lifecycleOwner: LifecycleOwner = this,
    listener: (success: Boolean, issue: IAdvancedPaymentResultViewModel.Issue?) -> Unit
) {
    observeFragmentResult(requestKey, lifecycleOwner) { requestKey, result ->
        with(ShowcaseFragmentDelegate.BundleResult) {
            listener.invoke(result.bndlSuccess, result.bndlIssue)
        }
    }
}
